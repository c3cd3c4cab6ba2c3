/*
 * Holds image assets keyed by id along with an images folder path and an application context, and
 * lets callers attach a decoded bitmap to an asset. One static lock serializes every bitmap
 * assignment across all instances.
 */
package image.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public final class BitmapAssetStore {
    public static final Object bitmapLock = new Object();

    public final String imagesFolder;

    public final Map imageAssets;

    public final Context context;

    public BitmapAssetStore(Drawable.Callback callback, String str, Map map) {
        // Adds a trailing slash to a non-empty folder, so "images" becomes "images/"; null or
        // empty stays unchanged.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            str = str + '/';
        }
        this.imagesFolder = str;

        this.imageAssets = map;
        Context context2 = null;
        // Context stays null unless the callback is a View.
        if (callback instanceof View) {
            context2 = ((View) callback).getContext().getApplicationContext();
        }

        this.context = context2;
    }

    public final void putBitmap(Bitmap bitmap, String str) {
        // The id must be a key in the map, or the cast value is null and setBitmap fails.
        synchronized (bitmapLock) {
            ((LottieImageAsset) this.imageAssets.get(str)).setBitmap(bitmap);
        }
    }
}
