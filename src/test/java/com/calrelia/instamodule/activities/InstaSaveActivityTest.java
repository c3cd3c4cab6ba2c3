/*
 * Starts the save screen with and without an "image_path" extra. Given a 4x4 red PNG, one click on
 * save must leave a single file named image_ followed by digits and .png in Pictures/hilight,
 * still red when decoded. Without the extra, the click shows a toast and finishes the activity.
 */
package com.calrelia.instamodule.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.calrelia.instamodule.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The story save screen: the edited story goes into Pictures/hilight as a PNG. */
@RunWith(RobolectricTestRunner.class)
public class InstaSaveActivityTest {

    @Test
    public void savesTheStoryAsPngInPictures() throws Exception {
        File story = File.createTempFile("story", ".png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(story)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        InstaSaveActivity activity = Robolectric.buildActivity(InstaSaveActivity.class, new Intent().putExtra("image_path", story.getPath())).setup().get();
        activity.findViewById(R.id.save_text).performClick();

        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "hilight").listFiles();
        assertEquals(1, saved.length);
        // The digits are checked only as a pattern, because their value isn't fixed.
        assertTrue(saved[0].getName().matches("image_\\d+\\.png"));
        // PNG is lossless, so pixel (1, 1) must still be exactly red after the copy.
        assertEquals(Color.RED, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(1, 1));
    }

    @Test
    public void withoutAnImageItSaysSoAndCloses() {
        // No extra is given, so the image path is missing.
        InstaSaveActivity activity = Robolectric.buildActivity(InstaSaveActivity.class).setup().get();
        activity.findViewById(R.id.save_text).performClick();
        assertEquals("Image path is empty", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
