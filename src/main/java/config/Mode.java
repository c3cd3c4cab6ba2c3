package config;

/**
 * The mode a ModeSetting is built with.
 */
public enum Mode {
    DEFAULT
}
