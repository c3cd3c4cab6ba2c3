package app.styles.items;

import app.styles.FontItem;

/**
 * A separator woven into the text: kind 0 puts it between the characters, kind 1 after each
 * character (the one-character marks that sit on the letter before them).
 */
public final class FontSeparatorItem extends FontItem {
    public final String separator;
    public final int kind;

    public FontSeparatorItem(String separator, int kind) {
        // A mark the first commit leaves unknown (KeyboardLayouts' NUL) adds nothing, as an empty
        // one does.
        this.separator = separator.replace("\0", "");
        this.kind = kind;
    }

    @Override
    public final String style(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (kind == 0 && i > 0) {
                builder.append(separator);
            }
            builder.append(text.charAt(i));
            if (kind == 1) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }
}
