/*
 * Relays full-screen ad events to one of two owners, chosen by mode. For the app-open manager, it
 * marks an ad as showing, which also blocks the next Google interstitial through openAdShown, and
 * on dismissal it clears the ad and fetches another. For a RewardAdLoader, it logs events and
 * clears the static currentAd when the ad closes or fails to show, reporting the dismissal to the
 * loader's callback.
 */
package app.ads;

import android.util.Log;

import app.rewards.RewardAdLoader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.RewardedAdCallback;

// mode 0: target is an AppOpenManager; otherwise target is a RewardAdLoader
public final class ModeFullScreenCallback extends FullScreenContentCallback {
    public final int mode;
    public final Object target;

    public ModeFullScreenCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override  // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdClicked() {
        // Only mode 1 logs clicks; mode 0 and any other value fall through to the superclass.
        switch(this.mode) {
            case 1: {
                ((RewardAdLoader)this.target).getClass();
                Log.d("iaminadraw", "Ad was clicked.");
                return;
            }
            default: {
                super.onAdClicked();
            }
        }
    }

    @Override  // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        switch(this.mode) {
            case 0: {
                // Clearing appOpenAd before fetchAd2 matters: fetchAd2 returns early while a fresh
                // ad is cached, so without this step no new ad would load. Resetting isShowingAd
                // lets onStart show the next ad.
                AppOpenManager appOpenManager0 = (AppOpenManager)this.target;
                appOpenManager0.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager0.fetchAd2();
                return;
            }
            default: {
                RewardAdLoader rewardAdLoader0 = (RewardAdLoader)this.target;
                rewardAdLoader0.getClass();
                Log.d("iaminadraw", "Ad dismissed fullscreen content.");
                RewardAdLoader.currentAd = null;
                RewardedAdCallback rewardedAdCallback0 = rewardAdLoader0.callback;
                if(rewardedAdCallback0 != null) {
                    // The dismiss callback receives rewardEarned; with no callback, currentAd is
                    // still cleared.
                    rewardedAdCallback0.onRewardedAdDismiss(rewardAdLoader0.rewardEarned);
                }
            }
        }
    }

    @Override  // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError0) {
        switch(this.mode) {
            // A failed app-open show changes nothing: appOpenAd stays cached and isShowingAd stays
            // false, so the next ON_START tries the same ad again while it is fresh.
            case 0: {
                return;
            }
            default: {
                ((RewardAdLoader)this.target).getClass();
                Log.e("iaminadraw", "Ad failed to show fullscreen content.");
                RewardAdLoader.currentAd = null;
            }
        }
    }

    @Override  // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdImpression() {
        switch(this.mode) {
            case 1: {
                ((RewardAdLoader)this.target).getClass();
                Log.d("iaminadraw", "Ad recorded an impression.");
                return;
            }
            default: {
                super.onAdImpression();
            }
        }
    }

    @Override  // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        switch(this.mode) {
            case 0: {
                // Setting openAdShown makes InterstitialAdManager skip its next Google ad, so the
                // two full-screen ads are not shown back to back.
                AppOpenManager.isShowingAd = true;
                InterstitialAdManager.openAdShown = true;
                return;
            }
            default: {
                ((RewardAdLoader)this.target).getClass();
                Log.d("iaminadraw", "Ad showed fullscreen content.");
            }
        }
    }
}
