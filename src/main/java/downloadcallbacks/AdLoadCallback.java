package downloadcallbacks;

import android.app.ProgressDialog;

import com.calrelia.serverManagement.keyboardThemes.DownloadThemeServerActivity;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.WaitRewardedAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Waits for the rewarded ad that is still loading on the download screen: when it arrives it is
 * shown, when it fails the downloads run without it. The wait dialog closes either way.
 */
public final class AdLoadCallback implements WaitRewardedAdLoadCallback {
    public final DownloadThemeServerActivity activity;
    public final ProgressDialog progressDialog;

    public AdLoadCallback(DownloadThemeServerActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAdLoaded() {
        progressDialog.dismiss();
        activity.interPlayed = true;
        activity.rewardedInterstitialManager.showAd(new AdActionCallback(activity, 0));
    }

    @Override
    public void onAdFailed(LoadAdError admobError) {
        progressDialog.dismiss();
        activity.onVideoAdNotShown();
    }
}
