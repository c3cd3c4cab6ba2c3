package com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.LanguageListAdapter;
import app.keyboard.TextViewHolder;
import app.language.LanguageViewHolder;

import com.calrelia.updatedKeyboardView.keypad_activity.KeyboardLanguagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Each keyboard language's own layout: ticked on the keyboard-languages screen, then switched to on the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardLanguageLayoutsTest {
    KeyboardIMEServicesTest keyboard = new KeyboardIMEServicesTest();
    KeyboardIMEServices service;
    EditText field;

    /** Ticks the languages at these positions after the seeded English ones, and binds the keyboard to a text field. */
    void tickAndStart(int... positions) {
        RecyclerView list = Robolectric.buildActivity(KeyboardLanguagesActivity.class).setup().get().languageRecyclerView;
        for (int position : positions) {
            list.scrollToPosition(position);
            idle();
            ((LanguageViewHolder) list.findViewHolderForAdapterPosition(position)).container.performClick();
        }
        // Bound to a text field as the keyboard's own tests bind it.
        keyboard.start(InputType.TYPE_CLASS_TEXT, 0);
        service = keyboard.service;
        field = keyboard.field;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the row of the keyboard's language list: 3 is the first ticked language, 4 the second. */
    void switchTo(int row) {
        service.inputView.findViewById(2131361987).performClick();
        idle();
        LanguageListAdapter adapter = (LanguageListAdapter) service.symbolRecycler.getAdapter();
        TextViewHolder holder = adapter.onCreateViewHolder(service.symbolRecycler, 0);
        adapter.onBindViewHolder(holder, row);
        holder.itemView.performClick();
        idle();
    }

    /** The labels of the top row of keys, which the keyboard shows. */
    String firstRow() {
        StringBuilder labels = new StringBuilder();
        for (Keyboard.Key key : service.currentKeyboard.getKeys()) {
            if (key.y == 0) {
                labels.append(key.label).append(' ');
            }
        }
        return labels.toString().trim();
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

    /** Presses the key of the current layout labelled label, as a tap on it does. */
    void pressLabel(String label) {
        for (Keyboard.Key key : service.currentKeyboard.getKeys()) {
            if (label.equals(String.valueOf(key.label))) {
                keyboard.press(key.codes[0]);
            }
        }
    }

    @Test
    public void russianTypesCyrillicWithCapitalsAndGreekTypesGreek() {
        tickAndStart(29, 15);
        switchTo(3);
        for (Keyboard.Key key : service.currentKeyboard.getKeys()) {
            if (key.y == 0) {
                keyboard.press(key.codes[0]);
            }
        }
        // The empty field starts with a capital.
        assertEquals("Йцукенгшщзх", field.getText().toString());
        assertEquals("й ц у к е н г ш щ з х", firstRow());
        keyboard.press(-1);
        // The key after shift on the third row: я.
        keyboard.press(service.currentKeyboard.getKeys().get(23).codes[0]);
        assertEquals("ЙцукенгшщзхЯ", field.getText().toString());
        field.setText("");
        // Greek, the second ticked language: each letter key types a Greek letter.
        switchTo(4);
        for (Keyboard.Key key : service.currentKeyboard.getKeys()) {
            if (key.codes[0] > 0 && key.codes[0] != ' ' && key.codes[0] != ',' && key.codes[0] != '.') {
                keyboard.press(key.codes[0]);
            }
        }
        assertEquals(";Σερτυθιοπασδφγηξκλζχψωβνμ", field.getText().toString());
    }

    @Test
    public void spanishTypesEnYeFromTheLongPressOfN() {
        tickAndStart(31);
        switchTo(3);
        // The first letter after the switch is a capital.
        typeFromPopup('n', "Ñ");
        typeFromPopup('n', "ñ");
        assertEquals("Ññ", field.getText().toString());
    }

    @Test
    public void turkishCapitalOfIIsTheDottedOne() {
        tickAndStart(36);
        switchTo(3);
        pressLabel("\u0130");
        pressLabel("i");
        assertEquals("\u0130i", field.getText().toString());
    }
}
