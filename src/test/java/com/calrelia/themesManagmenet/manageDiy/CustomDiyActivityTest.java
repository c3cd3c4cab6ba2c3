/*
 * Drives the DIY keyboard editor under Robolectric: picks in its theme grids and sliders, saving
 * through the watch-ad button, and the values that the save leaves in shared prefs. Each helper
 * waits with ThemeServers.await for asynchronous work, and save clears OverlayAlfa first so that
 * the key's return marks the save as done. One test feeds a gallery picture through a pick result
 * and checks that the keyboard service draws it. Another covers the offline and unlock buttons of
 * the save dialog.
 */
package com.calrelia.themesManagmenet.manageDiy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.serverManagement.apiRequestResponse.ThemeServers;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;
import com.calrelia.themesManagmenet.manageDiy.fragments.DummyKeyboardView;
import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import adapters.ThemeAdapter;
import prefs.SharedPrefsData;

@RunWith(RobolectricTestRunner.class)
public class CustomDiyActivityTest {

    /**
     * Waits until the grid has bound a holder at this position, since the list fills
     * asynchronously, then clicks its item view.
     */
    static void tap(RecyclerView grid, int position) throws Exception {
        ThemeServers.await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * setProgress alone does not call onStopTrackingTouch, so the listener is called directly, as
     * a finished drag would.
     */
    static void slide(SeekBar slider, int progress) {
        slider.setProgress(progress);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
    }

    /**
     * Removing OverlayAlfa first means the wait can only end once this save writes it again;
     * confirm opens the save dialog and its watch-ad button saves.
     */
    static void save(CustomDiyActivity activity) throws Exception {
        activity.prefs.editor.remove("OverlayAlfa").commit();
        activity.confirmButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnWatchAdTheme).performClick();
        ThemeServers.await(() -> activity.prefs.preferences.contains("OverlayAlfa"));
    }

