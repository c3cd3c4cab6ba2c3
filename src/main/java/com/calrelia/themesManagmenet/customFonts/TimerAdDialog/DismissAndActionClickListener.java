/*
 * Click handler that dismisses the dialog first and then calls onNotEnabled on the given listener,
 * so the dialog is closed before that action runs.
 */
package com.calrelia.themesManagmenet.customFonts.TimerAdDialog;

import android.app.Dialog;
import android.view.View;
import keyboard.KeyboardSetupListener;

public final class DismissAndActionClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final KeyboardSetupListener action;

    public DismissAndActionClickListener(Dialog dialog, KeyboardSetupListener action) {
        this.dialog = dialog;
        this.action = action;
    }

    public final void onClick(View v) {
        dialog.dismiss();
        action.onNotEnabled();
    }
}
