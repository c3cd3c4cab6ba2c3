/*
 * Holds two constant arrays of attribute resource ids, grouped as theme attributes and style
 * attributes, each listed in ascending numeric order.
 */
package app.ui;

public abstract class AttrIds {

    // Attribute resource id arrays.
    public static final int[] themeAttrs = {
            2130969238,
            2130969245,
            2130969251,
            2130969268,
            2130969645,
            2130969646
    };

    public static final int[] styleAttrs = {
            2130968708,
            2130968709,
            2130968732,
            2130969697,
            2130969703
    };
}
