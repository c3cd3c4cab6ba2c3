package stickers;

import android.graphics.drawable.Drawable;

/**
 * An icon drawn at one corner of the selected sticker (gravity 0 top left, 1 top right, 2 bottom
 * left, 3 bottom right); a touch on it runs its action.
 */
public class BitmapStickerIcon extends DrawableSticker {
    public final int gravity;
    public IconAction action;
    public float x;
    public float y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
    }
}
