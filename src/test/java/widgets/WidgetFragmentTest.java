/*
 * Drives IconWidgetActivity under Robolectric to check that picking a widget theme repaints a
 * placed SmallAppWidget and MediumAppWidget. Each test clears the static
 * CalreliaServerThemeKb.themeBitmap and places one widget of each provider through the
 * application's AppWidgetManager shadow. It then builds the activity, idles the main looper,
 * clicks a theme view and idles again so that posted work runs. The first test unlocks its theme
 * through the reward dialog's watch button, and the second writes RewardedThemeWidgets=false to
 * shared preferences first and expects no dialog. assertWidgetsShow then checks for broadcasts to
 * both providers and reads the centre pixel of each widget's background image.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.manageWallpapers.IconWidgetActivity;
import com.calrelia.themesManagmenet.manageWallpapers.Widgets.MediumAppWidget;
import com.calrelia.themesManagmenet.manageWallpapers.Widgets.SmallAppWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics mode gives drawn bitmaps real pixels for getPixel, and the custom shadow sends
 * every manager's widget updates to the application's manager, whose widgets these tests read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ProviderUpdatingAppWidgetManager.class)
public class WidgetFragmentTest {

    @Test
    public void widgetThemePickedAndUnlockedByRewardShowsOnBothWidgets() {
        // themeBitmap is static and outlives a test, so it is reset here; the assertNull after the
        // click depends on this.
        CalreliaServerThemeKb.themeBitmap = null;
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Both widgets use the same square layout, whose sqimagebg image assertWidgetsShow reads.
        int small = widgets.createWidget(SmallAppWidget.class, R.layout.widget_square);
        int medium = widgets.createWidget(MediumAppWidget.class, R.layout.widget_square);

        IconWidgetActivity screen = Robolectric.buildActivity(IconWidgetActivity.class).setup().get();
        // Runs what the activity posted during setup before the click.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.widget_theme_2).performClick();
        // Locked: nothing reaches the widgets until the video is watched.
        assertNull(CalreliaServerThemeKb.themeBitmap);
        // The click alone is not enough; the idle after it runs whatever the unlock posted to the
        // main looper before anything is asserted.
        ShadowDialog.getLatestDialog().findViewById(R.id.reward_dialog_watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // widget_theme_2 is (120, 30, 60).
        assertWidgetsShow(widgets, Color.rgb(120, 30, 60), small, medium);
        // Once the theme is unlocked, the fragment's reward layout is expected to be hidden.
        assertEquals(View.GONE, screen.fontsFragment.rewardLayout.getVisibility());
    }

    @Test
    public void unlockedWidgetThemeGoesStraightToBothWidgets() {
        CalreliaServerThemeKb.themeBitmap = null;
        Context context = RuntimeEnvironment.getApplication();
        // This is written before the activity starts, so theme 3 counts as already unlocked and
        // applies without the reward dialog, as the asserts below expect.
        context.getSharedPreferences("calrelia_stylishkb_sharedpref", 0).edit().putBoolean("RewardedThemeWidgets", false).commit();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int small = widgets.createWidget(SmallAppWidget.class, R.layout.widget_square);
        int medium = widgets.createWidget(MediumAppWidget.class, R.layout.widget_square);

        IconWidgetActivity screen = Robolectric.buildActivity(IconWidgetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.widget_theme_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No reward dialog; widget_theme_3 is (30, 120, 60).
        assertNull(ShadowDialog.getLatestDialog());
        assertWidgetsShow(widgets, Color.rgb(30, 120, 60), small, medium);
    }

    /** Robolectric hands an explicit broadcast to every provider, so each provider's refresh is checked as sent. */
    private static void assertWidgetsShow(ShadowAppWidgetManager widgets, int color, int... ids) {
        // Sent components are joined into one string, so a failing assert's message lists every
        // broadcast that was seen.
        StringBuilder refreshed = new StringBuilder();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            refreshed.append(sent.getComponent()).append(' ');
        }
        assertTrue(refreshed.toString(), refreshed.indexOf(SmallAppWidget.class.getName()) >= 0 && refreshed.indexOf(MediumAppWidget.class.getName()) >= 0);
        for (int id : ids) {
            // The casts assume the sqimagebg view holds a BitmapDrawable; anything else fails with
            // ClassCastException.
            Bitmap shown = ((BitmapDrawable) ((ImageView) widgets.getViewFor(id).findViewById(R.id.sqimagebg)).getDrawable()).getBitmap();
            // Only the centre pixel is compared, exactly: for a 100x100 bitmap that is the pixel
            // at (50, 50).
            assertEquals(color, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
    }
}
