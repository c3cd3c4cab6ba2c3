package app.styles;

/**
 * One entry of the cool-font list: turns a plain text into its styled form.
 */
public abstract class FontItem {
    public abstract String style(String text);
}
