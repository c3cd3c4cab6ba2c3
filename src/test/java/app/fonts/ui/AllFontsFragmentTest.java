/*
 * Starts MainActivity as the app does and moves its pager to the fonts page. It checks the page's
 * five tabs and first tab title, then taps the ad container three times. Each tap opens a dialog
 * whose title counts the rewards left, and the dialog's go button grants one. After the third
 * reward, the toast must report all unlocked, every saved custom font must read unlocked and the
 * font manager's reward must be active.
 */
package app.fonts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.themesManagmenet.customFonts.CustomFontModel;
import com.calrelia.themesManagmenet.customFonts.TinyDB;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's fonts page: its five tabs, and unlocking all fonts with three rewarded ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AllFontsFragmentTest {

    @Test
    public void fiveTabsAndThreeRewardsUnlockAllFonts() {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        // Runs AsyncTask work inline on the calling thread, so background loads finish before the
        // checks that follow.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The main screen as the app starts it, on its fonts page (the second).
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Lets 500 ms of delayed startup work run before the pager is moved.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        activity.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The activity's adManager field holds the fonts page's fragment.
        AllFontsFragment fragment = activity.adManager;
        assertEquals(5, fragment.tabLayout.getTabCount());
        assertEquals(activity.getString(R.string.get_custom_fonts_label), fragment.pagerAdapter.getmFragmentTitleList().get(0));

        for (int reward = 1; reward <= 3; reward++) {
            fragment.adContainer.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The count is 4 minus the reward number. The first tap's title ends "(3) Left" and
            // the third's "(1) Left".
            assertEquals(activity.getString(R.string.willCount) + " (" + (4 - reward) + ") Left",
                    ((android.widget.TextView) dialog.findViewById(R.id.add_watch_title_tv)).getText().toString());
            dialog.findViewById(R.id.bt_go).performClick();
            // Runs the work posted by the go button, so each reward is granted before the next
            // tap.
            ShadowLooper.idleMainLooper();
        }
        assertEquals("UnLocked All", ShadowToast.getTextOfLatestToast());
        for (CustomFontModel font : new TinyDB(activity).getListObject("kbfont_saved_list", CustomFontModel.class)) {
            assertTrue(font.isFontUnLocked());
        }
        assertTrue(fragment.fontManager.isRewardActive());
    }
}
