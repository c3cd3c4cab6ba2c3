package config;

/**
 * A mode with its value, as MultiPurposeHelper.buildConfig makes it.
 */
public final class ModeSetting {
    public final int value;
    public final Mode mode;

    public ModeSetting(int value, Mode mode) {
        this.value = value;
        this.mode = mode;
    }
}
