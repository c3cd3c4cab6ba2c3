package sorting;

import com.calrelia.serverManagement.apiRequestResponse.KeyboardProperities;

import java.util.Comparator;

/**
 * kind picks the list: 2 one category's server themes, 3 the DIY hub's themes of all categories;
 * both order by ascending priority.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 2:
            case 3:
                return Integer.compare(((KeyboardProperities) first).getPriority(), ((KeyboardProperities) second).getPriority());
            default:
                return 0;
        }
    }
}
