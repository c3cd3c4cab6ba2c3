package app.adapter;

/**
 * The screen that keeps the highlight images' selection (the custom highlight activity).
 */
public interface StickerSelectionListener {
}
