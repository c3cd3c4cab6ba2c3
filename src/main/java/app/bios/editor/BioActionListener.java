/*
 * Handles taps on a bio row's two action icons by passing the row's current input text to a
 * ResultPanel: variant 0 copies it and any other variant shares it. The text is read at click
 * time, so unsaved edits are included.
 */
package app.bios.editor;

import ui.ResultPanel;

import android.view.View;

public final class BioActionListener implements View.OnClickListener {
    public final int variant;
    public final BioViewHolder holder;
    public final ResultPanel dialogHelper;

    public BioActionListener(BioViewHolder holder, ResultPanel dialogHelper, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.dialogHelper = dialogHelper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.dialogHelper.copyText(this.holder.inputView.getText().toString());
                return;
            default:
                this.dialogHelper.shareText(this.holder.inputView.getText().toString());
                return;
        }
    }
}
