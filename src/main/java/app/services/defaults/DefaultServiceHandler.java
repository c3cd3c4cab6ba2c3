package app.services.defaults;

import app.providers.ServiceHandler;

/**
 * The one service handler the app ships.
 */
public final class DefaultServiceHandler implements ServiceHandler {
}
