package app.providers;

/**
 * A handler of services found through the service loader.
 */
public interface ServiceHandler {
}
