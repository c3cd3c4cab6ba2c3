/*
 * Click handler that only dismisses the dialog it was given, with no other side effect.
 */
package com.calrelia.themesManagmenet.customFonts.TimerAdDialog;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
    }
}
