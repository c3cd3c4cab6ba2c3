/*
 * Click handler that opens the fragment's timer ad dialog by calling manageAdDg with a null
 * argument.
 */
package app.fonts.ui;

import android.view.View;

import com.calrelia.themesManagmenet.customFonts.TimerAdDialog.FontTimerAdDialog;

public final class AdDialogClickListener implements View.OnClickListener{

    public final AllFontsFragment fragment;

    public AdDialogClickListener(AllFontsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        AllFontsFragment customActivity1 = fragment;
        // Read at click time. The dialog is created only for non-purchased users, and this
        // listener is attached only in that same branch.
        FontTimerAdDialog fontTimerAdDialog1 = customActivity1.timerAdDialog;

        fontTimerAdDialog1.manageAdDg(null);

    }

}
