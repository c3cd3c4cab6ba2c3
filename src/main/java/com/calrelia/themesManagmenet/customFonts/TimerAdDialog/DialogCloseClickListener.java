/*
 * Click handler that dismisses the dialog it was given, whatever index it was created with.
 */
package com.calrelia.themesManagmenet.customFonts.TimerAdDialog;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseClickListener implements View.OnClickListener {
    /**
     * Index set by the caller; every branch of onClick dismisses the dialog the same way.
     */
    public final int index;
    public final Dialog dialog;

    public DialogCloseClickListener(Dialog dialog, int i) {

        this.index = i;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        int i = this.index;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
                return;
        }
    }
}
