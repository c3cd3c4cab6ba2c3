package androidx.emoji2.emojipicker;

import android.view.View;

import app.stickers.HighlightDialogController;

/**
 * Click listeners chosen by kind: 7 closes the highlight download dialog.
 */
public final class e_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7:
                ((HighlightDialogController) this.target).dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
