/*
 * Receives the result of the app-open ad load started by AppOpenManager.fetchAd2 and writes it
 * back into that manager's fields and its static isLoadingAd flag.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager owner;

    public AppOpenLoadCallback(AppOpenManager appOpenManager0) {
        this.owner = appOpenManager0;
    }

    @Override  // com.google.android.gms.ads.appopen.AppOpenAd$AppOpenAdLoadCallback
    public void onAdFailedToLoad(LoadAdError loadAdError0) {
        // Clearing the flag lets the next fetchAd2 try again; appOpenAd is left as it was.
        AppOpenManager.isLoadingAd = false;
        Log.d("AppOpenManagerq", "fetchAd onAppOpenAdFailedToLoad = " + loadAdError0);
    }

    @Override  // com.google.android.gms.ads.appopen.AppOpenAd$AppOpenAdLoadCallback
    public void onAdLoaded(Object object0) {
        AppOpenAd appOpenAd0 = (AppOpenAd)object0;
        AppOpenManager appOpenManager0 = this.owner;
        appOpenManager0.appOpenAd = appOpenAd0;
        // loadTime is what the freshness checks in fetchAd2 and onStart compare against, so it is
        // set together with the ad.
        appOpenManager0.loadTime = new Date().getTime();
        AppOpenManager.isLoadingAd = false;
        Log.d("AppOpenManagerq", "fetchAd onAppOpenAdLoaded");
    }
}
