// Stands in for Firebase Remote Config's ConfigContainer.Builder (not served).
package builders;

import org.json.JSONException;
import org.json.JSONObject;

import configstore.ConfigSnapshot;

public final class ConfigBuilder {
    public JSONObject configs = new JSONObject();

    public ConfigSnapshot build() throws JSONException {
        // A copy, so later changes to the builder's object do not reach the snapshot.
        return new ConfigSnapshot(new JSONObject(configs.toString()));
    }
}
