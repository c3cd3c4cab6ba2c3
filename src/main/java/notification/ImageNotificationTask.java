/*
 * Posts a notification for a push message that carries an image. doInBackground downloads and
 * decodes the image on a worker thread, then onPostExecute builds and posts the notification on
 * the main thread. A failed download only drops the picture, so the notification still appears
 * with its text. Tapping it opens CustomSplashActivity.
 */
package notification;

import com.calrelia.stylishkeyboard.R;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import channel.NotificationChannelFactory;

import com.calrelia.themesManagmenet.CustomSplashActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A push message with an image: the image is loaded off the main thread, then the notification is
 * posted with it on the same channel, with the same tap action, as the plain one.
 */
public final class ImageNotificationTask extends AsyncTask<Void, Void, Bitmap> {
    private final Context context;
    private final String imageUrl;
    private final String title;
    private final String body;

    public ImageNotificationTask(Context context, String imageUrl, String title, String body) {
        // Keeping the application context means the task holds no reference to an activity while
        // the download runs.
        this.context = context.getApplicationContext();
        this.imageUrl = imageUrl;
        this.title = title;
        this.body = body;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null for data that is not an image, and onPostExecute
                // treats that like a failed download.
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Every failure, including a malformed URL, ends as a null image rather than an
            // exception.
            Log.e("ImageNotificationTask", "Image not loaded: " + imageUrl, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap image) {
        Intent intent = new Intent(context, CustomSplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "fcm_default_channel")
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // With no image, the text-only notification is posted unchanged.
        if (image != null) {
            builder.setLargeIcon(image).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel has to exist before notify is called; creating a channel that already exists
        // again has no effect.
        manager.createNotificationChannel(NotificationChannelFactory.createDefaultChannel());
        // The id is fixed at 0, so a newer message replaces the one still shown.
        manager.notify(0, builder.build());
    }
}
