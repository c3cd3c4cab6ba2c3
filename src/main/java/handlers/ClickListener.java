package handlers;

import android.view.View;

import app.keypad.HelpDialogController;

/**
 * One click handler for several screens, chosen by kind: 4 closes the keypad help dialog.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                HelpDialogController controller = (HelpDialogController) target;
                controller.dialog.dismiss();
                break;
            }
        }
    }
}
