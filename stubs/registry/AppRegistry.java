// Stands in for Firebase's app registry (FirebaseApp, not served) under the name the splash uses:
// it hands out the remote-config component for the application's context.
package registry;

import android.content.Context;

import config.ConfigComponentProvider;

public final class AppRegistry {
    private static AppRegistry instance;
    private final Context context;
    private ConfigComponentProvider configComponent;

    private AppRegistry(Context context) {
        this.context = context;
    }

    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            try {
                // Firebase finds the application through its init provider; the stand-in asks the
                // framework for it.
                Context application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                instance = new AppRegistry(application);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.", e);
            }
        }
        return instance;
    }

    public synchronized Object get(Class<?> type) {
        if (type == ConfigComponentProvider.class) {
            if (configComponent == null) {
                configComponent = new ConfigComponentProvider(context);
            }
            return configComponent;
        }
        return null;
    }
}
