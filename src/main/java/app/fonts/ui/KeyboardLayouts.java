/*
 * A long-press listener whose kind selects the action. Only kind 1 does anything: it empties the
 * decoration fragment's input field.
 */
package app.fonts.ui;

import android.view.View;

/**
 * Long press on a fonts page's backspace: kind 1 clears the decorations input.
 */
public final class KeyboardLayouts implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public KeyboardLayouts(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 1: {
                TextDecorationFragment fragment = (TextDecorationFragment) target;
                fragment.inputField.getText().clear();
                break;
            }
        }
        // Returning false leaves the long press unconsumed for every kind.
        return false;
    }
}
