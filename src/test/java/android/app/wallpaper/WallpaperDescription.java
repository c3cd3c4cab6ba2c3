package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its methods; SDK 35
 * has no such class, so without this empty one WallpaperManager cannot be used in tests on SDK 35.
 */
public final class WallpaperDescription {
}
