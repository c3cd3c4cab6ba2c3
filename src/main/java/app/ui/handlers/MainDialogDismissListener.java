/*
 * Reacts to a MainActivity dialog closing, based on back_clickcnt. The back-dialog buttons reset
 * that count to 0 before dismissing, so their dismissals pass through here without effect.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.util.Log;

import com.calrelia.themesManagmenet.MainActivity;

public final class MainDialogDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final MainActivity activity;

    public MainDialogDismissListener(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(final DialogInterface dialogInterface) {
        switch (this.action) {
            case 0:
                Log.i("iaminft", " onDismiss exit = " + this.activity.back_clickcnt);
                // Action 0 finishes the activity once any back press is counted, that is 1 or
                // more.
                if (this.activity.back_clickcnt >= 1) {
                    this.activity.finish();
                }
                return;
            default:
                Log.i("iaminft", " onDismiss  = " + this.activity.back_clickcnt);
                // Other actions reopen the exit dialog only when exactly one back press is
                // counted. At 0, or at 2 and above, nothing happens.
                if (this.activity.back_clickcnt == 1) {
                    this.activity.showExitDialog();

                }
        }
    }
}
