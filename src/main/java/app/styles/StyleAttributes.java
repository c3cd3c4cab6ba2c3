/*
 * Holds only a static int array, with no instance members or methods.
 */
package app.styles;

abstract public class StyleAttributes {

    // Attribute resource ids of a styleable
    public static final int[] attrIds = new int[]{
            2130969014,
            2130969015,
            2130969016,
            2130969017,
            2130969018,
            2130969235,
            2130969477,
            2130969618
    };

}
