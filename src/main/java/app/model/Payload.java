package app.model;

/**
 * The value a ValueHolder keeps.
 */
public final class Payload {
}
