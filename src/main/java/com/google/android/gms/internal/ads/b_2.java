package com.google.android.gms.internal.ads;

import android.app.WallpaperManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinker-merged helpers: r sets the home-screen wallpaper from a stream, D the lock-screen one.
 */
public final class b_2 {

    public static void r(WallpaperManager wallpaperManager, InputStream stream) throws IOException {
        wallpaperManager.setStream(stream, null, true, WallpaperManager.FLAG_SYSTEM);
    }

    public static void D(WallpaperManager wallpaperManager, InputStream stream) throws IOException {
        wallpaperManager.setStream(stream, null, true, WallpaperManager.FLAG_LOCK);
    }
}
