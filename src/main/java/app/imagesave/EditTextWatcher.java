/*
 * Text watcher shared by three screens, where the constructor's mode sets both the target's type
 * and the work done. Mode 0 pushes the edited text into the edit activity's current text sticker
 * after each change. Mode 1 rewrites every decoration preview while the user types. Any other mode
 * copies the text into an emoji input helper and refreshes it. The target is cast on every
 * callback, so it must match the mode given or a ClassCastException follows.
 */
package app.imagesave;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.fonts.ui.EmojiInputHelper;
import app.fonts.ui.TextDecorationFragment;

import com.calrelia.instamodule.activities.InstaEditActivity;

import app.fonts.model.DecorationItem;
import bindings.EditActivityBinding;
import stickers.TextSticker;

import java.util.ArrayList;

public final class EditTextWatcher implements TextWatcher {
    /**
     * Chooses the branch in each callback; 0 and 1 are named cases, and every other value falls to
     * the default branch.
     */
    public final int mode;
    /**
     * Held as Object and cast per mode: InstaEditActivity for 0, TextDecorationFragment for 1,
     * EmojiInputHelper otherwise.
     */
    public final Object target;

    public EditTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                String newText = String.valueOf(editable);
                InstaEditActivity instaEditActivity = (InstaEditActivity) this.target;
                TextSticker textSticker = instaEditActivity.textSticker;
                // With no text sticker selected the edit is ignored; StickerSelectListener sets
                // this field when a text sticker is picked.
                if (textSticker != null) {
                    if (newText.length() > 0) {
                        textSticker.text = newText;
                        textSticker.refresh();
                    } else {
                        // Refresh with a blank so the sticker keeps its size, then clear the text
                        textSticker.text = " ";
                        textSticker.refresh();
                        textSticker.text = "";
                    }
                    EditActivityBinding editActivityBinding = instaEditActivity.binding;
                    // A null binding means the activity's views are not bound yet, so this throws
                    // before the sticker view is touched.
                    if (editActivityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    editActivityBinding.stickerView.updateSticker(textSticker);
                    return;
                }
                return;
            case 1:
                return;
            default:
                Log.i("textwatch", "afterTextChanged newText = " + editable.toString());
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                TextDecorationFragment textDecorationFragment = (TextDecorationFragment) this.target;
                String obj = textDecorationFragment.inputField.getText().toString();
                // An empty field falls back to a fixed sample, so the previews never show blank
                // text.
                if (obj.isEmpty()) {
                    obj = "Preview text";
                }
                int i4 = 0;
                while (true) {
                    ArrayList<DecorationItem> arrayList = textDecorationFragment.items;
                    if (i4 < arrayList.size()) {
                        // Null entries are skipped, and every other item gets the same text.
                        if (arrayList.get(i4) != null) {
                            arrayList.get(i4).text = obj;
                            textDecorationFragment.previewAdapter.notifyDataSetChanged();
                        }
                        i4++;
                    } else {
                        return;
                    }
                }
            default:
                // The default mode reads the text from the callback's sequence, so the helper is
                // updated in onTextChanged, before afterTextChanged runs for the same edit.
                EmojiInputHelper emojiInputHelper = (EmojiInputHelper) this.target;
                emojiInputHelper.text = charSequence.toString();
                Log.i("textwatch", "onTextChanged charSequence = " + ((Object) charSequence));
                emojiInputHelper.refresh();
                return;
        }
    }
}
