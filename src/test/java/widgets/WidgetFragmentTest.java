package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ProviderUpdatingAppWidgetManager.class)
public class WidgetFragmentTest {

    @Test
    public void widgetThemePickedAndUnlockedByRewardShowsOnBothWidgets() {
        CalreliaServerThemeKb.themeBitmap = null;
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int small = widgets.createWidget(SmallAppWidget.class, R.layout.widget_square);
        int medium = widgets.createWidget(MediumAppWidget.class, R.layout.widget_square);

        IconWidgetActivity screen = Robolectric.buildActivity(IconWidgetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.widget_theme_2).performClick();
        // Locked: nothing reaches the widgets until the video is watched.
        assertNull(CalreliaServerThemeKb.themeBitmap);
        ShadowDialog.getLatestDialog().findViewById(R.id.reward_dialog_watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // widget_theme_2 is (120, 30, 60).
        for (int id : new int[] {small, medium}) {
            Bitmap shown = ((BitmapDrawable) ((ImageView) widgets.getViewFor(id).findViewById(R.id.sqimagebg)).getDrawable()).getBitmap();
            assertEquals(Color.rgb(120, 30, 60), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
        assertEquals(View.GONE, screen.fontsFragment.rewardLayout.getVisibility());
    }
}
