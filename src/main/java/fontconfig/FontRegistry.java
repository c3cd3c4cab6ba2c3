package fontconfig;

import fontstyles.FontStyle;

/**
 * The keyboard's letter styles: 0 the plain letters, 1 the font chosen for the keyboard (the bar's
 * right tab). The service writes words again in fonts[selectedIndex] and the key view labels the
 * keys with it.
 */
public final class FontRegistry {
    public static final FontStyle[] fonts = {new FontStyle("abcdefghijklmnopqrstuvwxyz".split("")), new FontStyle(null)};
    public static int selectedIndex = 0;
}
