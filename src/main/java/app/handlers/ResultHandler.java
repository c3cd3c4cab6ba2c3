package app.handlers;

/**
 * A handler of a request's result; the callers only pass it on or check that none is given.
 */
public interface ResultHandler {
}
