/*
 * Groups a layouts source, an item list, an options holder and a label, each set once by the
 * constructor.
 */
package app.model;

import shared.ListHolder;

import java.util.Collections;
import java.util.List;

public final class RequestState {

    public static final int EMPTY_COUNT = 0;

    static {
        ListHolder stash = new ListHolder(2);

        Collections.unmodifiableList((List) stash.items);
    }

    public final ValueHolder options;
    public final KeyboardLayouts source;
    public final List items;
    public final String label;

    /**
     * Parameters arrive as source, items, options, label, which differs from the field declaration
     * order.
     */
    public RequestState(KeyboardLayouts sourceIn, List itemsIn, ValueHolder optionsIn, String labelIn) {
        source = sourceIn;
        items = itemsIn;
        options = optionsIn;
        label = labelIn;
    }

}
