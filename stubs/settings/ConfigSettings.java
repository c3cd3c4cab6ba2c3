// Stands in for FirebaseRemoteConfigSettings (not served).
package settings;

public final class ConfigSettings {
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = 43200L;
}
