// Stand-in for Google Mobile Ads' InitializationStatus (not served): handed to the listener when
// initialisation is done; the callers read nothing from it.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
