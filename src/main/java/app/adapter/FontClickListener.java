package app.adapter;

/**
 * The screen whose text sticker takes the font tapped in the font grid (the story editor).
 */
public interface FontClickListener {
}
