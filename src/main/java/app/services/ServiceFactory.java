package app.services;

/**
 * A factory of services found through the service loader.
 */
public interface ServiceFactory {
}
