/*
 * Builds the settings activity fresh for each test, clicks its rows and checks the resulting
 * intent, dialog or keyboard sound. clicksOfAKeyPress starts a new keyboard service each time it
 * is called, swaps in an AudioManager that counts sound effects, binds an empty EditorInfo and
 * presses space. Each call therefore reflects the sound setting as it stands at that moment. In
 * the sound test the order matters: the first toggle turns clicking on, and the second turns it
 * off again.
 */
package app.keyboard.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.manageSettings.LoadSettinFragActivity;
import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The keyboard settings screen: its sound toggle decides whether the keyboard clicks, and its
 * rows start their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own freshly
     * resumed activity.
     */
    LoadSettinFragActivity activity = Robolectric.buildActivity(LoadSettinFragActivity.class).setup().get();

    /** Starts the keyboard as a new text field would, presses space, and counts its clicks. */
    int clicksOfAKeyPress() {
        // A new service each time, so the sound setting is read again when its input view starts.
        KeyboardIMEServices service = Robolectric.setupService(KeyboardIMEServices.class);
        service.onCreateInputView();
        int[] clicks = {0};
        // The override counts requests to play a sound instead of playing them; it is installed
        // after the input view has been created.
        service.audioManager = new AudioManager(service) {
            @Override
            public void playSoundEffect(int effect, float volume) {
                clicks[0]++;
            }
        };
        EditorInfo field = new EditorInfo();
        // The private field normally set when the service binds to a text field; onStartInputView
        // alone doesn't fill it here.
        ReflectionHelpers.setField(service, "mInputEditorInfo", field);
        service.onStartInputView(field, false);
        // Presses the space key code (32).
        service.onPress(' ');
        return clicks[0];
    }

    @Test
    public void soundToggleTurnsTheKeyboardClickOnAndOff() {
        activity.findViewById(R.id.toggle_sound1).performClick();
        // The first toggle turns sound on, so one press gives exactly one click; the second toggle
        // gives zero.
        assertEquals(1, clicksOfAKeyPress());
        activity.findViewById(R.id.toggle_sound1).performClick();
        assertEquals(0, clicksOfAKeyPress());
    }

    /**
     * Clicks a row and describes the intent it started. For an explicit intent this is its
     * component's class name; for an implicit one it is the action and the data joined by a space,
     * as in "android.intent.action.VIEW " followed by a link.
     */
    String started(int row) {
        activity.findViewById(row).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void rowsStartTheirScreens() {
        assertEquals("com.calrelia.themesManagmenet.manageSettings.FeedBackActivity", started(R.id.llContact));
        assertEquals("com.calrelia.updatedKeyboardView.keypad_activity.KeyboardLanguagesActivity", started(R.id.llOthers));
        assertEquals("android.intent.action.VIEW https://docs.example/privacy-policy", started(R.id.llPP));
        assertEquals("android.intent.action.VIEW https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit", started(R.id.llRate));
        activity.findViewById(R.id.llShare).performClick();
        // The share row starts a chooser, and EXTRA_INTENT holds the inner share intent. Its text
        // must carry the store link for this package.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
    }

    @Test
    public void pickedLanguageAsksThenRestartsFromTheSplash() {
        activity.findViewById(R.id.llLanguage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentView);
        // The dialog's view is a RecyclerView that has not been laid out, so the test creates and
        // binds row 0 by hand.
        RecyclerView list = (RecyclerView) fragment.languageDialog.getView();
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 0);
        // Picking the row updates the label and then opens a confirmation dialog.
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("(English)", fragment.languageLabel.getText().toString());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the choice restarts the app at the splash screen and finishes the settings
        // screen.
        confirm.findViewById(R.id.buttonYesCAD).performClick();
        assertEquals("com.calrelia.themesManagmenet.CustomSplashActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setAsDefaultOpensItsDialog() {
        activity.findViewById(R.id.llSetAsDefault).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof common.CustomDialog && dialog.isShowing());
        // The dialog's button dismisses it, so afterwards it must no longer be showing.
        dialog.findViewById(R.id.set_default_button).performClick();
        assertTrue(!dialog.isShowing());
    }
}
