// Stand-in for Google Mobile Ads' AdListener (not served): what a banner reports about its load;
// each step does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
