/*
 * Holds the text view of one keyboard_suggestion_item row and fixes its colour, size and padding
 * once, when the holder is created, so each bind only has to set text and listeners.
 */
package app.keyboard;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_adapters.KeyBoard_EmojiTextViewGreen;


public final class EmojiTextViewHolder extends RecyclerView.ViewHolder {
    public final KeyBoard_EmojiTextViewGreen emojiTextView;

    public EmojiTextViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.kb_suggestion_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        KeyBoard_EmojiTextViewGreen keyBoard_EmojiTextViewGreen = (KeyBoard_EmojiTextViewGreen) findViewById;
        this.emojiTextView = keyBoard_EmojiTextViewGreen;
        // -16777216 is 0xFF000000, which is opaque black.
        keyBoard_EmojiTextViewGreen.setTextColor(-16777216);
        // -2 is WRAP_CONTENT for the width and -1 is MATCH_PARENT for the height.
        keyBoard_EmojiTextViewGreen.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        // setPadding takes raw pixels, so this spacing does not scale with screen density.
        keyBoard_EmojiTextViewGreen.setPadding(18, 0, 18, 0);
    }
}
