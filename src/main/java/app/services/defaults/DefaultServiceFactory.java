package app.services.defaults;

import app.services.ServiceFactory;

/**
 * The one service factory the app ships.
 */
public final class DefaultServiceFactory implements ServiceFactory {
}
