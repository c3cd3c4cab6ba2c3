/*
 * Handles a click by dismissing the dialog it was built with; both switch branches run the same
 * not-null check and dismiss, so the kind value does not change the outcome.
 */
package app.keyboard.themes;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.View;


public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    /**
     * Dialog comes first and kind second in the arguments.
     */
    public DialogDismissListener(Dialog dialog ,int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        switch(kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
        }
    }
}
