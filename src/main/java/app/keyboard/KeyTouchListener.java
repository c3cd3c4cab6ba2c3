/*
 * Commits one emoji into the focused editor when a finger lifts off an emoji cell. The category
 * comes from the adapter and the position is fixed at construction. The category selects one of
 * five EmojiData arrays, and the position indexes into it.
 */
package app.keyboard;

import android.view.MotionEvent;
import android.view.View;

import keyboardutils.EmojiData;

import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices;

public final class KeyTouchListener implements View.OnTouchListener {
    public final EmojiGridAdapter adapter;
    public final int position;

    public KeyTouchListener(EmojiGridAdapter emojiGridAdapter, int i) {
        this.adapter = emojiGridAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is ACTION_UP. Every other action returns true without effect, keeping the
        // gesture on this view.
        if (motionEvent.getAction() != 1) {
            motionEvent.getAction();
            return true;
        }
        // On finger lift, commit the emoji of the adapter's category at this position
        int i = this.adapter.category;
        int i2 = this.position;
        // A category outside 0 to 4 commits nothing. A cursor position of 1 places the cursor
        // after the inserted emoji.
        if (i == 0) {
            KeyboardIMEServices.instance.getCurrentInputConnection().commitText(EmojiData.firstCategoryEmojis[i2], 1);
        } else if (i == 1) {
            KeyboardIMEServices.instance.getCurrentInputConnection().commitText(EmojiData.secondCategoryEmojis[i2], 1);
        } else if (i == 2) {
            KeyboardIMEServices.instance.getCurrentInputConnection().commitText(EmojiData.thirdCategoryEmojis[i2], 1);
        } else if (i == 3) {
            KeyboardIMEServices.instance.getCurrentInputConnection().commitText(EmojiData.fourthCategoryEmojis[i2], 1);
        } else if (i == 4) {
            KeyboardIMEServices.instance.getCurrentInputConnection().commitText(EmojiData.fifthCategoryEmojis[i2], 1);
        }
        return true;
    }
}
