// Stand-in for Google Mobile Ads' LoadAdError (not served): the failure of a load. The stand-in
// loads never fail, so only the callers' signatures use it.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
