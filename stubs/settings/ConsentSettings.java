// Stands in for the User Messaging Platform's ConsentDebugSettings (not served).
package settings;

public final class ConsentSettings {
    public int version;
}
