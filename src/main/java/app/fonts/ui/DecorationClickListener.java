/*
 * Handles clicks for the decoration screen's buttons, choosing the behaviour from the action code
 * fixed at construction. Code 0 builds and shows a popup with an emoji grid and clear and
 * backspace buttons, all wired to the fragment's input field. Any other code deletes the last
 * character of that field. The fragment's hostActivity and inputField are read when the click
 * happens, so both must be set before the first click.
 */
package app.fonts.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bios.ItemAdapter;
import dialogs.PopupDialog;
import app.keypad.ClearOrBackspaceListener;
import app.keypad.HelpDialogController;
import app.keypad.RadioModeListener;
import app.reflect.EditTextAction;

import java.util.Objects;
import com.calrelia.stylishkeyboard.R;

public final class DecorationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the emoji popup, and every other value acts as
     * backspace.
     */
    public final int action;
    public final TextDecorationFragment fragment;

    public DecorationClickListener(TextDecorationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TextDecorationFragment fragment = this.fragment;
        switch (action) {
            case 0:
                Activity activity = fragment.hostActivity;
                EditText inputField = fragment.inputField;
                // Inflating with a null parent means the layout's root layout parameters are not
                // applied. The dialog then sizes the view itself.
                final View dialogView = LayoutInflater.from(activity).inflate(R.layout.keyboard_textbox, null);
                final PopupDialog dialog = new PopupDialog(activity, R.style.DialogStyle);
                dialog.setContentView(dialogView);
                ImageButton clearText;
                clearText = (ImageButton)dialogView.findViewById(R.id.clearText);
                // Both buttons share one input field and differ only by code: 0 for clearText here
                // and 1 for emojiback below.
                clearText.setOnClickListener(new ClearOrBackspaceListener(inputField, 0));
                clearText = (ImageButton)dialogView.findViewById(R.id.emojiback);
                clearText.setOnClickListener(new ClearOrBackspaceListener(inputField, 1));
                RadioGroup radioGroup = (RadioGroup)dialogView.findViewById(R.id.radio_group);
                radioGroup.check(R.id.radio1);
                RecyclerView recyclerView = (RecyclerView)dialogView.findViewById(R.id.emoj_grid);
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
                radioGroup.setOnCheckedChangeListener(new RadioModeListener(activity, inputField, recyclerView));
                // Fills the five-column grid from the emojis string resource after it is split by
                // HelpDialogController.splitWords. Each tap goes through EditTextAction with code
                // 2 on the same input field.
                recyclerView.setAdapter(new ItemAdapter(activity, HelpDialogController.splitWords(activity.getString(R.string.emojis)), new EditTextAction(inputField,2)));
                Window window = dialog.getWindow();
                // Throws NullPointerException here rather than at setDimAmount if the dialog has
                // no window.
                Objects.requireNonNull(window);
                // A dim amount of 0 leaves the screen behind the popup undimmed.
                window.setDimAmount(0.0F);
                dialog.show();
                break;
            case 1:
            default:
                int currentLength = fragment.inputField.getText().length();
                // The guard skips empty text, where delete(-1, 0) would throw. For example, "abc"
                // has length 3, so delete(2, 3) leaves "ab".
                if (currentLength > 0) {
                    fragment.inputField.getText().delete(currentLength - 1, currentLength);
                }
                break;
        }
    }
}
