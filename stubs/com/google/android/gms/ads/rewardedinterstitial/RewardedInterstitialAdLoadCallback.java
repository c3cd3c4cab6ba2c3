// Stand-in for Google Mobile Ads' RewardedInterstitialAdLoadCallback (not served): told how a
// rewarded interstitial load ended.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
    }
}