    @Test
    public void keyColourButtonBackgroundAndHalfAlphaAreSavedAfterTheAdAndKeptBySavingAgain() throws Exception {
        CustomDiyActivity.isActiveDiy = true;
        CustomDiyActivity activity = Robolectric.buildActivity(CustomDiyActivity.class).setup().get();
        // Each fragment's view must exist before its list or sliders are touched.
        ThemeServers.await(() -> activity.confirmButton != null && activity.themeGridFragment.getView() != null
                && activity.drawableThemesFragment.getView() != null && activity.buttonStyleFragment.getView() != null
                && activity.secondaryThemeFragment.getView() != null);
        assertEquals(5, activity.pagerAdapter.getCount());

        // Position 2 of the theme grid, 3 of the drawable themes and 4 of the secondary themes are
        // the sources of the saved red text colour, btn04 button and blue background checked
        // below.
        tap(activity.themeGridFragment.recyclerView, 2);
        tap(activity.drawableThemesFragment.recyclerView, 3);
        tap(activity.secondaryThemeFragment.recyclerView, 4);
        // The preview's next frame takes the picked background colour.
        activity.dummyKeyboard.draw(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // Slider values map to saved ones as asserted below: alpha 50 gives 127, width 100 gives
        // 10 and height 25 gives -5.
        slide(activity.buttonStyleFragment.alphaSeekBar, 50);
        slide(activity.buttonStyleFragment.widthSeekBar, 100);
        slide(activity.buttonStyleFragment.heightSeekBar, 25);
        assertTrue(activity.confirmButton.isEnabled());
        assertEquals(127, DummyKeyboardView.buttonAlpha);

        save(activity);
        SharedPrefsData prefs = new SharedPrefsData(activity);
        // The btn04 drawable is looked up by name to get the id that ThemeKbBtn must hold.
        int button = activity.getResources().getIdentifier("btn04", "drawable", activity.getPackageName());
        assertEquals(ThemeAdapter.colors[2], prefs.preferences.getInt("KbThemeBtnTxtColor", 0));
        assertEquals(Color.RED, ThemeAdapter.colors[2]);
        assertEquals(button, prefs.preferences.getInt("ThemeKbBtn", 0));
        assertEquals("no", prefs.preferences.getString("ThemeBtnByteArray", ""));
        assertEquals(127, prefs.preferences.getInt("setBtnsAlfa", 0));
        assertEquals(10, prefs.preferences.getInt("setBtnsWidth", 0));
        assertEquals(-5, prefs.preferences.getInt("setBtnsHeight", 0));
        // A colour background is kept as KbBgColor while the background entry stays "no".
        assertEquals("no", prefs.getKeyboardBackground());
        assertEquals(Color.BLUE, prefs.preferences.getInt("KbBgColor", 0));

        // Opened again and saved with no change, the editor keeps what it read.
        CustomDiyActivity again = Robolectric.buildActivity(CustomDiyActivity.class).setup().get();
        ThemeServers.await(() -> again.confirmButton != null);
        // The reopened editor is refreshed and saved untouched, so every value read back must be
        // the one first saved.
        again.refreshKeyboardView();
        save(again);
        assertEquals(Color.RED, prefs.preferences.getInt("KbThemeBtnTxtColor", 0));
        assertEquals(button, prefs.preferences.getInt("ThemeKbBtn", 0));
        assertEquals(Color.BLUE, prefs.preferences.getInt("KbBgColor", 0));
        assertEquals(127, prefs.preferences.getInt("setBtnsAlfa", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGalleryPictureDimmedByTheOverlayIsSavedAsTheBackgroundAndDrawnByTheKeyboard() throws Exception {
        CustomDiyActivity.isActiveDiy = true;
        CustomDiyActivity activity = Robolectric.buildActivity(CustomDiyActivity.class).setup().get();
        ThemeServers.await(() -> activity.confirmButton != null && activity.backgroundFragment.getView() != null);
        // An 8x8 green PNG is registered for a media URI so the content resolver returns it when
        // the editor opens the picked picture.
        Bitmap green = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        green.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));

        activity.backgroundFragment.getView().findViewById(R.id.custom_bg).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result is delivered as if the picker had returned that URI.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(activity.confirmButton.isEnabled());
        // Alpha progress 40 is saved as OverlayAlfa 102.
        activity.backgroundFragment.alphaSeekBar.setProgress(40);

        save(activity);
        SharedPrefsData prefs = new SharedPrefsData(activity);
        // The picture is written to temp_mypic.jpg in the app's files directory, and that path
        // becomes the background.
        assertEquals(new File(activity.getFilesDir(), "temp_mypic.jpg").getAbsolutePath(), prefs.getKeyboardBackground());
        assertTrue(new File(prefs.getKeyboardBackground()).length() > 0);
        assertEquals(102, prefs.preferences.getInt("OverlayAlfa", 0));
        // The keyboard, bound under native graphics, draws that (green) picture under the overlay.
        KeyboardIMEServices keyboard = Robolectric.setupService(KeyboardIMEServices.class);
        keyboard.onCreateInputView();
        EditorInfo field = new EditorInfo();
        // The service's mInputEditorInfo field is set by reflection before onStartInputView, which
        // is then called with the same object.
        ReflectionHelpers.setField(keyboard, "mInputEditorInfo", field);
        keyboard.onStartInputView(field, false);
        int drawn = ((BitmapDrawable) keyboard.keyboardBgImage.getDrawable()).getBitmap().getPixel(1, 1);
        assertTrue(Color.red(drawn) < 6 && Color.green(drawn) > 249 && Color.blue(drawn) < 6); // the saved JPEG may shift it a little
        // The overlay is black at the saved alpha of 102.
        assertEquals(Color.argb(102, 0, 0, 0), ((ColorDrawable) keyboard.overlayImage.getBackground()).getColor());

        // Opened again, a background colour picked replaces the picture.
        CustomDiyActivity again = Robolectric.buildActivity(CustomDiyActivity.class).setup().get();
        ThemeServers.await(() -> again.confirmButton != null && again.secondaryThemeFragment.getView() != null);
        // Position 4 of the secondary themes is the blue colour seen in the first test.
        tap(again.secondaryThemeFragment.recyclerView, 4);
        again.dummyKeyboard.draw(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        save(again);
        assertEquals("no", prefs.getKeyboardBackground());
        assertEquals(Color.BLUE, prefs.preferences.getInt("KbBgColor", 0));
    }

    @Test
    public void offlineTheSaveAdAsksForTheInternetAndUnlockOpensThePaywall() throws Exception {
        CustomDiyActivity.isActiveDiy = true;
        CustomDiyActivity activity = Robolectric.buildActivity(CustomDiyActivity.class).setup().get();
        ThemeServers.await(() -> activity.confirmButton != null);
        activity.refreshKeyboardView();
        // A null active network makes the editor see no connection.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Removing OverlayAlfa lets its absence below show that nothing was saved.
        activity.prefs.editor.remove("OverlayAlfa").commit();

        activity.confirmButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAdTheme).performClick();
        // Offline, the watch-ad button shows an alert with this title instead of saving.
        assertEquals("Ad is Not Loaded.Please Check your internet.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(activity.prefs.preferences.contains("OverlayAlfa"));

        activity.confirmButton.performClick();
        // A second confirm opens the dialog again, and its unlock button opens the remove-ads
        // subscription screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUnlockAdTheme).performClick();
        assertEquals(ActivitySubscriptionRemoveAds.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
