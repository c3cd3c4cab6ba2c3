/*
 * Static helpers for tinting drawables and for reading a plain color back out of one. applyTint
 * wraps and mutates a drawable before giving it a tint list. setTint applies a single color,
 * choosing between a color filter and the compat tint call by platform level. getColorStateList2
 * turns a color drawable into a color state list.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableUtils {

    public static Drawable applyTint(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        // Below API 23, an untinted drawable is still mutated so that later changes don't reach
        // other drawables sharing its constant state.
        boolean mutateDrawable = Build.VERSION.SDK_INT < 23;

        if (drawable == null) {
            return null;
        }

        if (colorStateList != null) {
            // Wrapping then mutating keeps this tint from leaking to shared state; the wrapped
            // object, not the argument, is what gets returned.
            drawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(drawable, colorStateList);
            // A null mode leaves the drawable's current tint mode in place.
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        } else if (mutateDrawable) {
            drawable.mutate();
        }
        return drawable;
    }

    public static ColorStateList getColorStateList2(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        } else if (Build.VERSION.SDK_INT >= 29 && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        } else {
            return null;
        }
    }

    // Set tint color to a drawable.
    // Set tint color with non-zero color to apply tint.
    // Set tint color with zero to clear tint.
    public static void setTint(Drawable drawable, int color) {
        // On API 21, tinting goes through a SRC_IN color filter; on either path, color 0 clears
        // the tint.
        if (Build.VERSION.SDK_INT == 21) {
            //Set tint color.
            if (color != 0) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                //Clear tint color.
                drawable.setColorFilter(null);
            }
        } else {
            if (color != 0) {
                DrawableCompat.setTint(drawable, color);
            } else {
                // Clear tint list.
                DrawableCompat.setTintList(drawable, null);
            }
        }
    }
}
