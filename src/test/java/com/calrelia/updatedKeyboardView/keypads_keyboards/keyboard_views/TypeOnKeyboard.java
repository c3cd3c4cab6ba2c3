package com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the keyboard service on Robolectric bound to a text field of the input type -Dfield
 * (text, multiline, search, email, uri, password, number, phone, date; default text), presses the
 * keys -Dkeys (separated by spaces: one character types it; shift, caps, del, enter, space, 123,
 * sym, abc, .com, emoji, or a key code), and prints what the field then holds. Not part of the
 * test run.
 */
@RunWith(RobolectricTestRunner.class)
public class TypeOnKeyboard {
    static final Map<String, int[]> FIELDS = new HashMap<>();
    static final Map<String, Integer> KEYS = new HashMap<>();

    static {
        FIELDS.put("text", new int[]{InputType.TYPE_CLASS_TEXT, 0});
        FIELDS.put("multiline", new int[]{InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 0});
        FIELDS.put("search", new int[]{InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEARCH});
        FIELDS.put("email", new int[]{InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 0});
        FIELDS.put("uri", new int[]{InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, 0});
        FIELDS.put("password", new int[]{InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0});
        FIELDS.put("number", new int[]{InputType.TYPE_CLASS_NUMBER, 0});
        FIELDS.put("phone", new int[]{InputType.TYPE_CLASS_PHONE, 0});
        FIELDS.put("date", new int[]{InputType.TYPE_CLASS_DATETIME, 0});
        KEYS.put("shift", -1);
        KEYS.put("caps", -978903);
        KEYS.put("del", -5);
        KEYS.put("enter", -4);
        KEYS.put("space", 32);
        KEYS.put("123", -6003);
        KEYS.put("sym", -6002);
        KEYS.put("abc", -2830);
        KEYS.put(".com", -5242);
        KEYS.put("emoji", -5000);
    }

    @Test
    public void type() {
        int[] field = FIELDS.get(System.getProperty("field", "text"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText text = new EditText(activity);
        text.setInputType(field[0]);
        text.setImeOptions(field[1]);
        text.setOnEditorActionListener((view, action, event) -> {
            // Enter's own key event (IME_NULL) is left to the field, which writes its newline.
            if (action == EditorInfo.IME_NULL) {
                return false;
            }
            System.out.println("Editor action: " + action);
            return true;
        });
        KeyboardIMEServices service = Robolectric.setupService(KeyboardIMEServices.class);
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(text);
        screen.addView(service.onCreateInputView());
        activity.setContentView(screen);
        // Key events (enter, arrows) reach the field once it has the focus of a focused window, as on a device.
        text.requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(text.getViewRootImpl())).callWindowFocusChanged(true);
        EditorInfo info = new EditorInfo();
        ReflectionHelpers.setField(service, "mStartedInputConnection", text.onCreateInputConnection(info));
        ReflectionHelpers.setField(service, "mInputEditorInfo", info);
        service.onStartInputView(info, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
            if (key.isEmpty()) {
                continue;
            }
            int code = KEYS.containsKey(key) ? KEYS.get(key) : key.length() == 1 ? key.charAt(0) : Integer.parseInt(key);
            service.onPress(code);
            service.onKey(code, new int[]{code});
            service.onRelease(code);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Field holds: \"" + text.getText() + "\"");
    }
}
