/*
 * Text style values. hashCode mixes font family and name, line spacing, gravity, color, stroke
 * width and max lines, and leaves scale, bold, alpha, density and both points out.
 */
package app.text.metrics;

import android.graphics.PointF;

import enums.EnumOrdinals;

public final class TextProperties {
    public String fontName;
    public float strokeWidth;
    public int gravity;
    public String fontFamily;
    public float scale;
    public boolean bold;
    public int textColor;
    public int maxLines;
    public float alpha;
    public int density;
    public PointF startPoint;
    public float lineSpacing;
    public PointF endPoint;

    @Override
    public final int hashCode() {
        int hash = fontFamily.hashCode() * 31;
        // The sum is worked out in float and cast back to int, so the fraction of lineSpacing can
        // be lost. fontFamily and fontName must not be null, or hashCode throws.
        int hash2 = (int) ((fontName.hashCode() + hash) * 31 + lineSpacing) * 31;
        int hash3 = (EnumOrdinals.ordinal(gravity) + hash2) * 31 + textColor;
        // Raw bits keep 0.0f and -0.0f apart in the hash.
        long bits = Float.floatToRawIntBits(strokeWidth);
        return (hash3 * 31 + (int) (bits ^ bits >>> 32)) * 31 + maxLines;
    }
}
