package shared;

import java.util.ArrayList;
import java.util.List;

/**
 * A list made with room for the given number of items.
 */
public final class ListHolder {
    public final List items;

    public ListHolder(int capacity) {
        items = new ArrayList(capacity);
    }
}
