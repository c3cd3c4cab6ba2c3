// Stands in for Firebase Remote Config's component (RemoteConfigComponent, not served): one
// remote-config client per namespace.
package config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ConfigComponentProvider {
    private final Context context;
    private final Map<String, RemoteConfigClient> clients = new HashMap<>();

    public ConfigComponentProvider(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfigClient getRemoteConfig(String namespace) {
        RemoteConfigClient client = clients.get(namespace);
        if (client == null) {
            client = new RemoteConfigClient(context);
            clients.put(namespace, client);
        }
        return client;
    }
}
