/*
 * One click listener class serves several buttons: an action code fixed at construction picks the
 * behavior, and two untyped objects supply what that behavior acts on. The objects are cast only
 * inside onClick, so each action code must be paired with matching types, or the click throws
 * ClassCastException.
 */
package app.ui;

import app.keypad.HelpDialogController;

import app.fonts.ui.DecorationAdapter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calrelia.stylishkeyboard.ReadyKeyboardActivity;

public final class KeyboardClickListener implements View.OnClickListener {

    /**
     * An EditText for action 0, a help text string for action 1, and a Dialog for any other
     * action.
     */
    private final Object secondary;
    /**
     * The ReadyKeyboardActivity for action 0, a DecorationAdapter for action 1, and unread
     * otherwise.
     */
    private final Object primary;
    private final int action;

    public KeyboardClickListener(int action, Object primary, Object secondary) {
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Action 0 adds the typed text to the list, 1 shows the help dialog, anything else dismisses a dialog.
    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (action) {
            case 0: {
                EditText editText = (EditText) secondary;
                // Empty input shows a toast instead of adding an item; the field is cleared in
                // both cases.
                boolean isEmpty = editText.getText().toString().equals("");
                ReadyKeyboardActivity activity = (ReadyKeyboardActivity) primary;
                if (!isEmpty) {
                    activity.textItems.add(editText.getText().toString());
                    // Scrolls to the new last item, at index size minus one, before telling the
                    // adapter that the data changed.
                    activity.recyclerView.scrollToPosition(activity.textItems.size() - 1);
                    activity.textAdapter.notifyDataSetChanged();
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, "Please Type Some Thing !", 0).show();
                }
                editText.setText("");
                return;
            }
            case 1:
                new HelpDialogController().showHelpDialog(((DecorationAdapter) primary).context, (String) secondary);
                return;
            default:
                ((Dialog) secondary).dismiss();
                return;
        }
    }

}
