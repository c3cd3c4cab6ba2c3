/*
 * Drives the splash activity under Robolectric's paused main looper and checks where it leads: the
 * language screen on the first run, recorded by the LangShownAfterSplash flag, and the main screen
 * afterwards. Other tests time the offline path and make sure the skip button and the timer start
 * the next screen only once between them. The last test checks that remote-config defaults reach
 * the shared prefs. Each test starts with the process lifecycle resumed and the ad and action
 * statics reset, since statics would otherwise carry over from an earlier test.
 */
package com.calrelia.themesManagmenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;



import app.ads.InterstitialAdManager;
import app.reflect.EditTextAction;
import prefs.SharedPrefsData;

@RunWith(RobolectricTestRunner.class)
public class CustomSplashActivityTest {
    private static final String LANGUAGES = "com.calrelia.updatedKeyboardView.keypad_activity.app_language.AppLanguagesActivity";

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPrefsData prefs = new SharedPrefsData(context);

    /** A fresh process: statics as the class loader leaves them, the app in the foreground. */
    @Before
    public void freshProcess() {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        EditTextAction.instance = null;
        // The timed tests assume this 5000 ms delay; a skip at 4500 ms counts as just before the
        // timer only because of it.
        CustomSplashActivity.splashDelayMillis = 5000;
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isLoadingInterstitial = false;
    }

    /**
     * Advances the main looper 100 ms at a time and returns the first activity the splash started,
     * or null after maxMillis of looper time; 8000 gives at most 80 steps. Robolectric removes
     * each intent it hands back, so a later call only sees starts made after the earlier one.
     */
    private Intent nextScreen(CustomSplashActivity splash, long maxMillis) {
        for (long ms = 0; ms < maxMillis; ms += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void firstRunGoesToTheLanguageScreenThroughTheSplashAd() {
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        // 8000 ms runs well past the 5000 ms splash delay, leaving time for the splash ad step
        // before the next screen starts.
        Intent next = nextScreen(splash, 8000);
        assertEquals(LANGUAGES, next.getComponent().getClassName());
        assertTrue(prefs.preferences.getBoolean("LangShownAfterSplash", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunGoesToTheMainScreen() {
        // With the flag already set, the run counts as a later one and bypasses the language
        // screen.
        prefs.editor.putBoolean("LangShownAfterSplash", true).commit();
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen(splash, 8000).getComponent().getClassName());
    }

    @Test
    public void offlineTheSplashGoesOnAfterOneSecond() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network set as the active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        long created = SystemClock.uptimeMillis();
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        // The next step begins with the splash interstitial's loading dialog.
        while (ShadowDialog.getLatestDialog() == null && SystemClock.uptimeMillis() - created < 5000) {
            // Stepping 10 ms at a time keeps the measured wait within 10 ms of when the dialog
            // appeared.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        long waited = SystemClock.uptimeMillis() - created;
        // Offline, the splash moves on after about one second instead of the 5000 ms delay; the
        // 200 ms of slack absorbs the looper steps.
        assertTrue("waited " + waited, waited >= 1000 && waited < 1200);
        assertEquals(LANGUAGES, nextScreen(splash, 3000).getComponent().getClassName());
    }

    @Test
    public void skipGoesOnAtOnceAndOnlyOnce() {
        prefs.editor.putBoolean("LangShownAfterSplash", true).commit();
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        splash.skipButton.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(splash, 2000).getComponent().getClassName());
        // The first intent was already taken, so six more seconds, past the 5000 ms timer, must
        // start nothing further.
        nextScreen(splash, 6000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** A second tap, or the timer, while the splash ad's loading dialog shows. */
    @Test
    public void skipTappedTwiceJustBeforeTheTimerGoesOnOnce() {
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        // 4500 of the 5000 ms have passed, so both taps land just before the timer would fire.
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        splash.skipButton.performClick();
        splash.skipButton.performClick();
        assertEquals(LANGUAGES, nextScreen(splash, 3000).getComponent().getClassName());
        nextScreen(splash, 3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The defaults XML holds strings: "3" is read as a number, "true" as a flag. */
    @Test
    public void remoteConfigDefaultsReachThePrefs() {
        Robolectric.buildActivity(CustomSplashActivity.class).setup();
        assertEquals(3, prefs.preferences.getInt("InterAdShownAfterClick", 0));
        assertTrue(prefs.preferences.getBoolean("IntersMainBottomBtnAll", false));
        // A second splash reads inAppSplashFlag as "no" from the same defaults.
        assertEquals("no", Robolectric.buildActivity(CustomSplashActivity.class).setup().get().inAppSplashFlag);
    }
}
