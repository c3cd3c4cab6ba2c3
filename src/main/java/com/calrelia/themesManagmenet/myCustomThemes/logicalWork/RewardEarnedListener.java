/*
 * Marks the owning RewardVideoAdLoadRuntime as rewarded when the user earns the reward, so the
 * dismiss callback later reports isRewarded as true.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardVideoAdLoadRuntime runtime;

    public RewardEarnedListener(RewardVideoAdLoadRuntime rewardVideoAdLoadRuntime) {
        this.runtime = rewardVideoAdLoadRuntime;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        RewardVideoAdLoadRuntime rewardVideoAdLoadRuntime = this.runtime;
        Log.d(rewardVideoAdLoadRuntime.TAG, "The user earned the reward.");
        rewardItem.getAmount();
        rewardItem.getType();
        // onLoadAd resets this flag to false at the start of each request.
        rewardVideoAdLoadRuntime.isRewarded = true;
    }
}
