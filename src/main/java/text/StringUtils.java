package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string search functions as the language list calls them: the last int is the mask of
 * the arguments left at their defaults (bit 2: from the end; bit 4: case-sensitive).
 */
public final class StringUtils {

    public static int lastIndexOf(String text, String part, int defaults) {
        return StringsKt.lastIndexOf(text, part, StringsKt.getLastIndex(text), false);
    }

    public static int indexOf(String text, String part, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }

    public static boolean contains(String text, String part) {
        return StringsKt.contains(text, part, false);
    }
}
