// Stand-in for AppLovin MAX's MaxAdListener (not served): told when a MAX ad has loaded, shown,
// been clicked, closed or failed; the stand-in ads report loaded, shown and closed.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
