/*
 * Sends the bio edit field's current text to a ResultPanel: action code 0 calls submitText, and
 * any other code calls shareText. The text is read at click time, so it includes edits made after
 * the listener was created.
 */
package app.bios;

import android.view.View;

import com.calrelia.stylishkeyboard.biosTemplate.BiosNewEditActivity;

import ui.ResultPanel;

public final class TextSubmitClickListener implements View.OnClickListener {
    public final int action;
    public final BiosNewEditActivity activity;
    public final ResultPanel listener;

    public TextSubmitClickListener(BiosNewEditActivity activity, ResultPanel listener, int action) {
        this.action = action;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int position = this.action;
        ResultPanel resultPanel = this.listener;
        BiosNewEditActivity editActivity = this.activity;
        switch (position) {
            case 0:
                resultPanel.submitText(editActivity.bioEditText.getText().toString());
                return;
            default:
                resultPanel.shareText(editActivity.bioEditText.getText().toString());
                return;
        }
    }
}
