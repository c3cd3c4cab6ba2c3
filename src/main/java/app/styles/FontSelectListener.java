package app.styles;

/**
 * Told which text a list row offers when the row is tapped (an emoji, a keypad symbol).
 */
public interface FontSelectListener {
    void onSelect(String text);
}
