package app.styles.items;

import app.styles.FontItem;

/**
 * The text framed by a prefix and a suffix.
 */
public final class FontEntry extends FontItem {
    public String prefix;
    public String suffix;

    @Override
    public final String style(String text) {
        return prefix + text + suffix;
    }
}
