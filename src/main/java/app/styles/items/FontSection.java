package app.styles.items;

import app.styles.FontItem;

/**
 * The list's first entry: the text as it is typed.
 */
public final class FontSection extends FontItem {
    @Override
    public final String style(String text) {
        return text;
    }
}
