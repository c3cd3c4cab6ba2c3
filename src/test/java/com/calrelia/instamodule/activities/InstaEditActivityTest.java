/*
 * Exercises the story editor activity directly, with intents that carry asset paths. The first
 * test adds a text sticker, picks a font and saves, then runs the save screen from the intent the
 * editor started and checks that one PNG lands in Pictures/hilight. The second answers the gallery
 * pick with a file URI and waits for the background to be drawn. The third checks that the close
 * dialog's positive button keeps the editor open, while back followed by the negative button
 * finishes it.
 */
package com.calrelia.instamodule.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.instamodule.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.insta.InstaFragmentTest;

import stickers.TextSticker;

/**
 * The story editor: a wallpaper with its sticker, a text sticker in a chosen font, saved as a PNG;
 * a gallery picture as the background; leaving asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class InstaEditActivityTest {

    @Test
    public void textStickerInAFontIsSavedAsPngInPictures() {
        Intent intent = new Intent().putExtra("extra_wallpaper_path", "wallpaper_panda.webp").putExtra("extra_sticker_path", "sticker_heart.png");
        InstaEditActivity activity = Robolectric.buildActivity(InstaEditActivity.class, intent).setup().visible().get();
        // The wallpaper's sticker from the intent is the only one at first.
        assertEquals(1, activity.stickerView.stickers.size());

        activity.findViewById(R.id.edit_text_option).performClick();
        EditText input = activity.findViewById(R.id.edit_text_input);
        assertEquals(View.VISIBLE, input.getVisibility());
        // Typing updates the text sticker right away; there is no confirm step.
        input.setText("hi");
        TextSticker sticker = activity.textSticker;
        assertEquals("hi", sticker.text);
        // The text sticker is added after the wallpaper's sticker, at index 1.
        assertSame(sticker, activity.stickerView.stickers.get(1));

        // The grid lists the fonts last-added first: "font" is the fourth.
        RecyclerView fonts = activity.findViewById(R.id.edit_font_list);
        // The activity's layout pass doesn't lay out this list, so it is measured and laid out by
        // hand; otherwise no view holder would exist at position 3.
        fonts.measure(0, 0);
        fonts.layout(0, 0, 1000, 1000);
        fonts.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The check compares identity, so the sticker must hold the very Typeface object that
        // getFont returns for this font.
        assertSame(ResourcesCompat.getFont(activity, R.font.font), sticker.paint.getTypeface());

        activity.findViewById(R.id.edit_save).performClick();
        // Saving starts the save screen instead of writing the file itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstaSaveActivity.class.getName(), started.getComponent().getClassName());

        InstaSaveActivity save = Robolectric.buildActivity(InstaSaveActivity.class, started).setup().get();
        save.findViewById(R.id.save_text).performClick();
        // Lets any work the save click posted finish before the folder is listed.
        ShadowLooper.idleMainLooper();
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "hilight").listFiles();
        // Exactly one file, so the folder must start out empty in this test.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheBackground() throws Exception {
        InstaEditActivity activity = Robolectric.buildActivity(InstaEditActivity.class, new Intent()).setup().visible().get();
        activity.findViewById(R.id.edit_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A 4x4 red PNG written to a temp file serves as the picked picture.
        File picture = File.createTempFile("picked", ".png");
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView background = activity.findViewById(R.id.edit_wallpaper_image);
        assertNull(background.getDrawable());
        // Delivers the result to the same request the editor started, with the file's URI as its
        // data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Glide's crop to the view draws through a Canvas, which paints no pixels on this host.
        InstaFragmentTest.waitFor(() -> background.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void closeAsksFirstAndQuitLeavesWithoutSaving() {
        // Not made visible: only the dialogs and the finishing state are checked.
        InstaEditActivity activity = Robolectric.buildActivity(InstaEditActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.edit_close).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button dismisses the dialog and keeps the editor open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        // Back opens the same question again; its negative button quits without saving.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
