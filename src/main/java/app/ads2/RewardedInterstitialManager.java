/*
 * Keeps one preloaded rewarded interstitial in a static field and shows it on request. setActivity
 * must run before loadRewardedAdViaManager or showAd, because both use activity. Each load result
 * updates rewardedAd and loadFailed, then fires and drops the pending loadCallback, if there is
 * one. After the shown ad is dismissed or fails to show, the ad is cleared, the caller hears
 * whether the reward was earned, and the next load starts.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.RewardedAdCallback;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.WaitRewardedAdLoadCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import prefs.SharedPrefsData;

/**
 * Loads one rewarded interstitial ahead of use and shows it on request. The loaded ad and the
 * failed-load state are static, so every screen sees the same ad; a caller that finds neither
 * waits through waitingActivity and loadCallback.
 */
public final class RewardedInterstitialManager {
    public static RewardedInterstitialAd rewardedAd;
    /**
     * True after the last load failed and false after one succeeded. Callers can also set it
     * through setLoadFailed.
     */
    public static boolean loadFailed;

    public Activity activity;
    public Context context;
    public SharedPrefsData prefs;
    public Activity waitingActivity;
    /**
     * Fires at most once per load and is cleared after either outcome. A caller that waits again
     * must set it again.
     */
    public WaitRewardedAdLoadCallback loadCallback;
    public boolean rewardEarned;

    public void setActivity(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public void setFallbackCallback(SharedPrefsData prefs) {
        this.prefs = prefs;
    }

    public void setLoadFailed(boolean failed) {
        loadFailed = failed;
    }

    public void loadRewardedAdViaManager() {
        RewardedInterstitialAd.load(activity, activity.getString(R.string.reward_ad_unit_id), new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                Log.d("iaminadraw", "RewardedInterAd onAdLoaded.");
                rewardedAd = ad;
                loadFailed = false;
                // The null check lets a load finish when nobody is waiting.
                if (loadCallback != null) {
                    loadCallback.onAdLoaded();
                    loadCallback = null;
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("iaminadraw", "RewardedInterAd onAdFailedToLoad.");
                rewardedAd = null;
                loadFailed = true;
                if (loadCallback != null) {
                    loadCallback.onAdFailed(loadAdError);
                    loadCallback = null;
                }
            }
        });
    }

    /**
     * Shows the loaded ad; the callback hears whether the reward was earned when it is dismissed,
     * and the next ad starts loading.
     */
    public void showAd(RewardedAdCallback callback) {
        // With no loaded ad, the call returns at once and the callback is never called.
        RewardedInterstitialAd ad = rewardedAd;
        if (ad == null) {
            return;
        }
        // Reset on each show so a reward from an earlier ad does not carry over.
        rewardEarned = false;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad is single-use, so it is dropped before the callback runs and a new one is
                // requested.
                rewardedAd = null;
                callback.onRewardedAdDismiss(rewardEarned);
                loadRewardedAdViaManager();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedAd = null;
                // A failed show reports rewardEarned, which is still false from the reset above.
                callback.onRewardedAdDismiss(rewardEarned);
                loadRewardedAdViaManager();
            }
        });
        // The reward listener only sets the flag. The caller gets the result later, from the
        // dismiss or failure callback.
        ad.show(activity, rewardItem -> rewardEarned = true);
    }
}
