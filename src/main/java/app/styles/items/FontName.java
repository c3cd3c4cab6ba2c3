package app.styles.items;

import app.styles.FontItem;

import java.util.ArrayList;

/**
 * A font known by its name. The first commit ships no names, so the list adds none of these.
 */
public final class FontName extends FontItem {
    public static ArrayList names = new ArrayList();
    public String name;

    @Override
    public final String style(String text) {
        return text;
    }
}
