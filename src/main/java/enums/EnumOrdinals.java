package enums;

/**
 * Enum values stored as ints hold their ordinal plus one, so that 0 can stand for null.
 */
public final class EnumOrdinals {
    public static int ordinal(int value) {
        return value - 1;
    }
}
