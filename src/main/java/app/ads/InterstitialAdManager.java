/*
 * Decides, at each navigation point, whether to put an interstitial ad in front of the next screen
 * or go straight there. Ads come from two sources held in static fields shared by all instances: a
 * Google interstitial loaded by requestNewInterstitial2 and stored by InterstitialLoadCallback,
 * and a MAX interstitial created once in the constructor. The gates read premium status, remote
 * flags and a click counter from SharedPrefsData. When the Google path is taken, a LoadingDialog
 * is shown and a delayed task is posted; otherwise the intent is started directly.
 * showInterstitialOrNavigate, showInterstitialWithCallback and showMandatoryInterstitial clear
 * openAdShown on every path, so an app-open ad suppresses only the next attempt.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.mediation.MaxAdShowListener;
import prefs.SharedPrefsData;
import app.tasks.ShowAfterDelay;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.utils.Logger;

import java.util.Arrays;

public final class InterstitialAdManager {
    public final Activity activity;
    /**
     * Replaced on each ad attempt; InterstitialDismissCallback dismisses it when the ad closes.
     */
    public LoadingDialog loadingDialog;
    public final SharedPrefsData prefs;
    /**
     * Set by requestNewInterstitial2 and cleared by InterstitialLoadCallback, so at most one
     * Google load runs across all instances.
     */
    public static boolean isLoadingInterstitial;
    /**
     * Set true by ModeFullScreenCallback when an app-open ad appears, so the next Google
     * interstitial attempt is skipped.
     */
    public static boolean openAdShown;
    public static MaxInterstitialAd maxInterstitialAd;
    public static boolean forceShow = true;
    /**
     * Cleared on dismissal; AppOpenManager.onStart does not show its ad while this is true.
     */
    public static boolean interstitialShowing;
    public static InterstitialAd interstitialAd;

    /**
     * Java picks this overload whenever the argument's static type is FragmentActivity. Unlike the
     * Activity overload, it starts no ad loads, so such a manager relies on ads already in the
     * static fields.
     */
    public InterstitialAdManager(FragmentActivity fragmentActivity0, SharedPrefsData remoteConfig0) {
        this.activity = fragmentActivity0;
        this.prefs = remoteConfig0;
    }

    /**
     * Preloads both ad sources unless the user is premium. The Google ad loads only when none is
     * cached and InterAdShowFullApp is on. The MAX ad is created only when none exists yet and
     * either AppLovin preference flag is set.
     */
    public InterstitialAdManager(Activity activity0, SharedPrefsData remoteConfig0) {
        this.activity = activity0;
        this.prefs = remoteConfig0;
        Log.d("RemoteConfigTesting", "sharedPrefsData_obj.getInterAdShowFullApp() = ");
        if(InterstitialAdManager.interstitialAd == null && !remoteConfig0.isPremiumUser() && remoteConfig0.isInterAdShowFullApp()) {
            this.requestNewInterstitial2();
        }
        Log.i("iamnisap", "  sharedPrefsData_obj.getIntersShowApplovin() || india = ");
        if(!remoteConfig0.isPremiumUser() && InterstitialAdManager.maxInterstitialAd == null && (remoteConfig0.preferences.getBoolean("IntersShowApplovin_calrelia", false) || remoteConfig0.preferences.getBoolean("Applovin_IND_on_OF", false))) {
            // The mediation provider is set before initializeSdk, and the MAX ad is created and
            // loaded right after, without waiting for AppLovinInitListener.
            AppLovinSdk.getInstance(activity0).setMediationProvider("max");
            AppLovinSdk.initializeSdk(activity0, new AppLovinInitListener());
            MaxInterstitialAd maxInterstitialAd0 = new MaxInterstitialAd(activity0.getString(0x7F130133), activity0);
            // Stored statically, so later instances reuse this ad object instead of creating
            // another.
            InterstitialAdManager.maxInterstitialAd = maxInterstitialAd0;
            maxInterstitialAd0.loadAd();
            AppLovinSdk.getInstance(activity0).getSettings().setTestDeviceAdvertisingIds(Arrays.asList(new String[]{"00000000-0000-0000-0000-000000000001"}));
            AppLovinSdk.getInstance(activity0).getSettings().setTestDeviceAdvertisingIds(Arrays.asList(new String[]{"00000000-0000-0000-0000-000000000002"}));
        }
    }

    /**
     * Shows the Google ad only if all of these hold: the user is not premium, an ad is cached, no
     * app-open ad just showed, InterAdShowFullApp is on, shouldReport is true, and the counter has
     * reached InterAdShownAfterClick. For example, with the threshold at 3 and the counter at 0,
     * three calls that start the intent directly raise the counter to 3, and the next eligible
     * call shows the ad. The MAX and Google paths leave the counter unchanged.
     */
    public void showInterstitialOrNavigate(Intent intent0, boolean finishCurrentActivity, boolean shouldReport) {
        Log.i("iamnisap", " isADShown moveNext isOpenAdShown = " + InterstitialAdManager.openAdShown);
        SharedPrefsData remoteConfig0 = this.prefs;
        if(remoteConfig0.isPremiumUser() || InterstitialAdManager.interstitialAd == null || InterstitialAdManager.openAdShown || !remoteConfig0.isInterAdShowFullApp() || !shouldReport || remoteConfig0.getInterAdCounter() < remoteConfig0.preferences.getInt("InterAdShownAfterClick", 3)) {
            // This fallback needs a non-null intent and IntersShowApplovin_calrelia;
            // Applovin_IND_on_OF is not consulted here.
            if(intent0 != null && remoteConfig0.preferences.getBoolean("IntersShowApplovin_calrelia", false) && (InterstitialAdManager.maxInterstitialAd != null && InterstitialAdManager.maxInterstitialAd.isReady())) {
                Log.i("iamnisap", "MaxAd showApplovinAD = ");
                InterstitialAdManager.maxInterstitialAd.showAd();
                // The listener is attached right after showAd and carries the intent and finish
                // flag for the navigation that follows the ad.
                InterstitialAdManager.maxInterstitialAd.setListener(new MaxAdShowListener(this, intent0, finishCurrentActivity));
                InterstitialAdManager.openAdShown = false;
                return;
            }
            Log.i("iamnisap", " else sharedPrefsData.getInterAdCounter() = " + remoteConfig0.getInterAdCounter());
            remoteConfig0.setInterAdCounter(remoteConfig0.getInterAdCounter() + 1);
            Activity activity0 = this.activity;
            if(intent0 != null) {
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity0, intent0);
            }
            if(finishCurrentActivity) {
                activity0.finish();
            }
            InterstitialAdManager.openAdShown = false;
            return;
        }
        this.showInterstitialThenNavigate(intent0, finishCurrentActivity);
        InterstitialAdManager.openAdShown = false;
    }

    /**
     * Used for actions with no target screen. It applies the same gates as
     * showInterstitialOrNavigate plus IntersMainBottomBtnAll, which defaults to true, and has no
     * MAX fallback. On the skip path the counter is raised and adCompleteCallback0 runs at once.
     */
    public void showInterstitialWithCallback(boolean shouldReport, AdCompleteCallback adCompleteCallback0) {
        Log.i("iaminmc", "ineer isOpenAdShown = " + InterstitialAdManager.openAdShown);
        SharedPrefsData remoteConfig0 = this.prefs;
        if(remoteConfig0.isPremiumUser() || InterstitialAdManager.interstitialAd == null || InterstitialAdManager.openAdShown || !remoteConfig0.preferences.getBoolean("IntersMainBottomBtnAll", true) || !shouldReport || !remoteConfig0.isInterAdShowFullApp() || remoteConfig0.getInterAdCounter() < remoteConfig0.preferences.getInt("InterAdShownAfterClick", 3)) {
            remoteConfig0.setInterAdCounter(remoteConfig0.getInterAdCounter() + 1);
            Log.i("iaminmc", "ineer sharedPrefsData.getInterAdCounter() = " + remoteConfig0.getInterAdCounter());
            adCompleteCallback0.onComplete();
            InterstitialAdManager.openAdShown = false;
            return;
        }
        String state;
        // compareTo(RESUMED) >= 0 holds only in RESUMED, the last lifecycle state, that is, while
        // an activity of the app is in the foreground. Otherwise nothing is posted, and this
        // method does not run the callback.
        if(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            try {
                // A dialog still showing from an earlier attempt is dismissed before the field is
                // replaced, so at most one stays on screen.
                if(this.loadingDialog != null && this.loadingDialog.isShowing()) {
                    this.loadingDialog.dismiss();
                }
                this.loadingDialog = new LoadingDialog(this.activity);
                try {
                    this.loadingDialog.show();
                }
                catch(Exception e3) {
                    Log.i("iaminmc", "ineer Exception AdFrag = " + e3);
                    // If show() throws, the unshown dialog is dropped and the delayed step is
                    // still posted.
                    this.loadingDialog = null;
                }
            }
            catch(Exception e4) {
                Log.i("iaminmc", "top Exception AdFrag = " + e4);
                this.loadingDialog = null;
                e4.printStackTrace();
            }
            // The posted task runs after 1500 ms with the dialog up. new Handler() binds to the
            // calling thread's Looper, so the call must come from a thread that has one, such as
            // the main thread.
            new Handler().postDelayed(new android.support.v4.media.h_2(10, this, adCompleteCallback0), 1500L);
            state = "Activity Live";
        }
        else {
            state = "Activity Dead";
        }
        Log.i("iaminmc", state);
        InterstitialAdManager.openAdShown = false;
    }

    /**
     * Does no eligibility checks of its own; callers decide that an ad should show. While the app
     * is RESUMED, it puts up the loading dialog and after 1500 ms runs ShowAfterDelay with the
     * intent and finish flag. In the background, no ad is shown and no navigation happens here.
     */
    public void showInterstitialThenNavigate(Intent intent0, boolean finishCurrentActivity) {
        String state;
        if(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            try {
                if(this.loadingDialog != null && this.loadingDialog.isShowing()) {
                    this.loadingDialog.dismiss();
                }
                this.loadingDialog = new LoadingDialog(this.activity);
                try {
                    this.loadingDialog.show();
                }
                catch(Exception e) {
                    this.loadingDialog = null;
                }
            }
            catch(Exception e2) {
                this.loadingDialog = null;
                e2.printStackTrace();
            }
            new Handler().postDelayed(new ShowAfterDelay(this, intent0, finishCurrentActivity, 1), 1500L);
            state = "Activity Live";
        }
        else {
            state = "Activity Dead";
        }
        Log.i("iaminor", state);
    }

    /**
     * Tries the Google ad first, under the same gates as showInterstitialOrNavigate except the
     * counter, with isAdShown in the place of shouldReport. If that fails, it shows the MAX ad
     * when ready and either AppLovin flag is on. Otherwise it starts the intent and finishes the
     * activity directly.
     */
    public void showMandatoryInterstitial(Intent intent0, boolean isAdShown) {
        Log.i("iamnisap", " isADShown moveNextMustShowAd isOpenAdShown = " + InterstitialAdManager.openAdShown);
        SharedPrefsData remoteConfig0 = this.prefs;
        if(!remoteConfig0.isPremiumUser() && InterstitialAdManager.interstitialAd != null && !InterstitialAdManager.openAdShown && remoteConfig0.isInterAdShowFullApp() && isAdShown) {
            InterstitialAdManager.forceShow = true;
            this.showInterstitialThenNavigate(intent0, true);
            InterstitialAdManager.openAdShown = false;
            return;
        }
        MaxInterstitialAd maxInterstitialAd0 = InterstitialAdManager.maxInterstitialAd;
        if(maxInterstitialAd0 != null && maxInterstitialAd0.isReady() && (remoteConfig0.preferences.getBoolean("IntersShowApplovin_calrelia", false) || remoteConfig0.preferences.getBoolean("Applovin_IND_on_OF", false))) {
            Log.i("iamnisap", "MaxAd showApplovinAD = ");
            InterstitialAdManager.maxInterstitialAd.showAd();
            InterstitialAdManager.maxInterstitialAd.setListener(new MaxAdShowListener(this, intent0, true));
            InterstitialAdManager.openAdShown = false;
            return;
        }
        Log.i("iamnisap", " else sharedPrefsData.getInterAdCounter() = " + remoteConfig0.getInterAdCounter());
        remoteConfig0.setInterAdCounter(remoteConfig0.getInterAdCounter() + 1);
        Activity activity0 = this.activity;
        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity0, intent0);
        activity0.finish();
        InterstitialAdManager.openAdShown = false;
    }

    /**
     * The shared loading flag ensures that concurrent callers start only one load. The flag is
     * cleared by InterstitialLoadCallback whether the load succeeds or fails. interstitialAd is
     * not checked, so calling this with an ad already cached loads a replacement.
     */
    public void requestNewInterstitial2() {
        if(InterstitialAdManager.isLoadingInterstitial) {
            return;
        }
        InterstitialAdManager.isLoadingInterstitial = true;
        Log.i("iamnisa", "enter requestNewInterstitial()");
        InterstitialAd.load(this.activity, this.activity.getString(0x7F1300DA), new AdRequest.Builder().build(), new InterstitialLoadCallback());
    }

    // --- SafeDK: Activity.startActivity ---
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if(intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
