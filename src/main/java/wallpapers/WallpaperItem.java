/*
 * Holds one wallpaper's full-image URI, thumbnail URI and name, built by LoadWallpapersTask.
 */
package wallpapers;

public final class WallpaperItem {
    public String fullUrl;
    public String thumbUrl;
    public String wallpaperName;
}
