/*
 * Checks that the small and medium widget providers draw the static
 * CalreliaServerThemeKb.themeBitmap into their image view, and only when it exists and is not
 * recycled. One widget of each kind is created through the shadow widget manager. Each provider is
 * sent an update broadcast for its own id, and the main looper is drained so the receivers run
 * before the views are read back. The static bitmap is the state shared with the providers, so the
 * test sets it before each update and clears it at the end.
 */
package com.calrelia.themesManagmenet.manageWallpapers.Widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import widgets.ProviderUpdatingAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ProviderUpdatingAppWidgetManager.class)
public class AppWidgetsTest {

    @Test
    public void widgetsShowOnlyALiveThemeBitmap() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int small = widgets.createWidget(SmallAppWidget.class, R.layout.widget_square);
        int medium = widgets.createWidget(MediumAppWidget.class, R.layout.widget_square);

        // No bitmap, then a recycled one: both widgets keep their empty picture.
        Bitmap recycled = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A recycled bitmap can no longer be drawn, and the widgets must treat it like a missing
        // one.
        recycled.recycle();
        for (Bitmap bitmap : new Bitmap[] {null, recycled}) {
            CalreliaServerThemeKb.themeBitmap = bitmap;
            update(context, small, medium);
            assertNull(picture(widgets, small));
            assertNull(picture(widgets, medium));
        }

        Bitmap theme = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        theme.eraseColor(Color.RED);
        CalreliaServerThemeKb.themeBitmap = theme;
        update(context, small, medium);
        assertEquals(Color.RED, ((BitmapDrawable) picture(widgets, small)).getBitmap().getPixel(1, 1));
        assertEquals(Color.RED, ((BitmapDrawable) picture(widgets, medium)).getBitmap().getPixel(1, 1));
        // The bitmap field is static and outlives this test, so it is reset to keep later tests in
        // the same process from seeing the red theme.
        CalreliaServerThemeKb.themeBitmap = null;
    }

    private static void update(Context context, int small, int medium) {
        // Each broadcast names one provider class and one id, so each provider updates only its
        // own widget.
        context.sendBroadcast(new Intent(context, SmallAppWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {small}));
        context.sendBroadcast(new Intent(context, MediumAppWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {medium}));
        // Broadcasts are delivered on the main looper, and idling it runs both receivers before
        // the assertions read the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.graphics.drawable.Drawable picture(ShadowAppWidgetManager widgets, int id) {
        // Reads the view as the shadow manager last applied it; a null drawable means the image
        // was never set.
        return ((ImageView) widgets.getViewFor(id).findViewById(R.id.sqimagebg)).getDrawable();
    }
}
