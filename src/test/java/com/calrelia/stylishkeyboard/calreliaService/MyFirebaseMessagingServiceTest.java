package com.calrelia.stylishkeyboard.calreliaService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calrelia.themesManagmenet.CustomSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void notificationMessageIsPostedOnItsChannelAndOpensTheSplash() {
        Context context = RuntimeEnvironment.getApplication();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("gcm.notification.title", "New fonts")
                .putExtra("gcm.notification.body", "Try the new styles");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("fcm_default_channel", notification.getChannelId());
        assertEquals("Try the new styles", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CustomSplashActivity.class.getName(), opened.getComponent().getClassName());
    }
}
