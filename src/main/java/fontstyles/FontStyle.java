package fontstyles;

import app.bios.FontRepository;

import java.util.Arrays;
import java.util.List;

/**
 * One letter style of the keyboard: the 26 letters a to z as the style writes them. The plain
 * style holds its own letters; the custom style (letters null) takes them from the font chosen for
 * the keyboard, FontRepository.customFonts, and is the plain style while none is chosen (letters
 * that are all empty count as none). Styles with the same letters are equal.
 */
public final class FontStyle {
    public final CharSequence[] letters;

    public FontStyle(CharSequence[] letters) {
        this.letters = letters;
    }

    public CharSequence[] getLetters() {
        if (letters != null) {
            return letters;
        }
        List custom = FontRepository.customFonts;
        if (custom == null || custom.size() < 26 || String.join("", custom.subList(0, 26)).isEmpty()) {
            return fontconfig.FontRegistry.fonts[0].getLetters();
        }
        return (CharSequence[]) custom.subList(0, 26).toArray(new CharSequence[26]);
    }

    /**
     * The letter for a key code from 97 ('a') to 122 ('z'), upper-cased when shifted; null for
     * any other code.
     */
    public CharSequence getLetter(int code, boolean shifted) {
        if (code < 97 || code > 122) {
            return null;
        }
        CharSequence letter = getLetters()[code - 97];
        return shifted ? letter.toString().toUpperCase() : letter;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontStyle && Arrays.equals(getLetters(), ((FontStyle) other).getLetters());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getLetters());
    }
}
