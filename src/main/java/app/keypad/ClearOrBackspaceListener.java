/*
 * Edits an EditText on click: mode 0 removes the last character, and any other mode empties the
 * field.
 */
package app.keypad;

import android.view.View;
import android.widget.EditText;

public final class ClearOrBackspaceListener implements View.OnClickListener {
    public final int mode;
    public final EditText editText;

    public ClearOrBackspaceListener(EditText editText, int mode) {
        this.mode = mode;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        EditText editText = this.editText;
        switch (mode) {
            case 0:
                int length = editText.getText().length();
                // Guards empty text, where delete(-1, 0) would throw; for "abc" it deletes range 2
                // to 3, leaving "ab".
                if (length > 0) {
                    editText.getText().delete(length - 1, length);
                }
                return;
            default:
                editText.getText().clear();
                return;
        }
    }
}
