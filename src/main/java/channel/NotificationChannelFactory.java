package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel that the app's push notifications are posted on.
 */
public final class NotificationChannelFactory {

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("fcm_default_channel", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
