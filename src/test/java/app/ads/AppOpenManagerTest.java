/*
 * Drives the process lifecycle by hand to check when the app-open ad shows. After a splash launch,
 * a return to the foreground leaves openAdShown false. After MainActivity has been created, a
 * return sets it and leaves AppOpenManager not showing. The flags are static and outlive a test,
 * so the test sets them first and @After clears openAdShown.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calrelia.themesManagmenet.CustomSplashActivity;
import com.calrelia.themesManagmenet.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.reflect.EditTextAction;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /**
     * The process-wide lifecycle, cast to LifecycleRegistry so the test can set its state
     * directly.
     */
    private final LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();

    /** The app comes back to the foreground. */
    private void returnToTheApp() {
        // Dropping to CREATED before RESUMED produces a real start-and-resume transition. Setting
        // RESUMED while already resumed would fire no event.
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.RESUMED);
        ShadowLooper.idleMainLooper();
    }

    /** The shown app-open ad would spare the next test's interstitial. */
    @After
    public void forgetTheAppOpenAd() {
        InterstitialAdManager.openAdShown = false;
    }

    /** The splash sets up the app-open ad; it shows when the app returns, not during the first launch. */
    @Test
    public void theAppOpenAdShowsWhenTheAppReturnsAfterTheFirstLaunch() {
        process.setCurrentState(Lifecycle.State.RESUMED);
        EditTextAction.instance = null;
        InterstitialAdManager.openAdShown = false;
        Robolectric.buildActivity(CustomSplashActivity.class).setup();
        // Lets 500 ms of the splash's posted work run before the first return to the app.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        returnToTheApp();
        assertFalse(InterstitialAdManager.openAdShown);

        Robolectric.buildActivity(MainActivity.class).setup();
        returnToTheApp();
        assertTrue(InterstitialAdManager.openAdShown);
        assertFalse(AppOpenManager.isShowingAd);
    }
}
