/*
 * Holds two strings in fields typed as Object, so callers must cast them back.
 */
package app.keypad;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
