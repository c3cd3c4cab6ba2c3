package app.model;

/**
 * The source a RequestState was built for.
 */
public final class KeyboardLayouts {
}
