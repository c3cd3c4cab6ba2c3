package settings;

/**
 * Settings a consent request is made with; ConsentData copies their version.
 */
public final class ConsentSettings {
    public int version;
}
