// Stands in for Firebase Remote Config's ConfigCacheClient (not served): holds one snapshot in
// memory.
package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private ConfigSnapshot snapshot;

    public synchronized Task<ConfigSnapshot> put(ConfigSnapshot configs) {
        snapshot = configs;
        return Tasks.forResult(configs);
    }

    public synchronized ConfigSnapshot get() {
        return snapshot;
    }
}
