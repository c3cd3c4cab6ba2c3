// Stands in for FirebaseRemoteConfig (not served). There is no server: a fetch succeeds at once
// and activates the defaults the app set, so the values read are those defaults.
package config;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import configstore.ConfigCache;
import configstore.KeyboardLayouts;
import executors.SuccessHandler;
import settings.ConfigSettings;

public final class RemoteConfigClient {
    public final Context context;
    public final Executor configExecutor = SuccessHandler.INSTANCE;
    public final ConfigCache defaultConfigsCache = new ConfigCache();
    public final ConfigCache activatedConfigsCache = new ConfigCache();
    public final KeyboardLayouts layouts = new KeyboardLayouts(activatedConfigsCache, defaultConfigsCache);
    public ConfigSettings configSettings = new ConfigSettings();

    public RemoteConfigClient(Context context) {
        this.context = context;
    }

    /**
     * Fetch and activate: the fetched values are the defaults, and they become the active ones.
     */
    public Task<Boolean> fetchWelcome() {
        activatedConfigsCache.put(defaultConfigsCache.get());
        return Tasks.forResult(Boolean.TRUE);
    }

    public boolean getBoolean(String key) {
        return layouts.getBoolean(key);
    }

    public String getString(String key) {
        return layouts.getString(key);
    }
}
