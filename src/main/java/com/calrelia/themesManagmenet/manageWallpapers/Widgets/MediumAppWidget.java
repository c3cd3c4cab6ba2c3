/*
 * App widget provider that paints the shared theme bitmap into the widget_square layout on each
 * update, and skips the update while no usable bitmap is held. The delete and disable callbacks
 * only log.
 */
package com.calrelia.themesManagmenet.manageWallpapers.Widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;
import android.widget.RemoteViews;

import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.R;

/**
 * Square widget that shows the shared theme bitmap held in CalreliaServerThemeKb.
 */
public class MediumAppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int appWidgetId : appWidgetIds) {
            Log.i("imaintr"," widget ids  = "+ appWidgetId);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_square);

            // A recycled bitmap can no longer be drawn, so a null or recycled bitmap leaves the
            // widgets showing whatever they last displayed.
            if (CalreliaServerThemeKb.themeBitmap != null &&
                    !CalreliaServerThemeKb.themeBitmap.isRecycled()){

                views.setImageViewBitmap(R.id.sqimagebg, CalreliaServerThemeKb.themeBitmap);

                AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
                // Updates by component name, so each pass of the loop sends the same views to
                // every placed instance of this provider, not to appWidgetId alone.
                appWidgetManager1.updateAppWidget(new ComponentName(context,MediumAppWidget.class),views);
            }



        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Log.i("imaintr"," widget onDeleted  = ");

    }

    @Override
    public void onDisabled(Context context) {
        Log.i("imaintr"," widget onDisabled  = ");
    }
}
