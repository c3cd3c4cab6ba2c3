package stickers;

/**
 * Told when a sticker on the story canvas is touched and becomes the selected one.
 */
public interface StickerListener {
    void onStickerSelected(Sticker sticker);
}
