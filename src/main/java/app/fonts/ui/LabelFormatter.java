/*
 * Appends the number directly to the label, so "Decoration " and 3 give "Decoration 3".
 */
package app.fonts.ui;

public final class LabelFormatter {

    public static String withNumber(String label, int number) {
        return label + number;
    }
}
