/*
 * Wraps one Payload in a field the constructor sets once.
 */
package app.model;

public final class ValueHolder {

    public final Payload value;

    public ValueHolder(Payload valueIn) {
        value = valueIn;
    }

}
