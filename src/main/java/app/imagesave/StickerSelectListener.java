/*
 * Sticker-view listener that, when a text sticker is selected, makes it the edit activity's
 * current text sticker. It then loads the sticker's text into the text input, gives the input
 * focus and puts the cursor at the end. Selections of any other sticker type are ignored.
 */
package app.imagesave;

import kotlin.jvm.internal.Intrinsics;
import android.widget.EditText;

import com.calrelia.instamodule.activities.InstaEditActivity;


import bindings.EditActivityBinding;
import stickers.Sticker;
import stickers.StickerListener;
import stickers.TextSticker;

public final class StickerSelectListener implements StickerListener {
    public final InstaEditActivity activity;

    public StickerSelectListener(InstaEditActivity activity) {
        this.activity = activity;
    }

    @Override // stickers.StickerListener
    public final void onStickerSelected(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            InstaEditActivity instaEditActivity = this.activity;
            // Assigned before the input changes, so a watcher that reads this field during setText
            // sees the newly chosen sticker.
            instaEditActivity.textSticker = textSticker;
            EditActivityBinding editActivityBinding = instaEditActivity.binding;
            if (editActivityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String text = textSticker.text;
            // Replaces the input's contents with the sticker's text; setSelection below uses the
            // new length.
            editActivityBinding.textInput.setText(text);
            EditActivityBinding editActivityBinding2 = instaEditActivity.binding;
            if (editActivityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            editActivityBinding2.textInput.requestFocus();
            // Each use re-reads the binding and throws if the views were never bound.
            EditActivityBinding editActivityBinding3 = instaEditActivity.binding;
            if (editActivityBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText editText = editActivityBinding3.textInput;
            // Put the cursor at the end of the text
            editText.setSelection(editText.getText().length());
        }
    }
}
