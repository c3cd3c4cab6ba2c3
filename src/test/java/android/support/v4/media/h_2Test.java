/*
 * Checks InterstitialAdManager's show-with-callback path under Robolectric. The process is
 * resumed, the counter sits at 3 and a ready ad is planted in the static slot. The call must show
 * a loading dialog straight away. After 1.5 s of main-looper time, the counter must be 0, the
 * callback must have run, the dialog must be closed and the slot must hold a new ad.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.InterstitialAdManager;
import prefs.SharedPrefsData;

@RunWith(RobolectricTestRunner.class)
public class h_2Test {
    /** At the counter's threshold the interstitial shows after the loading dialog, is used up and lets the caller go on. */
    @Test
    public void theInterstitialShowsThenTheCallerGoesOn() {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPrefsData prefs = new SharedPrefsData(activity);
        // The counter starts at 3 and must read 0 afterwards, so the call both reaches the
        // threshold and resets the count.
        prefs.setInterAdCounter(3);
        InterstitialAd shown = new InterstitialAd();
        // The manager keeps its ad in static fields. The test plants its own instance and clears
        // the loading flag, so an ad counts as ready.
        InterstitialAdManager.interstitialAd = shown;
        InterstitialAdManager.isLoadingInterstitial = false;
        InterstitialAdManager manager = new InterstitialAdManager(activity, prefs);
        boolean[] completed = {false};

        manager.showInterstitialWithCallback(true, () -> completed[0] = true);
        assertTrue(manager.loadingDialog.isShowing());
        // Advances the paused main looper by 1500 ms, so the work posted after the loading dialog
        // runs before the checks.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        assertEquals(0, prefs.getInterAdCounter());
        assertTrue(completed[0]);
        assertFalse(manager.loadingDialog.isShowing());
        assertFalse(InterstitialAdManager.interstitialShowing);
        assertNotNull(InterstitialAdManager.interstitialAd);
        // A different non-null ad shows the used one was dropped and another was put in its place.
        assertNotSame(shown, InterstitialAdManager.interstitialAd);
    }
}
