package common;

import java.util.Locale;

public final class StringUtil {
    /**
     * Lower-cases with the US locale, so the result does not depend on the device's language; null
     * stays null.
     */
    public static String toLowerInvariant(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }
}
