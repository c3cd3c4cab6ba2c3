package app.bios;

/**
 * The one-character marks of the cool-font list. The first commit holds only their lengths, not
 * their characters.
 */
public final class KeyboardLayouts {
    public static final char[] primarySymbols = new char[50];
    public static final char[] secondarySymbols = new char[40];
    public static final char[] extraSymbols = new char[23];
}
