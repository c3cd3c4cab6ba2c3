/*
 * Handles clicks on InstaSaveActivity buttons, with the behaviour chosen by the action code given
 * at construction. Action 0 decodes the activity's imagePath into a bitmap, writes it as a PNG
 * into a hilight folder under the public Pictures directory, and asks the media scanner to index
 * the file; MediaScanCompletedListener takes over once the scan ends. Any other action behaves as
 * a back press. A failure at each stage shows a short toast instead of saving.
 */
package app.imagesave;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.calrelia.instamodule.activities.InstaSaveActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SaveImageClickListener implements View.OnClickListener {
    /**
     * 0 saves the image; every other value goes back.
     */
    public final int action;
    public final InstaSaveActivity activity;

    public SaveImageClickListener(InstaSaveActivity instaSaveActivity, int i) {
        this.action = i;
        this.activity = instaSaveActivity;
    }

    @Override
    public final void onClick(View v) {
        InstaSaveActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // With an empty path there is nothing to decode, so a toast is shown and the
                // activity is closed.
                if (activity.imagePath.length() > 0) {
                    Bitmap bitmap = BitmapFactory.decodeFile(activity.imagePath);
                    // decodeFile returns null when the file is missing or is not a decodable
                    // image, which leads to the load-failure toast.
                    if (bitmap != null) {
                        // Target folder "hilight" under the public Pictures directory
                        StringBuilder builder = new StringBuilder();
                        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        // If the Pictures directory is null, append(null) writes the text "null",
                        // so the path becomes the relative "null/hilight/".
                        String folderPath = builder.append(
                                picturesDir != null ? picturesDir.getAbsolutePath() : null).append("/hilight/").toString();
                        File folder = new File(folderPath);
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        // The millisecond timestamp gives each save its own name of the form
                        // image_<millis>.png.
                        String fileName = "image_" + System.currentTimeMillis() + ".png";
                        File imageFile = new File(folder, fileName);
                        try {
                            FileOutputStream stream = new FileOutputStream(imageFile);
                            // PNG is lossless, so the quality value of 100 has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.flush();
                            stream.close();
                            // The scan starts only after the stream is closed, so the scanner sees
                            // the complete file; the null MIME type lets the scanner infer the
                            // type from the extension.
                            MediaScannerConnection.scanFile(activity, new String[]{imageFile.getAbsolutePath()}, null,
                                    new MediaScanCompletedListener(activity, folderPath));
                        } catch (IOException e) {
                            // Any write failure, including a folder that mkdirs could not create,
                            // ends here with a toast and no scan.
                            e.printStackTrace();
                            Toast.makeText(activity, "Failed to save image", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "Failed to load image", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Image path is empty", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
