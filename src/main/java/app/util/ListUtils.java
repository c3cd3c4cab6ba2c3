/*
 * Appends items to a raw ArrayList in argument order via Collections.addAll.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;

public final class ListUtils {

    public static void addAll(ArrayList list, Object... items) {
        Collections.addAll(list, items);
    }
}
