/*
 * Pairs an Entry with a timestamp, both fixed once the constructor sets them.
 */
package app.model;

public final class TimestampedItem {

    public final Entry entry;
    public final long timestamp;

    public TimestampedItem(long timestampIn, Entry entryIn) {
        timestamp = timestampIn;
        entry = entryIn;
    }

}
