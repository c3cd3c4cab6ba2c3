package com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.keyboard.LanguageListAdapter;
import app.keyboard.TextViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

/** The Latin-script keyboard languages' own layouts. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardLanguageLayoutsTest {
    KeyboardIMEServices service;
    EditText field;

    /** The keyboard in a text field, switched from its language panel to the second ticked language. */
    void switchTo(String ticked) {
        // As the keyboard-languages screen stores the ticked rows: "name.position".
        RuntimeEnvironment.getApplication().getSharedPreferences("THEME_PREFS", 0).edit()
                .putString("SelectedLanguages", "[\"English.0\",\"" + ticked + "\"]").commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        service = Robolectric.setupService(KeyboardIMEServices.class);
        LinearLayout screen = new LinearLayout(activity);
        screen.addView(field);
        screen.addView(service.onCreateInputView());
        activity.setContentView(screen);
        field.requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
        EditorInfo info = new EditorInfo();
        ReflectionHelpers.setField(service, "mStartedInputConnection", field.onCreateInputConnection(info));
        ReflectionHelpers.setField(service, "mInputEditorInfo", info);
        service.onStartInputView(info, false);
        idle();
        service.inputView.findViewById(2131361987).performClick();
        LanguageListAdapter adapter = (LanguageListAdapter) service.symbolRecycler.getAdapter();
        TextViewHolder row = adapter.onCreateViewHolder(service.symbolRecycler, 0);
        adapter.onBindViewHolder(row, 1);
        row.itemView.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses the key of code base and taps the popup's key labelled letter. */
    void typeFromPopup(int base, String letter) {
        // Drawn first, as the screen is before a touch.
        service.keyboardView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 800, android.graphics.Bitmap.Config.ARGB_8888)));
        for (Keyboard.Key key : service.currentKeyboard.getKeys()) {
            if (key.codes[0] == base) {
                service.keyboardView.onLongPress(key);
            }
        }
        KeyboardView popup = ReflectionHelpers.getField(service.keyboardView, "mMiniKeyboard");
        KeyboardView.OnKeyboardActionListener tap = ReflectionHelpers.getField(popup, "mKeyboardActionListener");
        for (Keyboard.Key key : popup.getKeyboard().getKeys()) {
            if (letter.equals(key.label.toString())) {
                tap.onKey(key.codes[0], key.codes);
            }
        }
        idle();
    }

    @Test
    public void spanishTypesEnYeFromTheLongPressOfN() {
        switchTo("Spanish.31");
        // The first letter after the switch is a capital.
        typeFromPopup('n', "Ñ");
        typeFromPopup('n', "ñ");
        assertEquals("Ññ", field.getText().toString());
    }

    /** Presses the key of the current layout labelled label, as a tap on it does. */
    void press(String label) {
        for (Keyboard.Key key : service.currentKeyboard.getKeys()) {
            if (label.equals(String.valueOf(key.label))) {
                service.onPress(key.codes[0]);
                service.onKey(key.codes[0], key.codes);
                service.onRelease(key.codes[0]);
            }
        }
        idle();
    }

    @Test
    public void turkishCapitalOfIIsTheDottedOne() {
        switchTo("Turkish.36");
        press("\u0130");
        press("i");
        assertEquals("\u0130i", field.getText().toString());
    }
}
