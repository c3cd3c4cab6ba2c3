/*
 * Shows wallpapers in a two-column staggered grid. onCreateView builds the grid, the title bar, a
 * back-button listener and the ad manager, and clears listShown. onResume then either binds the
 * list in the static LoadWallpapersTask.wallpaperCache right away or starts a LoadWallpapersTask
 * with a callback. showWallpapers falls back to a list stored in TinyDB when the cache is null,
 * and then puts a WallpaperAdapter on the grid. The cache is static, so a list loaded once is
 * reused by later instances of this fragment.
 */
package ui.wallpaper;

import callbacks.ActionCallback;

import prefs.SharedPrefsData;

import app.ads.InterstitialAdManager;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.customFonts.TinyDB;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.TitleBarHandle;

import app.reflect.EditTextAction;
import app.reflect.AnalyticsLogger;

import wallpapers.WallpaperItem;

import app.listeners.ClickListener;

import wallpapers.LoadWallpapersTask;
import wallpapers.WallpaperAdapter;

import java.util.ArrayList;

public class WallpaperThemeFragment extends Fragment {
    public static final int DEFAULT_INDEX;
    public InterstitialAdManager adapter;
    public SharedPrefsData dataHelper;
    public RecyclerView recyclerView;
    public boolean listShown = false;

    static {
        DEFAULT_INDEX = 0;
    }

    public final void showWallpapers() {
        // requireActivity throws when the fragment is detached, so this returns before any call to
        // it.
        if (!isAdded() || getActivity() == null) {
            Log.w("WallpaperThemeBgFrag", "Fragment not attached to activity, skipping show_themes.");
            return;
        }
        if (LoadWallpapersTask.wallpaperCache == null) {
            AnalyticsLogger.logEvent(requireActivity(), "WallpaperThemeBgFrag", "show_themes", "list_null");
            try {
                // This reads the list stored under "wallpapers_data_listed". If the result is
                // null, the size() call below throws, and the catch replaces the null with an
                // empty list.
                LoadWallpapersTask.wallpaperCache = new TinyDB(requireActivity()).getWallpapers("wallpapers_data_listed", WallpaperItem.class);
                AnalyticsLogger.logEvent(requireActivity(), "WallpaperThemeBgFrag", "show_themes", "listSize_" + LoadWallpapersTask.wallpaperCache.size());
            } catch (Exception e) {
                AnalyticsLogger.logEvent(requireActivity(), "WallpaperThemeBgFrag", "show_themes", "Exception e");
                // The empty list keeps the adapter's items non-null even when reading fails.
                LoadWallpapersTask.wallpaperCache = new ArrayList<>();
                Log.i("iamintlapw", "arrayListWallpapers Exception = " + e);
                Toast.makeText(requireActivity(), "Device Not Supported", 0).show();
            }
            Log.i("iamintlapw", "LoadWallpapersTopView.arrayListWallpapers==null init again = ");
        }
        // By this point the cache is non-null on every path, loaded or empty.
        ArrayList<WallpaperItem> arrayList = LoadWallpapersTask.wallpaperCache;
        FragmentActivity requireActivity = requireActivity();
        ActionCallback callback = new ActionCallback(this, 9);
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter();
        wallpaperAdapter.items = arrayList;
        wallpaperAdapter.context = requireActivity;
        wallpaperAdapter.listener = callback;
        wallpaperAdapter.showAds = false;
        // recyclerView is only set in onCreateView, so this method must run after the view exists.
        this.recyclerView.setAdapter(wallpaperAdapter);
        // listShown stops onResume from building the adapter again on later resumes.
        this.listShown = true;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.wallpaper_list_layout, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerViewWallBG);
        // Each new view starts with no adapter, so the flag is cleared and the next onResume binds
        // the list to this recyclerView.
        this.listShown = false;
        this.recyclerView.setHasFixedSize(true);
        // Two columns, scrolling vertically.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.dataHelper = new SharedPrefsData(requireActivity());
        new TitleBarHandle().manageTitleBar(inflate, requireActivity(), getResources().getString(R.string.wallpapers_them), "ct", "theme");
        inflate.findViewById(R.id.back).setOnClickListener(new ClickListener(this, 12));
        Log.i("iamintr", "Main WallpaperThemeBgFrag onCreateView");
        // The ad manager is built with dataHelper, so dataHelper must be created first.
        this.adapter = new InterstitialAdManager(requireActivity(), this.dataHelper);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        if (!this.listShown) {
            Log.i("iamintr", "Main WallpaperThemeBgFrag onResume");
            // An earlier load filled the cache, so the list is shown without starting a new task.
            if (LoadWallpapersTask.wallpaperCache != null) {
                Log.i("iamintr", " WallpaperThemeBgFrag arrayListWallpapers!=null");
                showWallpapers();
                return;
            }
            FragmentActivity requireActivity = requireActivity();
            EditTextAction callback = new EditTextAction(this, 10);
            LoadWallpapersTask loadWallpapersTask = new LoadWallpapersTask();
            // The task is set up through its fields, and all of them must be set before execute is
            // called.
            loadWallpapersTask.skipSave = true;
            loadWallpapersTask.activity = requireActivity;
            loadWallpapersTask.listener = callback;
            loadWallpapersTask.assets = requireActivity.getAssets();
            requireActivity.getSharedPreferences("calrelia_stylishkb_sharedpref", 0).edit();
            loadWallpapersTask.preferences = new TinyDB(requireActivity);
            // The task runs with a single empty-string argument.
            loadWallpapersTask.execute(new String[]{""});
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
    }
}
