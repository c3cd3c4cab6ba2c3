package widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Robolectric leaves out the update of all of a provider's widgets, which MediumAppWidget uses,
 * keeps placed widgets per context's manager and hands a receiver the sender's context: as on a
 * device, every context's manager here holds the widgets placed through the application's one.
 */
@Implements(AppWidgetManager.class)
public class ProviderUpdatingAppWidgetManager extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }

    @Implementation
    protected void updateAppWidget(int appWidgetId, RemoteViews views) {
        if (device() == this) {
            super.updateAppWidget(appWidgetId, views);
        } else {
            device().updateAppWidget(appWidgetId, views);
        }
    }

    @Implementation
    protected int[] getAppWidgetIds(ComponentName provider) {
        return device() == this ? super.getAppWidgetIds(provider) : device().getAppWidgetIds(provider);
    }

    private static ProviderUpdatingAppWidgetManager device() {
        return Shadow.extract(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }
}
