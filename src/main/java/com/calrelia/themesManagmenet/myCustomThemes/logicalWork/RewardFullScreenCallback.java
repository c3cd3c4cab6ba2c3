/*
 * Follows a shown rewarded ad through its full-screen life. Most events are only logged. On
 * dismissal or a failure to show, it clears the shared cached ad so the next request loads a fresh
 * one, and on dismissal it also passes the earned flag to the caller's RewardedAdCallback.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardFullScreenCallback extends FullScreenContentCallback {
    public final RewardVideoAdLoadRuntime runtime;

    public RewardFullScreenCallback(RewardVideoAdLoadRuntime rewardVideoAdLoadRuntime) {
        this.runtime = rewardVideoAdLoadRuntime;
    }

    @Override
    public final void onAdClicked() {
        Log.d(this.runtime.TAG, "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        RewardVideoAdLoadRuntime rewardVideoAdLoadRuntime = this.runtime;
        Log.d(rewardVideoAdLoadRuntime.TAG, "RewardVideoAdLoadRuntime onAdDismissedFullScreenContent.");
        // Cleared before the callback runs, so an onLoadAd made from inside the callback loads a
        // new ad instead of reusing the spent one.
        RewardVideoAdLoadRuntime.mRewardedVideoAdRuntime = null;
        RewardedAdCallback rewardedAdCallback = rewardVideoAdLoadRuntime.rewardedAdCallback;
        if (rewardedAdCallback != null) {
            rewardedAdCallback.onRewardedAdDismiss(rewardVideoAdLoadRuntime.isRewarded);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e(this.runtime.TAG, "Ad failed to show fullscreen content.");
        RewardVideoAdLoadRuntime.mRewardedVideoAdRuntime = null;
    }

    @Override
    public final void onAdImpression() {
        Log.d(this.runtime.TAG, "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d(this.runtime.TAG, "Ad showed fullscreen content.");
    }
}
