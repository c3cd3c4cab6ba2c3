package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.customFonts.CoolFontFragmentStateAdapter;
import com.calrelia.themesManagmenet.customFonts.TinyDB;

import java.util.ArrayList;

import app.ui.handlers.MainPageChangeCallback;
import app.ui.handlers.MainViewRunnable;

import app.nordevio.ui.NordeVioThemesFragment;

/**
 * Builds the main screen's pages: the saved keyboard themes are read off the main thread, then the
 * four pages (keyboard themes, fonts, themes, Insta) are set on the pager and the tabs replace the
 * loading view.
 */
public final class LoadThemesTopView extends AsyncTask<String, Void, String> {
    public static ArrayList<ThemeModel> arrayList_theme;
    public static String kbThemesSavedListTag = "kbThemesSavedList";
    public final MainActivity activity;

    public LoadThemesTopView(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            arrayList_theme = new TinyDB(activity).getCustomThemes(kbThemesSavedListTag, ThemeModel.class);
        } catch (Exception e) {
            Log.i("iamintlapw", "LoadThemesTopView saved themes = " + e);
            arrayList_theme = new ArrayList<>();
        }
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        MainActivity mainActivity = this.activity;
        if (mainActivity.isDestroyed()) {
            return;
        }
        mainActivity.pagerAdapter = new CoolFontFragmentStateAdapter(mainActivity);
        // The pages of areas not yet in the build show an empty Fragment.
        mainActivity.pagerAdapter.addFrag(new NordeVioThemesFragment(), mainActivity.getString(R.string.tab_keyboards));
        mainActivity.pagerAdapter.addFrag(new Fragment(), mainActivity.getString(R.string.tab_fonts));
        mainActivity.pagerAdapter.addFrag(new Fragment(), mainActivity.getString(R.string.tab_themes));
        mainActivity.pagerAdapter.addFrag(new Fragment(), mainActivity.getString(R.string.tab_insta));
        mainActivity.viewPager.setAdapter(mainActivity.pagerAdapter);
        mainActivity.viewPager.registerOnPageChangeCallback(new MainPageChangeCallback(mainActivity));
        new MainViewRunnable(mainActivity, 1).run();
    }
}
