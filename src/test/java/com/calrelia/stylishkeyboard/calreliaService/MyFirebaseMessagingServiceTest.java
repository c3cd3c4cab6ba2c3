/*
 * Feeds messages to MyFirebaseMessagingService the way the Firebase SDK delivers them, then reads
 * the posted notification from the shadow NotificationManager. The notification message is checked
 * for its channel, its text and the splash as its tap target. The data message with a title and
 * body is checked for its text. The data message with an image URL is served by a local HttpServer
 * and checked for the picture it carries. Native graphics mode gives Bitmap real pixel encoding
 * and decoding, which the image test compares.
 */
package com.calrelia.stylishkeyboard.calreliaService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import com.calrelia.themesManagmenet.CustomSplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFirebaseMessagingServiceTest {

    /** FCM's delivery intent, the message as its extras, through the SDK's own handling of it. */
    private static void deliver(Bundle message) {
        // handleIntent passes the extras through the SDK's own parsing instead of calling the
        // service's callback directly, so the keys below are read as the SDK reads them.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(message));
    }

    @Test
    public void notificationMessageIsPostedOnItsChannelAndOpensTheSplash() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle message = new Bundle();
        // The gcm.notification keys carry the notification's title and body in the SDK's message
        // format, and "from" names the sender.
        message.putString("from", "sender");
        message.putString("gcm.n.e", "1");
        message.putString("gcm.notification.title", "Sale");
        message.putString("gcm.notification.body", "Half price");
        deliver(message);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification(0) returns the notification posted with id 0, so this needs the service
        // to post under that id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("fcm_default_channel", notification.getChannelId());
        assertEquals("Half price", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent's saved intent is what a tap would launch, here CustomSplashActivity.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CustomSplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void dataMessageWithoutImageOrNotificationPostsItsBody() {
        // Plain title and body keys, with no notification part, make this a data message that the
        // service's own code handles.
        Bundle message = new Bundle();
        message.putString("title", "Sale");
        message.putString("body", "New themes");
        deliver(message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("New themes", shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void dataMessageWithAnImageIsPostedCarryingTheImageLoadedFromItsUrl() throws Exception {
        // A 4 by 3 red PNG gives a size and colour the notification's picture must keep, which
        // shows the picture came from the URL.
        Bitmap image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, read back below to build the image URL; the
        // handler answers /sale.png with the PNG bytes and their exact length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sale.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                png.writeTo(body);
            }
        });
        server.start();
        try {
            Bundle message = new Bundle();
            message.putString("title", "Sale");
            message.putString("body", "New themes");
            message.putString("image", "http://127.0.0.1:" + server.getAddress().getPort() + "/sale.png");
            deliver(message);

            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification appears only after the image has been fetched, so the test polls
            // for up to 10 seconds, idling the main looper between checks so that work posted
            // there can run.
            long deadline = System.currentTimeMillis() + 10000;
            while (shadowOf(manager).getNotification(0) == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Notification notification = shadowOf(manager).getNotification(0);
            assertNotNull(notification);
            assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            // The picture extra must be the served image: width 4, and red at pixel (1,1).
            Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
            assertEquals(4, picture.getWidth());
            assertEquals(Color.RED, picture.getPixel(1, 1));
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges, and runs even when
            // an assertion fails.
            server.stop(0);
        }
    }
}
