// Stand-in for AppLovin MAX's MaxAdListener (not served): told when a MAX ad has loaded, shown and
// closed, the steps the stand-in ads report.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);
}
