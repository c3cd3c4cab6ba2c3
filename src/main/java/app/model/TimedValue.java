/*
 * Mutable pair of any payload and a long timestamp.
 */
package app.model;

public final class TimedValue {

    public Object payload;
    public long timestamp;

}
