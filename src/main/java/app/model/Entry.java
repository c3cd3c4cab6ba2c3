package app.model;

/**
 * The item a TimestampedItem stamps.
 */
public final class Entry {
}
