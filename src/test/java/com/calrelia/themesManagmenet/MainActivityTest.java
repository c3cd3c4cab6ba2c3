/*
 * Builds the main screen under Robolectric and checks its bottom tabs, which switch a four-page
 * pager: diy 0, keyboard 1, themes 2, settings 3. Further tests cover the interstitial counter
 * kept in shared prefs, the AppLovin path for the diy button, and the two dialogs the back button
 * walks through before finishing. The last test checks the dialog that points to a tab not yet
 * visited. Setup resets the interstitial statics and runs async tasks inline, so each test starts
 * from a settled screen.
 */
package com.calrelia.themesManagmenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.ads.InterstitialAdManager;
import app.ads.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void openMainScreen() {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isLoadingInterstitial = false;
        // Running async tasks on the calling thread lets their work finish inside the build or
        // click that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 500 ms of looper time lets work posted during setup run before any tap.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /**
     * Clicks the view with this id and checks that the pager moved to the given page index.
     */
    private void tap(int id, int page) {
        main.findViewById(id).performClick();
        assertEquals(page, main.viewPager.getCurrentItem());
    }

    @Test
    public void eachBottomTabShowsItsPage() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutTabView).getVisibility());
        assertEquals(4, main.pagerAdapter.getItemCount());
        tap(R.id.keyboardTabLayout, 1);
        // The tapped tab's label lights with its icon.
        assertEquals(main.getColor(R.color.white), ((TextView) ((ViewGroup) main.findViewById(R.id.keyboardTabLayout)).getChildAt(1)).getCurrentTextColor());
        tap(R.id.themesTabLayout, 2);
        tap(R.id.settingsTabLayout, 3);
        tap(R.id.diyTabLayout, 0);
        assertEquals(main.getColor(R.color.white), ((TextView) ((ViewGroup) main.findViewById(R.id.diyTabLayout)).getChildAt(1)).getCurrentTextColor());
        main.findViewById(R.id.instaTabIcon).performClick();
        // Three seconds of looper time pass before the diy theme screen is expected to have
        // started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("com.calrelia.serverManagement.kbThemeDiys.DiyServerThemeActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Three switches go straight through; the fourth shows the interstitial, which restarts the count. */
    @Test
    public void theFourthSwitchShowsTheInterstitial() {
        tap(R.id.keyboardTabLayout, 1);
        tap(R.id.themesTabLayout, 2);
        tap(R.id.settingsTabLayout, 3);
        // Three switches leave the counter at 3 with no ad; the fourth switch then shows the
        // LoadingDialog.
        assertEquals(3, main.sharedPrefsData.getInterAdCounter());
        tap(R.id.diyTabLayout, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // After 1500 ms the interstitial step is over and the counter is back at 0.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(0, main.sharedPrefsData.getInterAdCounter());
    }

    /** Remote config can turn AppLovin on: a step below the AdMob counter goes through its interstitial. */
    @Test
    public void withAppLovinOnTheDiyButtonGoesThroughItsInterstitial() {
        // The flag is written before a new MainActivity is built so its setup reads it. The static
        // ad is cleared so that activity makes its own. The local main hides the field.
        main.sharedPrefsData.editor.putBoolean("IntersShowApplovin_calrelia", true).commit();
        InterstitialAdManager.maxInterstitialAd = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.instaTabIcon).performClick();
        // Just after the click the AppLovin ad is not ready and nothing has started; idling the
        // looper makes it ready and lets the diy screen start.
        assertFalse(InterstitialAdManager.maxInterstitialAd.isReady());
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertEquals("com.calrelia.serverManagement.kbThemeDiys.DiyServerThemeActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(InterstitialAdManager.maxInterstitialAd.isReady());
        // Clearing the static keeps this ad out of later tests.
        InterstitialAdManager.maxInterstitialAd = null;
    }

    @Test
    public void backBackBackGoesThroughTheMoreAndExitDialogs() {
        // Back once opens the dialog holding iv_dg, back on it opens a different dialog with
        // exitButton, and back on that one finishes the activity.
        main.onBackPressed();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.findViewById(R.id.iv_dg) != null);
        more.onBackPressed();
        ShadowLooper.idleMainLooper();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotSame(more, exit);
        assertTrue(exit.findViewById(R.id.exitButton) != null);
        exit.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMoreDialogOffersTheFirstTabNotYetVisitedAndGoesThere() {
        tap(R.id.keyboardTabLayout, 1);
        tap(R.id.diyTabLayout, 0);
        main.onBackPressed();
        // With pages 1 and 0 visited, the dialog's number is 2.
        assertEquals(2, main.back_dg_num);
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        assertEquals("com.calrelia.serverManagement.kbThemeDiys.DiyServerThemeActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The ok button opens the diy theme screen and resets back_clickcnt to 0.
        assertEquals(0, main.back_clickcnt);
    }
}
