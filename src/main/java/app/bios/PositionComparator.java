/*
 * Orders FontItem objects in ascending order of the Integer each maps to in the given map. If
 * either item has no entry, requireNonNull throws NullPointerException, so the map must cover
 * every item being sorted.
 */
package app.bios;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Objects;

import app.styles.FontItem;

public final class PositionComparator implements Comparator {
    public final HashMap positions;

    public PositionComparator(HashMap positions) {
        this.positions = positions;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        FontItem fontItem = (FontItem) obj;
        FontItem fontItem2 = (FontItem) obj2;
        HashMap hashMap = this.positions;
        Integer num = (Integer) hashMap.get(fontItem);
        Objects.requireNonNull(num);
        Integer num2 = (Integer) hashMap.get(fontItem2);
        Objects.requireNonNull(num2);
        return num.compareTo(num2);
    }
}
