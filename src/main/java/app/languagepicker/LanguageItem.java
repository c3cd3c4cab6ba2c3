/*
 * Plain holder for one language row: a flag drawable, a display name and a language code.
 */
package app.languagepicker;

public final class LanguageItem {
    public int iconRes;
    public String name;
    public String code;
}
