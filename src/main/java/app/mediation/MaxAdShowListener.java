/*
 * Interstitial listener in which only onAdHidden acts. It reloads the shared static interstitial,
 * starts intent from manager.activity, and finishes that activity when finishAfter is true. The
 * other callbacks are empty, so nothing navigates until the ad is hidden.
 */
package app.mediation;

import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.ads.InterstitialAdManager;

/**
 * Told by an AppLovin interstitial: once it is hidden, the next one loads and the step goes on to
 * the intent, finishing the screen when asked.
 */
public final class MaxAdShowListener implements MaxAdListener {
    public final InterstitialAdManager manager;
    public final Intent intent;
    public final boolean finishAfter;

    public MaxAdShowListener(InterstitialAdManager manager, Intent intent, boolean finishAfter) {
        this.manager = manager;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // The next ad starts loading before the screen changes, so a later show has one pending.
        InterstitialAdManager.maxInterstitialAd.loadAd();
        InterstitialAdManager.safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(manager.activity, intent);
        // finishAfter is checked only after the new activity has been started.
        if (finishAfter) {
            manager.activity.finish();
        }
    }
}
