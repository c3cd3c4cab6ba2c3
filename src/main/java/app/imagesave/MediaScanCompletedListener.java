/*
 * Receives the media scanner's completion callback after an image is saved and posts a Runnable,
 * built from the activity and the saved folder path, onto the UI thread. The scanned path and URI
 * passed to the callback are ignored.
 */
package app.imagesave;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.calrelia.instamodule.activities.InstaSaveActivity;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final InstaSaveActivity activity;
    /**
     * Folder the image was written to, as built by SaveImageClickListener, so it ends with
     * "/hilight/".
     */
    public final String folderPath;

    public MediaScanCompletedListener(InstaSaveActivity instaSaveActivity, String str) {
        this.activity = instaSaveActivity;
        this.folderPath = str;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Activity activity = this.activity;
        // Continue on the UI thread once the scan has finished
        activity.runOnUiThread(new androidx.constraintlayout.motion.widget.a_2(29, activity, this.folderPath));
    }
}
