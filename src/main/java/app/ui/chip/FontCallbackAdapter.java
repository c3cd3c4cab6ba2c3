/*
 * Sends font load results to one of two targets, chosen by kind: 0 expects a Chip, any other value
 * a FontRequestHolder. For a chip, a retrieved font re-sets its text and requests layout and a
 * redraw, and a failure is ignored. For a holder, a failure or a font that arrives asynchronously
 * marks the holder dirty and notifies the listener in listenerRef when that is still present.
 */
package app.ui.chip;

import support.FontRequestHolder;

import support.ResultListener;

import fonts.ResourcesFontCallback;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

public final class FontCallbackAdapter extends ResourcesFontCallback {
    public final Object target;
    public final int kind;

    public FontCallbackAdapter(@NonNull Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface typeface, boolean fontResolvedSynchronously) {
        switch (kind) {
            case 0: {
                Chip chip = (Chip) target;
                ChipState state = chip.e;
                // Uses the ChipState text when drawsText is true, otherwise re-applies the chip's
                // current text.
                chip.setText(state.drawsText ? state.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            }
            default:
                // Synchronous results are skipped, so only a font that arrives later marks the
                // holder dirty and calls back.
                if (!fontResolvedSynchronously) {
                    FontRequestHolder requestHolder = (FontRequestHolder) target;
                    requestHolder.dirty = true;
                    ResultListener listener = (ResultListener) requestHolder.listenerRef.get();
                    if (listener != null) {
                        listener.onResult();
                    }
                }
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        switch (kind) {
            case 0:
                break;
            default:
                // Failure handling mirrors the asynchronous success path, so the listener hears
                // about both outcomes.
                FontRequestHolder requestHolder = (FontRequestHolder) target;
                requestHolder.dirty = true;
                ResultListener listener = (ResultListener) requestHolder.listenerRef.get();
                if (listener != null) {
                    listener.onResult();
                }
        }
    }
}
