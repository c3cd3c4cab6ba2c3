/*
 * Handles a click on a dialog button: it dismisses the dialog first, then reports the outcome to
 * the KeyboardSetupListener. Kinds 0 and 2 call onEnabled, while kind 1 and any other value call
 * onNotEnabled, so the caller chooses the outcome for each button by the kind it passes.
 */
package app.keyboard.themes;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.View;


import keyboard.KeyboardSetupListener;

public final class VideoAdDialogListener implements View.OnClickListener{
    public final int kind;
    public final Dialog dialog;
    public final KeyboardSetupListener callbacks;
    /**
     * The arguments come in the order dialog, callbacks, kind.
     */
    public VideoAdDialogListener(Dialog dialog, KeyboardSetupListener callbacks, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.callbacks = callbacks;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callbacks, "$videAdDialogCallbacks");
                // Dismissing before the callback means the dialog is already closed when onEnabled
                // runs.
                dialog.dismiss();
                callbacks.onEnabled();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callbacks, "$videAdDialogCallbacks");
                dialog.dismiss();
                // Kind 1 and the default branch both end in onNotEnabled.
                callbacks.onNotEnabled();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callbacks, "$videAdDialogCallbacks");
                dialog.dismiss();
                callbacks.onEnabled();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callbacks, "$videAdDialogCallbacks");
                dialog.dismiss();
                callbacks.onNotEnabled();
                break;
        }
    }
}
