package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads2.RewardedAdManager;

import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.RewardedAdCallback;

/**
 * What a shown full-screen ad reports, chosen by kind: 3 the fonts' rewarded ad, which is used up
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
            case 3: {
                RewardedAdManager manager = (RewardedAdManager) target;
                RewardedAdManager.rewardedAd = null;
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
            case 3:
                RewardedAdManager.rewardedAd = null;
                ((RewardedAdCallback) callback).onRewardedAdDismiss(false);
                break;
        }
    }
}
