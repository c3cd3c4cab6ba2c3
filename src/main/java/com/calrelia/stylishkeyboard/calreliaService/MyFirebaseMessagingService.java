/*
 * Handles Firebase Cloud Messaging callbacks: a refreshed token is only logged, and each incoming
 * message is sent down one of two display paths. A data payload with a non-empty "image" entry
 * goes to ImageNotificationTask along with its title and body. Any other data payload, or a
 * message with only a notification part, goes to sendNotification. That method posts a fixed-title
 * notification that opens CustomSplashActivity, always under notification ID 0.
 */
package com.calrelia.stylishkeyboard.calreliaService;

import com.calrelia.stylishkeyboard.R;
import channel.NotificationChannelFactory;

import notification.ImageNotificationTask;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calrelia.themesManagmenet.CustomSplashActivity;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public final void onNewToken(String token) {
        Log.i("iamnifbs", "Refreshed token: " + token);
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        Log.i("iamnifbs", "From: " + remoteMessage.getFrom());

        // The data payload is checked first, so a message that carries both parts always follows
        // this branch.
        if (!remoteMessage.getData().isEmpty()) {
            Log.i("iamnifbs", "Message data payload: " + remoteMessage.getData());

            String imageUrl = remoteMessage.getData().get("image");
            String title = remoteMessage.getData().get("title");
            String bodyText = remoteMessage.getData().get("body");

            // A missing or empty image entry falls through to the plain text notification.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                new ImageNotificationTask(this, imageUrl, title, bodyText).execute();
                
            } else {
                // Without a notification part, the body from the data payload is shown.
                String messageBody = remoteMessage.getNotification() != null
                        ? remoteMessage.getNotification().getBody() : bodyText;
                sendNotification(messageBody);
            }
        } else if (remoteMessage.getNotification() != null) {

            // Reached only when the data map is empty; a message with neither part posts nothing.
            String messageBody = Objects.requireNonNull(remoteMessage.getNotification()).getBody();
            sendNotification(messageBody);
        }

    }

    public final void sendNotification(String messageBody) {
        Log.i("iaminnr", "sendNotification: " + messageBody);
        Intent intent = new Intent(this, CustomSplashActivity.class);
        // If CustomSplashActivity is already in the task, the activities above it are closed
        // instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // FLAG_IMMUTABLE is required when targeting Android 12 or later. With request code 0 and
        // the same intent each time, the existing PendingIntent is reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // On Oreo and later the channel's settings control the sound, so this only matters on
        // older versions.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelId = "fcm_default_channel";

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("Try Fantastic Font")
                .setContentText(messageBody)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Oreo and later a notification posted to a channel that doesn't exist is not
            // shown. Creating a channel whose ID already exists leaves its importance and sound as
            // they were.
            notificationManager.createNotificationChannel(NotificationChannelFactory.createDefaultChannel());
        }

        // The fixed ID 0 makes each new plain notification replace the previous one instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

}
