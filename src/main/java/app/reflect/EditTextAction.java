package app.reflect;

import android.widget.EditText;

import app.styles.FontSelectListener;

/**
 * One callback object for several callers; kind picks the behaviour and how target is read.
 * Kind 2: a tapped emoji goes into the EditText at its cursor.
 */
public final class EditTextAction implements FontSelectListener {
    public final int kind;
    public final Object target;

    public EditTextAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSelect(String text) {
        switch (kind) {
            case 2: {
                EditText editText = (EditText) target;
                editText.getText().insert(Math.max(editText.getSelectionStart(), 0), text);
                break;
            }
        }
    }
}
