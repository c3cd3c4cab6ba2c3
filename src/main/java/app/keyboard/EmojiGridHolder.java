package app.keyboard;

/**
 * The tag of an emoji grid cell, marking a cell view that EmojiGridAdapter has already set up.
 */
public final class EmojiGridHolder {
}
