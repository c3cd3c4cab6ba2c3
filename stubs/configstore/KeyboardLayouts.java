// Stands in for Firebase Remote Config's ConfigGetParameterHandler (not served): a value is read
// from the active configs, then from the defaults.
package configstore;

import android.util.Log;

import java.util.regex.Pattern;

/**
 * Reads a key from the active cache, then the defaults cache; a key found in neither logs a
 * warning and gives "" or false.
 */
public final class KeyboardLayouts {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCache activeCache;
    public final ConfigCache defaultsCache;

    public KeyboardLayouts(ConfigCache activeCache, ConfigCache defaultsCache) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
    }

    public static ConfigSnapshot getConfigsFromCache(ConfigCache cache) {
        return cache.get();
    }

    /**
     * No personalization listeners are registered with the stand-in.
     */
    public void callListeners(ConfigSnapshot configs, String key) {
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    private static String stringFrom(ConfigCache cache, String key) {
        ConfigSnapshot configs = getConfigsFromCache(cache);
        if (configs == null) {
            return null;
        }
        return configs.configs.optString(key, null);
    }

    public String getString(String key) {
        // Unlike Firebase, a value found in the active configs does not call callListeners here.
        String value = stringFrom(activeCache, key);
        if (value == null) {
            value = stringFrom(defaultsCache, key);
        }
        if (value == null) {
            logMissingValue(key, "String");
            return "";
        }
        return value;
    }

    public boolean getBoolean(String key) {
        for (ConfigCache cache : new ConfigCache[]{activeCache, defaultsCache}) {
            String value = stringFrom(cache, key);
            if (value != null) {
                if (TRUE.matcher(value).matches()) {
                    return true;
                }
                if (FALSE.matcher(value).matches()) {
                    return false;
                }
            }
        }
        logMissingValue(key, "Boolean");
        return false;
    }
}
