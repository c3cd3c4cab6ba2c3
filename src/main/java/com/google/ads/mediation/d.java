/*
 * Reacts to the end of a full-screen ad for kinds 1 and 3; any other kind does nothing in either
 * callback. target is the manager that showed the ad, and callback is the caller's listener. Both
 * are cast according to kind, so each kind must be paired with matching types or the cast throws
 * ClassCastException. Each path clears the manager's static ad field before telling the caller, so
 * a consumed ad is not shown again.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdCompleteCallback;
import app.ads.InterstitialAdManager;
import app.ads2.RewardedAdManager;

import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.RewardedAdCallback;

/**
 * What a shown full-screen ad reports, chosen by kind: 1 an interstitial shown with a callback
 * (InterstitialAdManager.showInterstitialWithCallback), whose dismissal completes it; 3 the fonts' rewarded ad, which is used up
 * and tells the callback whether the reward was earned.
 */
public final class d extends FullScreenContentCallback {
    public final int kind;
    public final Object target;
    public final Object callback;

    public d(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 1: {
                // The interstitial's slot is freed and the next one loaded before the callback hears.
                InterstitialAdManager manager = (InterstitialAdManager) target;
                InterstitialAdManager.interstitialAd = null;
                InterstitialAdManager.interstitialShowing = false;
                // A fresh interstitial is requested only for non-premium users when full-app
                // interstitials are enabled.
                if (!manager.prefs.isPremiumUser() && manager.prefs.isInterAdShowFullApp()) {
                    manager.requestNewInterstitial2();
                }
                // The loading dialog is closed only while it is showing and its activity is not
                // destroyed.
                if (manager.loadingDialog != null && manager.loadingDialog.isShowing() && !manager.activity.isDestroyed()) {
                    manager.loadingDialog.dismiss();
                }
                ((AdCompleteCallback) callback).onComplete();
                break;
            }
            case 3: {
                RewardedAdManager manager = (RewardedAdManager) target;
                RewardedAdManager.rewardedAd = null;
                // The flag is read and then reset, so the next rewarded ad starts from false while
                // this callback still gets the earned value.
                boolean earned = manager.rewardEarned;
                manager.rewardEarned = false;
                ((RewardedAdCallback) callback).onRewardedAdDismiss(earned);
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 1: {
                // The failure path mirrors dismissal but requests no new interstitial. The caller
                // still gets onComplete, so its flow goes on.
                InterstitialAdManager manager = (InterstitialAdManager) target;
                InterstitialAdManager.interstitialAd = null;
                InterstitialAdManager.interstitialShowing = false;
                if (manager.loadingDialog != null && manager.loadingDialog.isShowing() && !manager.activity.isDestroyed()) {
                    manager.loadingDialog.dismiss();
                }
                ((AdCompleteCallback) callback).onComplete();
                break;
            }
            case 3:
                // A failed show always reports no reward, and rewardEarned is left untouched.
                RewardedAdManager.rewardedAd = null;
                ((RewardedAdCallback) callback).onRewardedAdDismiss(false);
                break;
        }
    }
}
