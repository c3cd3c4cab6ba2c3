/*
 * Holds fifteen lookup tables of ten strings each that restyle the digits 0 to 9, plus fifteen
 * numeric labels. All of the data is built once in the static initializer and is never changed by
 * this class.
 */
package app.keypad;

public abstract class UnicodeNumerals {
    /**
     * Same length as SYMBOL_SETS, so index k can serve both; the labels run from "1" at index 0 to
     * "15" at index 14.
     */
    public static final String[] LABELS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"};
    // Decorated digit sets, each indexed by digit value 0-9.
    public static final String[][] SYMBOL_SETS;

    static {
        // SYMBOL_SETS points at the array before its rows are filled; the block finishes before
        // any outside code can read the class, so no row is seen as null.
        String[][] strArr = new String[15][];
        SYMBOL_SETS = strArr;
        // Entries are Strings, not chars: some rows use one code point per digit, while others
        // keep the ASCII digit and add characters around or after it, so lengths differ from row
        // to row.
        strArr[0] = new String[]{"\u24ea", "\u2460", "\u2461", "\u2462", "\u2463", "\u2464", "\u2465", "\u2466", "\u2467", "\u2468"};
        strArr[1] = new String[]{"\u0585", "\u0575", "\u0577", "\u0545", "\u056f", "\u054f", "\u0573", "\u0534", "\u0551", "\u0563"};
        strArr[2] = new String[]{"\u24ff", "\u278a", "\u278b", "\u278c", "\u278d", "\u278e", "\u278f", "\u2790", "\u2791", "\u2792"};
        strArr[3] = new String[]{"0\u0334", "1\u0334", "2\u0334", "3\u0334", "4\u0334", "5\u0334", "6\u0334", "7\u0334", "8\u0334", "9\u0334"};
        strArr[4] = new String[]{"[\u0332\u03050\u0332\u0305]", "[\u0332\u03051\u0332\u0305]", "[\u0332\u03052\u0332\u0305]", "[\u0332\u03053\u0332\u0305]", "[\u0332\u03054\u0332\u0305]", "[\u0332\u03055\u0332\u0305]", "[\u0332\u03056\u0332\u0305]", "[\u0332\u03057\u0332\u0305]", "[\u0332\u03058\u0332\u0305]", "[\u0332\u03059\u0332\u0305]"};
        strArr[5] = new String[]{"\u30100\u3011", "\u30101\u3011", "\u30102\u3011", "\u30103\u3011", "\u30104\u3011", "\u30105\u3011", "\u30106\u3011", "\u30107\u3011", "\u30108\u3011", "\u30109\u3011"};
        strArr[6] = new String[]{"\u300e0\u300f", "\u300e1\u300f", "\u300e2\u300f", "\u300e3\u300f", "\u300e4\u300f", "\u300e5\u300f", "\u300e6\u300f", "\u300e7\u300f", "\u300e8\u300f", "\u300e9\u300f"};
        strArr[7] = new String[]{"0\u033d\u0353", "1\u033d\u0353", "2\u033d\u0353", "3\u033d\u0353", "4\u033d\u0353", "5\u033d\u0353", "6\u033d\u0353", "7\u033d\u0353", "8\u033d\u0353", "9\u033d\u0353"};
        // To restyle "42" with set 8, map each digit through the row: SYMBOL_SETS[8][4] followed
        // by SYMBOL_SETS[8][2]. A digit above 9 or a set index above 14 throws
        // ArrayIndexOutOfBoundsException.
        strArr[8] = new String[]{"0\u2665", "1\u2665", "2\u2665", "3\u2665", "4\u2665", "5\u2665", "6\u2665", "7\u2665", "8\u2665", "9\u2665"};
        strArr[9] = new String[]{"0\u273f", "1\u273f", "2\u273f", "3\u273f", "4\u273f", "5\u273f", "6\u273f", "7\u273f", "8\u273f", "9\u273f"};
        strArr[10] = new String[]{"0\u2605", "1\u2605", "2\u2605", "3\u2605", "4\u2605", "5\u2605", "6\u2605", "7\u2605", "8\u2605", "9\u2605"};
        strArr[11] = new String[]{"\u5f610\u5f61", "\u5f611\u5f61", "\u5f612\u5f61", "\u5f613\u5f61", "\u5f614\u5f61", "\u5f615\u5f61", "\u5f616\u5f61", "\u5f617\u5f61", "\u5f618\u5f61", "\u5f619\u5f61"};
        strArr[12] = new String[]{"\u24ea", "\u24f5", "\u24f6", "\u24f7", "\u24f8", "\u24f9", "\u24fa", "\u24fb", "\u24fc", "\u24fd"};
        strArr[13] = new String[]{"\u25ba0\u25c4", "\u25ba1\u25c4", "\u25ba2\u25c4", "\u25ba3\u25c4", "\u25ba4\u25c4", "\u25ba5\u25c4", "\u25ba6\u25c4", "\u25ba7\u25c4", "\u25ba8\u25c4", "\u25ba9\u25c4"};
        strArr[14] = new String[]{"\u26550", "\u26551", "\u26552", "\u26553", "\u26554", "\u26555", "\u26556", "\u26557", "\u26558", "\u26559"};
    }
}
