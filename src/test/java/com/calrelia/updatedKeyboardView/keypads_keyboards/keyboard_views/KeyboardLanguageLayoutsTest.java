package com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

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

/** Languages ticked on the keyboard-languages screen, then switched to on the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardLanguageLayoutsTest {
    KeyboardIMEServices service;
    EditText field;

    /** Ticks Russian (29) and Greek (15) after the seeded English ones, and binds the keyboard to a text field. */
    void tickRussianAndGreekAndStart() {
        RecyclerView list = Robolectric.buildActivity(KeyboardLanguagesActivity.class).setup().get().languageRecyclerView;
        for (int position : new int[] {29, 15}) {
            list.scrollToPosition(position);
            idle();
            ((LanguageViewHolder) list.findViewHolderForAdapterPosition(position)).container.performClick();
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        service = Robolectric.setupService(KeyboardIMEServices.class);
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(field);
        screen.addView(service.onCreateInputView());
        activity.setContentView(screen);
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        ReflectionHelpers.setField(service, "mStartedInputConnection", field.onCreateInputConnection(info));
        ReflectionHelpers.setField(service, "mInputEditorInfo", info);
        service.onStartInputView(info, false);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the row of the keyboard's language list: 3 is Russian, 4 Greek. */
    void switchTo(int row) {
        service.inputView.findViewById(2131361987).performClick();
        idle();
        LanguageListAdapter adapter = (LanguageListAdapter) service.symbolRecycler.getAdapter();
        TextViewHolder holder = adapter.onCreateViewHolder(service.symbolRecycler, 0);
        adapter.onBindViewHolder(holder, row);
        holder.itemView.performClick();
        idle();
    }

    void press(int code) {
        service.onPress(code);
        service.onKey(code, new int[] {code});
        service.onRelease(code);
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

    @Test
    public void russianTypesCyrillicAndShiftGivesCapitals() {
        tickRussianAndGreekAndStart();
        switchTo(3);
        for (Keyboard.Key key : service.currentKeyboard.getKeys()) {
            if (key.y == 0) {
                press(key.codes[0]);
            }
        }
        // The empty field starts with a capital.
        assertEquals("Йцукенгшщзх", field.getText().toString());
        assertEquals("й ц у к е н г ш щ з х", firstRow());
        press(-1);
        // The key after shift on the third row: я.
        press(service.currentKeyboard.getKeys().get(23).codes[0]);
        assertEquals("ЙцукенгшщзхЯ", field.getText().toString());
    }

    @Test
    public void greekKeysTypeGreekLetters() {
        tickRussianAndGreekAndStart();
        switchTo(4);
        for (Keyboard.Key key : service.currentKeyboard.getKeys()) {
            if (key.codes[0] > 0 && key.codes[0] != ' ' && key.codes[0] != ',' && key.codes[0] != '.') {
                press(key.codes[0]);
            }
        }
        assertEquals(";Σερτυθιοπασδφγηξκλζχψωβνμ", field.getText().toString());
    }
}
