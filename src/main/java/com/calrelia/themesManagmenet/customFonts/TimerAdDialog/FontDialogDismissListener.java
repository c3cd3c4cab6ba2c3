/*
 * Clears the dialog's shown flag whenever the timer dialog closes, so later timer ticks stop
 * writing to its views.
 */
package com.calrelia.themesManagmenet.customFonts.TimerAdDialog;

import android.content.DialogInterface;
import android.util.Log;

public final class FontDialogDismissListener implements DialogInterface.OnDismissListener {

    public final FontTimerAdDialog fontDialog;

    public final void onDismiss(DialogInterface dialog) {
        Log.i("iamintrt", " ontick updateDialogTimer onDismiss = ");
        fontDialog.isFontDialogSown = false;
    }

    public FontDialogDismissListener(FontTimerAdDialog fontDialog) {
        this.fontDialog = fontDialog;
    }
}
