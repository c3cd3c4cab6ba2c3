/*
 * Dispatches clicks for an EmojiInputHelper by action code. Code 0 removes the last character of
 * its input field, and code 1 asks it to show the emoji panel. Any other code copies the emoji
 * entry into the preview field and refreshes, unless that entry is empty or pure ASCII.
 */
package app.fonts.ui;

import android.view.View;
import android.widget.Toast;

public final class EmojiClickListener implements View.OnClickListener {
    public final int action;
    public final EmojiInputHelper owner;

    public EmojiClickListener(EmojiInputHelper owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EmojiInputHelper owner = this.owner;
        switch (action) {
            case 0:
                int cursorPos = owner.inputField.getText().length();
                if (cursorPos > 0) {
                    owner.inputField.getText().delete(cursorPos - 1, cursorPos);
                }
                break;
            case 1:
                owner.showEmojiPanel();
                break;
            default:
                String inputText = owner.emojiInput.getText().toString();

                // The match covers the whole string, so "abc" is rejected, while "a😀" passes
                // because one of its characters is outside 0x00-0x7F.
                if (!inputText.isEmpty() && !inputText.matches("[\\x00-\\x7F]+")) {
                    owner.previewField.setText(inputText);
                    owner.refresh();
                } else {
                    // The toast is shown for both rejected cases: empty text and ASCII-only text.
                    Toast.makeText(owner.context, "Please choose a emoji ", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
