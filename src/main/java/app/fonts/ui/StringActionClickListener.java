/*
 * Click handler that passes its fixed string to a ResultPanel: mode 0 calls onPrimaryAction, and
 * any other mode calls onSecondaryAction.
 */
package app.fonts.ui;

import android.view.View;

import ui.ResultPanel;

public final class StringActionClickListener implements View.OnClickListener {
    public final ResultPanel callback;
    public final String value;
    public final int mode;

    public StringActionClickListener(ResultPanel callback, String value, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.callback.onPrimaryAction(this.value);
                break;
            default:
                this.callback.onSecondaryAction(this.value);
                break;
        }
    }

}
