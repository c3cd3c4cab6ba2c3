/*
 * A single click listener type shared by three adapters. The constructor used fixes kind, and
 * onClick switches on it. For fonts, it moves FontAdapter's selection, reloads the named font and
 * applies it to the edit activity's current text sticker and text input. For stickers, it passes
 * the path to StickerAdapter's callback and moves that adapter's highlight. For wallpapers, it
 * launches the edit activity with the wallpaper and sticker names as extras, through the
 * fragment's interstitial method.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import bindings.EditActivityBinding;
import stickers.TextSticker;
import app.ui.fragments.WallpapersFragment;

import com.calrelia.instamodule.activities.InstaEditActivity;

public final class ItemClickListener2 implements View.OnClickListener {
    /**
     * 0 means a font row, 1 a sticker row and any other value a wallpaper row. Only the
     * constructors set it.
     */
    public final int kind;
    /**
     * Holds the font file name for kind 0, the sticker path for kind 1, or the paired sticker name
     * for kind 2.
     */
    public final String label;
    public final RecyclerView.Adapter adapter;
    /**
     * Holds the row's holder for kinds 0 and 1, or the wallpaper file name for kind 2.
     */
    public final Object data;

    public ItemClickListener2(String str, WallpaperAdapter wallpaperAdapter, String str2) {
        this.kind = 2;
        this.label = str;
        this.adapter = wallpaperAdapter;
        this.data = str2;
    }

    public ItemClickListener2(FontAdapter fontAdapter, FontViewHolder fontViewHolder, String str) {
        this.kind = 0;
        this.adapter = fontAdapter;
        this.data = fontViewHolder;
        this.label = str;
    }

    public ItemClickListener2(StickerAdapter stickerAdapter, String str, StickerViewHolder stickerViewHolder) {
        this.kind = 1;
        this.adapter = stickerAdapter;
        this.label = str;
        this.data = stickerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        String str = this.label;
        Object obj = this.data;
        RecyclerView.Adapter adapter = this.adapter;
        switch (i) {
            case 0:
                FontAdapter fontAdapter = (FontAdapter) adapter;
                FontViewHolder fontViewHolder = (FontViewHolder) obj;
                Intrinsics.checkNotNullParameter(fontAdapter, "this$0");
                Intrinsics.checkNotNullParameter(fontViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(str, "$fontFileName");
                // The old index is saved before it is overwritten so that both the previous and
                // the new row are rebound and the highlight moves.
                int previousPosition = fontAdapter.selectedPosition;
                fontAdapter.selectedPosition = fontViewHolder.getAdapterPosition();
                fontAdapter.notifyItemChanged(previousPosition);
                fontAdapter.notifyItemChanged(fontAdapter.selectedPosition);
                FontClickListener clickListener = fontAdapter.onFontClick;
                // onFontClick must be an InstaEditActivity; any other FontClickListener throws
                // ClassCastException here.
                InstaEditActivity instaEditActivity = (InstaEditActivity) clickListener;
                instaEditActivity.getClass();
                // The font is resolved again by name in the activity's resources instead of
                // reusing the typeface loaded at bind time.
                int identifier = instaEditActivity.getResources().getIdentifier(str, "font", instaEditActivity.getPackageName());
                Log.d("EditActivity", "Font resource ID for " + str + ": " + identifier);
                Typeface typeface = null;
                try {
                    typeface = ResourcesCompat.getFont(instaEditActivity, identifier);
                } catch (Exception unused) {
                    // Any load exception falls back to Typeface.DEFAULT. A plain null result
                    // without an exception goes to the error log at the end instead.
                    typeface = Typeface.DEFAULT;
                }
                if (typeface != null) {
                    Log.d("EditActivity", "Typeface loaded successfully for ".concat(str));
                    // When no text sticker is selected, only the text input below receives the
                    // typeface.
                    TextSticker textSticker = instaEditActivity.textSticker;
                    if (textSticker != null) {
                        String str2 = textSticker.text;
                        Paint paint = textSticker.paint;
                        paint.setTypeface(typeface);
                        Log.d("EditActivity", "Before applying font: text=" + str2 + ", typeface=" + textSticker);
                        paint.setTypeface(typeface);
                        EditActivityBinding editActivityBinding = instaEditActivity.binding;
                        if (editActivityBinding == null) {
                            // binding is a late-initialised property, and reading it before it is
                            // set throws UninitializedPropertyAccessException.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The sticker view is told to update after the paint changes, so the
                        // sticker redraws with the new font.
                        editActivityBinding.stickerView.updateSticker(textSticker);
                        String str3 = textSticker.text;
                        paint.setTypeface(typeface);
                        Log.d("EditActivity", "Applied font " + str + " to the sticker. After applying: text=" + str3 + ", typeface=" + textSticker);
                    } else {
                        Log.w("EditActivity", "No currentTextSticker is selected");
                    }
                    // The text input gets the same typeface whether or not a sticker was selected.
                    EditActivityBinding editActivityBinding2 = instaEditActivity.binding;
                    if (editActivityBinding2 != null) {
                        editActivityBinding2.textInput.setTypeface(typeface);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Log.e("EditActivity", "Failed to load Typeface for ".concat(str));
                return;
            case 1:
                StickerAdapter stickerAdapter = (StickerAdapter) adapter;
                StickerViewHolder stickerViewHolder = (StickerViewHolder) obj;
                Intrinsics.checkNotNullParameter(stickerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(str, "$stickerPath");
                Intrinsics.checkNotNullParameter(stickerViewHolder, "$holder");
                // The callback runs first. Then the previous highlighted row and the tapped row
                // are refreshed, so the background follows the new selectedPosition.
                stickerAdapter.onStickerClick.invoke(str);
                stickerAdapter.notifyItemChanged(stickerAdapter.selectedPosition);
                stickerAdapter.selectedPosition = stickerViewHolder.getAdapterPosition();
                stickerAdapter.notifyItemChanged(stickerAdapter.selectedPosition);
                return;
            default:
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) adapter;
                String wallpaper = (String) obj;
                Intrinsics.checkNotNullParameter(str, "$sticker");
                Intrinsics.checkNotNullParameter(wallpaperAdapter, "this$0");
                Intrinsics.checkNotNullParameter(wallpaper, "$wallpaper");
                Log.d("WallpaperAdapter", "Clicked on sticker: ".concat(str));
                // Both extras are plain file names. The sticker name comes from label and the
                // wallpaper name from data.
                Intent intent = new Intent(wallpaperAdapter.context, (Class<?>) InstaEditActivity.class);
                intent.putExtra("extra_wallpaper_path", wallpaper);
                intent.putExtra("extra_sticker_path", str);
                Log.d("WallpaperAdapter", "Launching EditActivity with wallpaper: " + wallpaper + ", sticker: " + str);
                ((WallpapersFragment) wallpaperAdapter.clickListener).startActivityWithInterstitial(intent);
                return;
        }
    }
}
