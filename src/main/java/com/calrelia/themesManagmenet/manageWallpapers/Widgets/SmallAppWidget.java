/*
 * Widget provider that, for each id in an update, sets the shared theme bitmap on the
 * widget_square layout and pushes it to that id alone; onReceive logs every broadcast it gets.
 */
package com.calrelia.themesManagmenet.manageWallpapers.Widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.R;

public class SmallAppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int appWidgetId : appWidgetIds) {
            Log.i("iamintg"," widget ids  = "+ appWidgetId);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_square);

            // Skipped for a null or recycled bitmap, which leaves that widget's previous content
            // in place.
            if (CalreliaServerThemeKb.themeBitmap != null &&
                    !CalreliaServerThemeKb.themeBitmap.isRecycled()){

                views.setImageViewBitmap(R.id.sqimagebg, CalreliaServerThemeKb.themeBitmap);

                appWidgetManager.updateAppWidget(appWidgetId, views);

            }



        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The super call dispatches update, enable and disable broadcasts to the callbacks above,
        // so it has to stay ahead of the logging.
        super.onReceive(context, intent);
        Log.i("iamintg"," SmallAppWidget  intent = "+ intent  );

    }
}
