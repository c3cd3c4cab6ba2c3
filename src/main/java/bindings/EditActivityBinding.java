/*
 * Bundles references to the story editor's views so that callers reach each one by field instead
 * of looking it up. The constructor only stores what it receives, in parameter order, with no
 * lookup or null checks. Every field is final, so a new layout needs a new binding.
 */
package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.instamodule.sticker.StickerView;

/**
 * View binding of the story editor: the canvas (wallpaper under the sticker view), the header
 * buttons, the option row (text, sticker, emoji) and the panels they open.
 */
public final class EditActivityBinding {
    /**
     * root and rootLayout are distinct fields of the same type; nothing here checks whether they
     * are the same view.
     */
    public final ConstraintLayout root;
    public final ImageView doneTextButton;
    public final ImageView closeButton;
    public final ImageView galleryButton;
    public final EmojiPickerView emojiPicker;
    public final LinearLayout emojiOption;
    public final ImageView saveButton;
    public final ConstraintLayout editorLayout;
    public final LinearLayout textOption;
    public final RecyclerView fontrv;
    public final ImageView lockButton;
    public final ConstraintLayout rootLayout;
    public final TextView headerText;
    public final StickerView stickerView;
    public final LinearLayout stickerOption;
    public final RecyclerView stickerList;
    public final EditText textInput;
    public final ImageView wallpaperImage;

    /**
     * Arguments are matched by position only, and many share a type: six ImageViews, three
     * ConstraintLayouts, three LinearLayouts and two RecyclerViews. Swapping two of the same type
     * still compiles but wires the wrong view to a field.
     */
    public EditActivityBinding(ConstraintLayout root, ImageView doneTextButton, ImageView closeButton, ImageView galleryButton,
            EmojiPickerView emojiPicker, LinearLayout emojiOption, ImageView saveButton, ConstraintLayout editorLayout, LinearLayout textOption,
            RecyclerView fontrv, ImageView lockButton, ConstraintLayout rootLayout, TextView headerText, StickerView stickerView,
            LinearLayout stickerOption, RecyclerView stickerList, EditText textInput, ImageView wallpaperImage) {
        this.root = root;
        this.doneTextButton = doneTextButton;
        this.closeButton = closeButton;
        this.galleryButton = galleryButton;
        this.emojiPicker = emojiPicker;
        this.emojiOption = emojiOption;
        this.saveButton = saveButton;
        this.editorLayout = editorLayout;
        this.textOption = textOption;
        this.fontrv = fontrv;
        this.lockButton = lockButton;
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.stickerView = stickerView;
        this.stickerOption = stickerOption;
        this.stickerList = stickerList;
        this.textInput = textInput;
        this.wallpaperImage = wallpaperImage;
    }
}
