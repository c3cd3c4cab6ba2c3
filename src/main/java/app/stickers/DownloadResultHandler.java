/*
 * A one-argument callback whose behavior is set by mode. Mode 0 shows download progress in a bar
 * and a text and, at 100, hides both, dismisses the controller's dialog and shows a toast. Other
 * modes cast the argument to Throwable and pass it to the second invoke. There, the default mode
 * hands an undelivered channel element to a callback and reports any exception it raised to the
 * coroutine context's handler. The three argument fields hold different types depending on mode.
 */
package app.stickers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import kotlinx.coroutines.internal.UndeliveredElementException;


import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;

public final class DownloadResultHandler extends Lambda implements Function1 {
    /**
     * Picks the branch in both invoke methods; 0 is the progress mode built by the download click
     * listener.
     */
    public final int mode;
    /**
     * Held as Object and cast per mode: in mode 0 the progress bar, percent text and dialog
     * controller; in the default mode the callback, element and coroutine context.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DownloadResultHandler(final Object firstArg, final Object secondArg, Object o, int mode) {
        super(1);
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = o;
    }

    @Override
    public final Object invoke(final Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                // Progress update; closes the dialog once all files are saved
                final int progress = ((Number)object).intValue();
                final ProgressBar progressBar = (ProgressBar)this.firstArg;
                progressBar.setProgress(progress);
                final TextView textView = (TextView)this.secondArg;
                textView.setText(progress + "%");
                // Only exactly 100 closes the dialog; the float-then-int conversion reaches 100
                // when the counter equals the total.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    final HighlightDialogController thirdArg = (HighlightDialogController)this.thirdArg;
                    final AppCompatDialog dialog = thirdArg.dialog;
                    // dialog is a late-set field; null here raises the uninitialized-property
                    // error instead of skipping the dismissal.
                    if (dialog != null) {
                        dialog.dismiss();
                        Toast.makeText(thirdArg.activity, "Images Save To Gallery", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        // Unreachable after the helper throws; it only tells the compiler this
                        // branch ends.
                        throw null;
                    }
                }
                return unit;
            }
            case 1: {
                this.invoke((Throwable)object);
                return unit;
            }
            default: {
                this.invoke((Throwable)object);
                return unit;
            }
        }
    }

    public final void invoke(final Throwable t) {
        final int mode = this.mode;
        final Object thirdArg = this.thirdArg;
        final Object secondArg = this.secondArg;
        final Object firstArg = this.firstArg;
        switch (mode) {
            default: {
                final Function1 callback = (Function1)firstArg;
                final CoroutineContext context = (CoroutineContext)thirdArg;
                // Runs the callback on secondArg and returns any exception it threw, wrapped,
                // instead of letting it propagate.
                final UndeliveredElementException exception = OnUndeliveredElementKt.callUndeliveredElementCatchingException(callback, secondArg, null);
                if (exception != null) {
                    // A failing callback is reported through the context's exception handler
                    // rather than thrown to this caller.
                    CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
                }
                return;
            }
            case 1: {
                if (firstArg != BufferedChannelKt.getCHANNEL_CLOSED()) {
                    final Function1 elementCallback = ((BufferedChannel)secondArg).onUndeliveredElement;
                    if (thirdArg != null) {
                        throw new ClassCastException();
                    }
                    throw null;
                }
                return;
            }
        }
    }
}
