/*
 * Hands its fixed text to a ResultPanel on click: mode 0 copies it, and any other mode shares it.
 */
package app.keypad;

import android.view.View;

import ui.ResultPanel;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * HelpDialogController passes 0 for the ibBackspace button and 1 for ib_close, so ibBackspace
     * copies and ib_close shares.
     */
    public final int mode;
    public final ResultPanel dialog;
    public final String text;

    public DialogButtonListener(ResultPanel resultPanel, String str, int mode) {
        this.mode = mode;
        this.dialog = resultPanel;
        this.text = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        String str = this.text;
        ResultPanel resultPanel = this.dialog;
        switch (mode) {
            case 0:
                resultPanel.copyText(str);
                return;
            default:
                resultPanel.shareText(str);
                return;
        }
    }
}
