/*
 * Background task that fills a shared static list of WallpaperItem from the app's bundled assets.
 * onPreExecute runs first on the UI thread and loads any stored list from TinyDB under
 * "wallpapers_data_listed". doInBackground scans the "wallpapers_thumb" asset folder only when
 * that list is empty. onPostExecute writes the list back and calls showWallpapers on the
 * listener's target. The caller must set preferences, assets, activity and listener before
 * execute.
 */
package wallpapers;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import com.calrelia.themesManagmenet.customFonts.TinyDB;

import app.reflect.AnalyticsLogger;
import app.reflect.EditTextAction;

import java.util.ArrayList;

import ui.wallpaper.WallpaperThemeFragment;

public final class LoadWallpapersTask extends AsyncTask {
    /**
     * Static, so the list outlives each task instance and is shared by all of them. onPreExecute
     * replaces it on every run.
     */
    public static ArrayList wallpaperCache;
    public TinyDB preferences;
    public AssetManager assets;
    public Activity activity;
    public EditTextAction listener;
    public boolean skipSave;

    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] lists = (String[]) objArr;
        Log.i("iamintlapw", "doInBackground arrayListWallpapers.size()  = " + wallpaperCache.size());
        boolean fileExists = false;
        // A non-empty list loaded in onPreExecute means the asset folder is not scanned again.
        if (wallpaperCache.size() > 0) {
            fileExists = true;
        }
        if (!fileExists) {
            int i;
            skipSave = false;
            if (wallpaperCache == null) {
                wallpaperCache = new ArrayList();
            }
            try {
                lists = this.assets.list("wallpapers_thumb");
                for (i = 0; i < lists.length; i++) {
                    // For an asset "sea_thumb.webp" the item gets thumbUrl
                    // ".../wallpapers_thumb/sea_thumb.webp", fullUrl ".../wallpapers/sea.webp" and
                    // the name "sea". replace removes every "_thumb" in the name.
                    String path = "file:///android_asset/wallpapers_thumb/" + lists[i];
                    String wallpapers_path = "file:///android_asset/wallpapers/" + lists[i].replace("_thumb", "");
                    Log.i("iamintlap", "asset path = " + lists[i] + " i = " + i);
                    WallpaperItem item = new WallpaperItem();
                    item.thumbUrl = path;
                    item.fullUrl = wallpapers_path;
                    item.wallpaperName = lists[i].replace("_thumb.webp", "");
                    wallpaperCache.add(item);
                }
            } catch (Exception e) {
                // Items added before the failure stay in the list, and onPostExecute still runs
                // with whatever was collected.
                AnalyticsLogger.logEvent(this.activity, "LoadWallpaper", "listAllImagesAsset", "Exception e");
                Log.i("iamintlap", "asset path = error" + e + "");
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        super.onPostExecute(str);
        if (!this.skipSave) {
            ArrayList arrayList = wallpaperCache;
            // Saved under the same key that onPreExecute reads, so the next run finds the list
            // non-empty and skips the scan.
            this.preferences.putWallpapers("wallpapers_data_listed", arrayList);
        }
        // The listener's target must be a WallpaperThemeFragment, or the cast throws.
        EditTextAction editTextAction = this.listener;
        Log.i("iamintr", " WallpaperThemeBgFrag onWallpapersLoaded");
        ((WallpaperThemeFragment) editTextAction.target).showWallpapers();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        try {
            // If reading fails for any reason, an empty list is used instead, which makes
            // doInBackground rebuild it from assets.
            wallpaperCache = this.preferences.getWallpapers("wallpapers_data_listed", WallpaperItem.class);
        } catch (Exception e) {
            wallpaperCache = new ArrayList();
        }
    }
}
