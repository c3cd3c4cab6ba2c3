/*
 * Loads and shows a rewarded ad on demand for an activity. onLoadAd stores the activity and
 * callback and resets the reward flag. It then either shows an already cached ad or, when a
 * network is available, shows a progress dialog and starts a load. RewardVideoLoadCallback fills
 * the shared static cache and shows the ad, and RewardEarnedListener and RewardFullScreenCallback
 * set the flag and report the dismissal back through the RewardedAdCallback.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import com.calrelia.stylishkeyboard.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardVideoAdLoadRuntime {

    Activity activity;
    ProgressDialog pbLoading;
    RewardedAdCallback rewardedAdCallback;
    String TAG = "iaminvideoad";
    boolean isRewarded = false;
    boolean isMaxAdShowing = false;
    boolean isAdmobFailed = false;


    /**
     * Static, so a loaded ad is shared across instances until it is dismissed, fails to show, or a
     * later load fails.
     */
    public static RewardedAd mRewardedVideoAdRuntime;


    /**
     * Returns true only for an active Wi-Fi or mobile network; any other network type, or no
     * network, gives false.
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan
                return true;
            }
        }
        return false;
    }
    /**
     * Dismisses the progress dialog only while it is showing and the activity is alive; any
     * exception is swallowed.
     */
    public void dismissPb() {
        try {
            if (pbLoading != null && pbLoading.isShowing()&&!activity.isDestroyed())
                pbLoading.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Shown when no network is found; its single button dismisses the dialog through
     * InternetDialogClickListener's default case.
     */
    public void checkInterntetDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity, R.style.ThemeInternetDialog);
        builder.setTitle("Ad is Not Loaded.Please Check your internet.")
                .setNegativeButton("Ok", new InternetDialogClickListener(this, 2)).setCancelable(false).show();
    }


    public void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, this.activity.getResources().getString(R.string.reward_runtime_admob), adRequest, new RewardVideoLoadCallback(this));
    }

    /**
     * Must be called before the other instance methods, since they read the activity and callback
     * set here.
     */
    public void onLoadAd(Activity activity, RewardedAdCallback rewardedAdCallback) {

        this.activity = activity;

        this.rewardedAdCallback = rewardedAdCallback;

        this.isRewarded = false;

        // A cached ad is shown at once, with no progress dialog and no network check.
        if (mRewardedVideoAdRuntime != null) {

            showRewarded();
        } else {
            if (checkConnection(activity)) {
                pbLoading = new ProgressDialog(this.activity);
                pbLoading.setMessage("Loading Ad please wait.");
                pbLoading.setCanceledOnTouchOutside(false);
                pbLoading.show();
                loadRewardedAd();
            } else {
                checkInterntetDialog();
            }
        }
    }
    public void showRewarded() {
        if (mRewardedVideoAdRuntime != null) {
            mRewardedVideoAdRuntime.show(activity, new RewardEarnedListener(this));
            mRewardedVideoAdRuntime.setFullScreenContentCallback(new RewardFullScreenCallback(this));
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }

}
