package diy;

import android.graphics.Bitmap;

/**
 * The DIY editor's current choices, read back from the prefs when it opens and written to them on
 * save: key text colour, background colour, key button drawable (0 when the key image is the
 * downloaded bitmap), and whether the background is an image, kept (the saved one) or new.
 */
public final class CustomDiySettings {
    public static int keysColor;
    public static int bgColor;
    public static int keyButtonStyle;
    public static Bitmap keyBitmap;
    public static boolean customBackground;
    public static boolean useSavedImage;
    public static String savedImagePath;
}
