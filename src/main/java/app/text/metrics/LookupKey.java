/*
 * Key record whose hash mixes only the separator, the key and the title; items and weight do not
 * affect it.
 */
package app.text.metrics;

import java.util.ArrayList;
import java.util.List;

public final class LookupKey {
    public final List items;
    public final char separator;

    public final double weight;

    public final String title;

    public final String key;

    public LookupKey(ArrayList list, char c, double d, String str, String str2) {
        this.items = list;
        this.separator = c;
        this.weight = d;
        this.title = str;
        this.key = str2;
    }

    public static int combineHash(char c, String str, String str2) {
        // Uses multiplier 31 in wrapping int arithmetic. For example, 'a', "b" and "c" give
        // (97*31+98)*31+99 = 96354.
        return (c * 31 + str.hashCode()) * 31 + str2.hashCode();
    }

    @Override
    public final int hashCode() {
        return combineHash(this.separator, this.key, this.title);
    }
}
