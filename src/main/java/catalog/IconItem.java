package catalog;

import android.graphics.drawable.Drawable;

/**
 * One row of the icon picker: the theme's icon (a drawable id, 0 for none) and the app it is meant
 * for (package name, label and the app's own icon; all null until an app is chosen).
 */
public final class IconItem {
    public int resId;
    public String path;
    public String label;
    public Drawable image;
    public boolean selected;

    public IconItem(int resId, String path, String label, Drawable image) {
        this.resId = resId;
        this.path = path;
        this.label = label;
        this.image = image;
    }
}
