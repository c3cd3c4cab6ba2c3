/*
 * Handles internet dialog button presses, choosing by the which value fixed at construction: 0
 * opens Wi-Fi settings through the target, which must then be an EditThemesCustom, and any other
 * value dismisses the dialog.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import android.content.DialogInterface;

public final class InternetDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Object target;

    public InternetDialogClickListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int option) {
        switch (this.which) {
            case 0:
                ((EditThemesCustom) this.target).openWifiSettings();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
