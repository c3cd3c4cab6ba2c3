/*
 * Bundles a name with a list of entries, both fixed at construction.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {

    public static final int EMPTY_COUNT;

    static {
        EMPTY_COUNT = 0;

        Collections.unmodifiableList(new ArrayList<>());
    }

    public final String name;
    /**
     * Keeps the caller's own list, not a copy, so its later changes show here.
     */
    public final List entries;

    public NamedList(String nameIn, List namedListEntries) {
        name = nameIn;
        entries = namedListEntries;
    }

}
