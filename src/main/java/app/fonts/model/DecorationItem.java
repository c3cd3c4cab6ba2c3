package app.fonts.model;

/**
 * One row of the decorations list: its label ("Decoration N") and the text it shows.
 */
public final class DecorationItem {
    public String label;
    public String text;
}
