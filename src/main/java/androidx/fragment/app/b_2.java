/*
 * Turns a picked emoji into a white text sticker and adds it to the story editor's sticker view.
 * The target is that editor. Any kind other than 2 ignores the pick.
 */
package androidx.fragment.app;

import android.graphics.Color;

import androidx.core.util.Consumer;
import androidx.emoji2.emojipicker.EmojiViewItem;

import com.calrelia.instamodule.activities.InstaEditActivity;

import stickers.TextSticker;

/**
 * Emoji-picker listeners chosen by kind: 2 puts the picked emoji on the story as a text sticker.
 */
public final class b_2 implements Consumer<EmojiViewItem> {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(EmojiViewItem item) {
        switch (this.kind) {
            case 2: {
                // Target must be the story editor when kind is 2, or this cast throws
                // ClassCastException.
                InstaEditActivity activity = (InstaEditActivity) this.target;
                TextSticker sticker = new TextSticker(activity);
                // The picked emoji's string becomes the sticker's whole text.
                sticker.text = item.getEmoji();
                sticker.paint.setColor(Color.WHITE);
                // Text and colour are set before initialize runs and before the sticker reaches
                // the view.
                sticker.initialize();
                activity.stickerView.addSticker(sticker);
                return;
            }
            default:
                return;
        }
    }
}
