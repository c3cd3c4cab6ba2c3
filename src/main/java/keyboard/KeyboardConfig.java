package keyboard;

/**
 * The DIY editor's grids: the position a selection starts from.
 */
public final class KeyboardConfig {
    public static final int DEFAULT_POSITION = 0;
}
