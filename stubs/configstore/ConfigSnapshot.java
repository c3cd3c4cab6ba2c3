// Stands in for Firebase Remote Config's ConfigContainer (not served): one set of config values.
package configstore;

import org.json.JSONObject;

import builders.ConfigBuilder;

public final class ConfigSnapshot {
    public final JSONObject configs;

    public ConfigSnapshot(JSONObject configs) {
        this.configs = configs;
    }

    public static ConfigBuilder newBuilder() {
        return new ConfigBuilder();
    }
}
