/*
 * Reports a rewarded ad's load result and, on dismissal, whether the user earned the reward.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import com.google.android.gms.ads.LoadAdError;

public interface RewardedAdCallback {
    void onAdLoaded();
    void onAdFailed(LoadAdError admobError);
    void onRewardedAdDismiss(boolean isRewarded);
}
