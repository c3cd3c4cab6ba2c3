/*
 * Receives the result of a rewarded-ad load started by RewardVideoAdLoadRuntime. Both outcomes
 * update the shared static cache first, then act only if the runtime's activity is still alive. A
 * failure is passed to the RewardedAdCallback and the progress dialog is closed; a success closes
 * the dialog and shows the ad at once.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardVideoLoadCallback extends RewardedAdLoadCallback {
    public final RewardVideoAdLoadRuntime runtime;

    public RewardVideoLoadCallback(RewardVideoAdLoadRuntime rewardVideoAdLoadRuntime) {
        this.runtime = rewardVideoAdLoadRuntime;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the cache even when the activity is gone makes the next onLoadAd start a fresh
        // load.
        RewardVideoAdLoadRuntime.mRewardedVideoAdRuntime = null;
        RewardVideoAdLoadRuntime rewardVideoAdLoadRuntime = this.runtime;
        if (rewardVideoAdLoadRuntime.activity != null && !rewardVideoAdLoadRuntime.activity.isDestroyed() && !rewardVideoAdLoadRuntime.activity.isFinishing()) {
            Log.d(rewardVideoAdLoadRuntime.TAG, loadAdError.toString());
            RewardedAdCallback rewardedAdCallback = rewardVideoAdLoadRuntime.rewardedAdCallback;
            if (rewardedAdCallback != null) {
                rewardedAdCallback.onAdFailed(loadAdError);
            }
            Log.d(rewardVideoAdLoadRuntime.TAG, "RewardVideoAdLoadRuntime onAdFailedToLoad.");
            rewardVideoAdLoadRuntime.dismissPb();
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        // The ad is cached even if the activity has gone, so a later onLoadAd shows it without
        // loading again.
        RewardVideoAdLoadRuntime.mRewardedVideoAdRuntime = rewardedAd;
        RewardVideoAdLoadRuntime rewardVideoAdLoadRuntime = this.runtime;
        if (rewardVideoAdLoadRuntime.activity != null && !rewardVideoAdLoadRuntime.activity.isDestroyed() && !rewardVideoAdLoadRuntime.activity.isFinishing()) {
            Log.d(rewardVideoAdLoadRuntime.TAG, "RewardVideoAdLoadRuntime onAdLoaded.");
            rewardVideoAdLoadRuntime.dismissPb();
            rewardVideoAdLoadRuntime.showRewarded();
        }
    }
}
