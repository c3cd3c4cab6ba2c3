/*
 * Reports only whether a rewarded ad finished loading or failed, with the load error.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import com.google.android.gms.ads.LoadAdError;

public interface WaitRewardedAdLoadCallback {
    void onAdLoaded();
    void onAdFailed(LoadAdError admobError);
}
