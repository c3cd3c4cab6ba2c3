/*
 * Shows a progress dialog and requests one rewarded ad, then closes the dialog and informs the
 * callback when the load finishes. On success the ad is stored in the static currentAd and the
 * reward flag is cleared. A full-screen callback tied to this loader is set and the ad is shown at
 * once. On failure currentAd is cleared.
 */
package app.rewards;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.RewardedAdCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ads.ModeFullScreenCallback;

/**
 * Loads a rewarded ad at the moment it is wanted, behind a progress dialog, and shows it as soon
 * as it arrives; the callback hears the load failure or, on dismissal, whether the reward was
 * earned.
 */
public final class RewardAdLoader {
    /**
     * Static, so it is shared by every loader and holds only the most recent load's result.
     */
    public static RewardedAd currentAd;
    public RewardedAdCallback callback;
    /**
     * Set only by the show listener below, and cleared before each show so that an earlier ad's
     * reward does not carry over.
     */
    public boolean rewardEarned;
    public Activity activity;
    public ProgressDialog progressDialog;

    public void loadAd(Activity activity, String adUnitId, RewardedAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading Ad please wait.");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                Log.d("iaminadraw", "RewardAdLoader onAdLoaded.");
                currentAd = rewardedAd;
                dismissProgress();
                callback.onAdLoaded();
                rewardEarned = false;
                rewardedAd.setFullScreenContentCallback(new ModeFullScreenCallback(RewardAdLoader.this, 1));
                rewardedAd.show(activity, rewardItem -> rewardEarned = true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("iaminadraw", "RewardAdLoader onAdFailedToLoad.");
                currentAd = null;
                dismissProgress();
                callback.onAdFailed(loadAdError);
            }
        });
    }

    public void dismissProgress() {
        // Skips the dismiss when the dialog was never made, is already closed, or its activity is
        // destroyed, since the dialog's window then no longer exists.
        if (progressDialog != null && progressDialog.isShowing() && !activity.isDestroyed()) {
            progressDialog.dismiss();
        }
    }
}
