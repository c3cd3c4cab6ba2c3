/*
 * Three tests drive the wallpaper preview and apply flow. The first goes from the main screen's
 * wallpaper grid to the preview screen, through the reward dialog and the apply sheet, and ends at
 * the system wallpapers. The second starts the preview screen directly with the
 * rewarded-wallpapers preference false and applies only to home. The third takes the premium
 * choice instead of the ad. Native graphics mode makes bitmaps hold real pixels, so assertPink can
 * compare the colours of the decoded and saved images.
 */
package ui.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.TimeUnit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.stylishkeyboard.subscrption.NewYearSubscriptionActivity;
import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.manageWallpapers.IconWidgetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import wallpapers.WallpaperPreviewFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperThemeFragmentTest {

    @Test
    public void tappedWallpaperUnlockedByRewardIsSetForHomeAndLock() {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        // AsyncTask work runs inline, so image loading is done before the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the paused main looper's clock by 500 milliseconds, running every task posted
        // to fall due within that time.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        main.findViewById(R.id.themesTabLayout).performClick();
        // Two seconds of looper time let the tab switch and the grid's loading finish before the
        // grid is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // The main screen's wallpaper page: the three wallpapers shipped in assets, wallpaper_anime first.
        RecyclerView grid = main.nativeAdHelper.recyclerView;
        // Three items means the grid holds the bundled asset wallpapers and nothing else.
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // The first child is the first item, wallpaper_anime, whose colour assertPink checks
        // later.
        grid.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IconWidgetActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is passed to buildActivity, so the preview screen gets the same
        // extras the grid tap sent.
        IconWidgetActivity screen = Robolectric.buildActivity(IconWidgetActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The preview tab shows the tapped wallpaper (pink), not the default one.
        WallpaperPreviewFragment preview = screen.themesFragment;
        // Checking one pixel near the corner is enough, since the test expects the whole image to
        // be the same pink.
        assertPink(preview.previewBitmap.getPixel(1, 1));

        // Locked: apply asks watch-ad or premium; the ad leads to the sheet; "both" sets home and lock.
        screen.findViewById(R.id.apply_all_button).performClick();
        // The latest dialog is the one the apply tap opened; idling after the watch tap shows the
        // apply sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.reward_dialog_watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        preview.parentSheet.getView().findViewById(R.id.home_and_lock_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(screen);
        // The wallpaper manager shadow keeps one bitmap per flag, so home and lock are read
        // separately.
        Bitmap home = shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap lock = shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_LOCK);
        assertNotNull(home);
        assertNotNull(lock);
        assertPink(home.getPixel(1, 1));
        assertPink(lock.getPixel(1, 1));
        // The toast confirms the sheet finished its apply step, not just opened.
        assertEquals("Wallpaper applied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unlockedWallpaperSkipsTheAdAndHomeSetsOnlyHome() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("calrelia_stylishkb_sharedpref", 0);
        // Committed before the screen is built, so this run starts with the wallpaper unlocked.
        prefs.edit().putBoolean("RewardedThemeWallapers", false).commit();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        IconWidgetActivity screen = Robolectric.buildActivity(IconWidgetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WallpaperPreviewFragment preview = screen.themesFragment;
        // A hidden reward label is how the preview shows the unlocked state.
        assertEquals(View.GONE, preview.rewardLabel.getVisibility());

        screen.findViewById(R.id.apply_all_button).performClick();
        // With the wallpaper unlocked, the apply tap goes straight to the sheet, without the
        // reward dialog.
        shadowOf(Looper.getMainLooper()).idle();
        preview.parentSheet.getView().findViewById(R.id.home_screen_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Applying to home must not store anything under the default wallpaper key.
        assertFalse(prefs.contains(WallpaperPreviewFragment.defaultWallpaperUrl));
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(screen);
        assertNotNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Only the home bitmap is set; a null lock bitmap shows the home button did not touch the
        // lock screen.
        assertNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void lockedWallpaperPremiumChoiceOpensTheNewYearPaywall() {
        // No preference is written, and Robolectric resets app state between tests, so the
        // wallpaper starts locked and apply opens the reward dialog.
        IconWidgetActivity screen = Robolectric.buildActivity(IconWidgetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.apply_all_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.reward_dialog_premium).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewYearSubscriptionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A null sheet shows that the premium choice leaves the preview without ever creating the
        // apply sheet.
        assertNull(screen.themesFragment.parentSheet);
    }

    /** wallpaper_anime is (255, 120, 190); the JPEG the sheet writes may shift it a little. */
    private static void assertPink(int pixel) {
        // Each channel must be within 5 of the target; for example, a red of 250 passes and 249
        // fails.
        assertTrue(Math.abs(Color.red(pixel) - 255) < 6 && Math.abs(Color.green(pixel) - 120) < 6 && Math.abs(Color.blue(pixel) - 190) < 6);
    }
}
