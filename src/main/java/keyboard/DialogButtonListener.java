/*
 * Click handler for a dialog's two buttons: it dismisses the dialog and then reports to the setup
 * listener, calling onNotEnabled for mode 0 and onEnabled for any other mode.
 */
package keyboard;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final KeyboardSetupListener keyboardSetupListener;

    public DialogButtonListener(Dialog dialog, KeyboardSetupListener keyboardSetupListener, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.keyboardSetupListener = keyboardSetupListener;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        KeyboardSetupListener keyboardSetupListener = this.keyboardSetupListener;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                // Dismissing first means the listener always runs with the dialog already closed.
                dialog.dismiss();
                keyboardSetupListener.onNotEnabled();
                return;
            default:
                dialog.dismiss();
                keyboardSetupListener.onEnabled();
                return;
        }
    }
}
