package app.text;

/**
 * String concatenation helpers the bios list builds its keys and log lines with.
 */
public final class StringHelper {

    public static String join(String text, int number) {
        return text + number;
    }

    public static StringBuilder builder(String text, int number, String suffix) {
        return new StringBuilder(text).append(number).append(suffix);
    }
}
