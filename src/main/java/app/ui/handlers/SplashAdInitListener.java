/*
 * Runs once mobile ads initialization completes and only then builds the InterstitialAdManager for
 * the splash activity from that activity's shared preferences. The manager is stored in
 * appOpenState.
 */
package app.ui.handlers;

import android.app.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.calrelia.themesManagmenet.CustomSplashActivity;

import app.ads.InterstitialAdManager;

import prefs.SharedPrefsData;

public final class SplashAdInitListener implements OnInitializationCompleteListener {
    public final CustomSplashActivity splashActivity;

    public SplashAdInitListener(CustomSplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        CustomSplashActivity customSplashActivity = this.splashActivity;
        SharedPrefsData sharedPrefsData = customSplashActivity.prefs;
        // Each completion call replaces any manager already held in appOpenState.
        customSplashActivity.appOpenState = new InterstitialAdManager((Activity) customSplashActivity, sharedPrefsData);
    }

}
