/*
 * Keeps one app-open ad loaded and shows it when the whole app comes back to the foreground. The
 * constructor registers this object for per-activity callbacks, which track currentActivity, and
 * for process lifecycle events, whose ON_START runs onStart. onStart either shows the cached ad
 * through a mode-0 ModeFullScreenCallback or calls fetchAd2. AppOpenLoadCallback then stores the
 * loaded ad and its load time, and the dismiss callback clears the ad and fetches again. The
 * static isLoadingAd and isShowingAd flags are shared with those callbacks.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import prefs.SharedPrefsData;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.calrelia.themesManagmenet.CustomSplashActivity;
import com.calrelia.themesManagmenet.CalreliaServerThemeKb;

import java.util.Date;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenLoadCallback loadCallback;
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    public final CalreliaServerThemeKb context;
    public static boolean fromKeyboard;
    public static boolean isLoadingAd;
    public static boolean isShowingAd;
    public long loadTime;
    public final SharedPrefsData prefs;

    /**
     * Registration happens in the constructor, so every instance built stays registered; two
     * instances would both react to each ON_START.
     */
    public AppOpenManager(CalreliaServerThemeKb myApplication0, SharedPrefsData remoteConfig0) {
        this.appOpenAd = null;
        this.loadTime = 0L;
        this.context = myApplication0;
        Log.d("AppOpenManager", "AppOpenManager called = ");
        this.prefs = remoteConfig0;
        myApplication0.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Starts at most one load at a time: it returns early while a load is in flight or while a
     * cached ad is still fresh. For example, an ad loaded 3 hours ago is kept, but one loaded 5
     * hours ago is replaced. Otherwise it sets isLoadingAd before calling load, and
     * AppOpenLoadCallback clears it on success or failure.
     */
    public void fetchAd2() {
        Log.d("AppOpenManager", "enter fetchAd() Ad isLoadOpenAd = " + AppOpenManager.isLoadingAd);
        // a loaded ad stays usable for four hours
        if(AppOpenManager.isLoadingAd || this.appOpenAd != null && new Date().getTime() - this.loadTime < 0xE10 * 4L * 1000L) {
            Log.d("AppOpenManagerq", "fetchAd isAdAvailable return isAdAvailable() true");
            return;
        }
        AppOpenManager.isLoadingAd = true;
        this.loadCallback = new AppOpenLoadCallback(this);
        // The load uses the application as context, so it does not depend on which activity is
        // current.
        AppOpenAd.load(this.context, this.context.getResources().getString(0x7F130157), new AdRequest.Builder().build(), 1, this.loadCallback);
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity0, Bundle bundle0) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity0) {
        // Drops the reference whenever any activity is destroyed, even one that is not the current
        // activity.
        this.currentActivity = null;
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity0) {
        Log.i("iamniftr", " onActivityPaused = " + this.currentActivity);
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity0) {
        this.currentActivity = activity0;
        Log.i("iamniftr", " onActivityResumed = " + this.currentActivity);
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity0, Bundle bundle0) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity0) {
        // Both started and resumed record the activity, so currentActivity follows the latest one
        // to come forward; onStart shows the ad over it.
        this.currentActivity = activity0;
        Log.i("iamnif", "curre = " + this.currentActivity.getLocalClassName());
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity0) {
    }

    /**
     * Runs on the process ON_START, when the first activity of the app becomes visible, including
     * the return from background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("AppOpenManager", "showAdIfAvailable(). enter = isShowingAd = " + AppOpenManager.isShowingAd + " isfromKeyboard = " + AppOpenManager.fromKeyboard);
        // Any of these blocks showing and triggers a refetch instead: an ad already on screen, the
        // keyboard flag, no cached ad, or an expired one.
        if(AppOpenManager.isShowingAd || AppOpenManager.fromKeyboard || this.appOpenAd == null || new Date().getTime() - this.loadTime >= 0xE10 * 4L * 1000L) {
            Log.d("AppOpenManager", "Can not show ad.isShowingAd = " + AppOpenManager.isShowingAd);
            this.fetchAd2();
        }
        else {
            Log.d("AppOpenManager", "Will show ad.");
            ModeFullScreenCallback appOpenManager$ModeFullScreenCallback0 = new ModeFullScreenCallback(this, 0);
            Log.d("AppOpenManager", "showAdIfAvailable(). SplashActivity.idfromsplash = " + CustomSplashActivity.isFirstLaunch + " AdmobInterstitalAd.isAlreadyInterAdShowning =  " + InterstitialAdManager.interstitialShowing);
            // Even with a fresh ad, nothing is shown on first launch, for premium users, or while
            // an interstitial is on screen. In those cases the cached ad is kept for the next
            // ON_START and no fetch is made.
            if(!CustomSplashActivity.isFirstLaunch && !this.prefs.isPremiumUser() && !AppOpenManager.fromKeyboard && !InterstitialAdManager.interstitialShowing) {
                this.appOpenAd.setFullScreenContentCallback(appOpenManager$ModeFullScreenCallback0);
                // isShowingAd is only set once the SDK reports the ad on screen, in
                // ModeFullScreenCallback mode 0.
                this.appOpenAd.show(this.currentActivity);
            }
        }
        Log.d("AppOpenManager", "onStart");
    }
}
