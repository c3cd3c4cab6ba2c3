/*
 * Shows the user's saved custom keyboard themes in a two-column grid. It inflates the layout and
 * helpers when the view is created, then binds the adapter once on the first resume. The theme
 * list comes from a static cache and is loaded from storage only when that cache is null. When ads
 * may be shown, null ad slots are mixed into a copied list. The fragment's `themes` list is then
 * shared by the adapter and GridSpanSizeLookup, which makes each null a full-width row.
 */
package theme.ui.grid;

import com.calrelia.stylishkeyboard.R;

import callbacks.ActionCallback;

import prefs.SharedPrefsData;

import managers.LocalThemeManager;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reflect.AnalyticsLogger;

import com.calrelia.themesManagmenet.customFonts.TinyDB;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.LoadThemesTopView;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.ThemeModel;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.TitleBarHandle;

import app.listeners.ClickListener;

import adapters.ThemeAdapter;

import java.util.ArrayList;

public class CustomThemeFragment extends Fragment {
    public LocalThemeManager localThemeManager;
    public static final int DEFAULT_INDEX = 0;
    public SharedPrefsData preferenceHelper;
    /**
     * List given to the adapter and read by GridSpanSizeLookup; it may be the same object as the
     * static cached list.
     */
    public ArrayList themes;
    public RecyclerView recyclerView;
    /**
     * Reset on each new view, so a recreated view gets a fresh adapter on its next resume.
     */
    public boolean adapterBound = false;
    /**
     * True when `themes` contains null ad placeholders and the full-row span lookup is installed.
     */
    public boolean hasNativeAds = false;
@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.fragment_custom_theme, container, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        // Default grid gives every item one column; onResume replaces it when ad slots are
        // present.
        this.adapterBound = false;
        this.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        new TitleBarHandle().manageTitleBar(inflate, requireActivity(), requireActivity().getResources().getString(R.string.custom_themes), "ck","lckeboard");
        Log.i("iamintr", "Main CustomThemeFrag onCreateView");
// onResume reads preferenceHelper, so it must be created here before any resume.
preferenceHelper = new SharedPrefsData(requireActivity());
        localThemeManager=new LocalThemeManager(requireActivity(),preferenceHelper);
        AnalyticsLogger.logEvent(requireActivity(), "LocalThemeFrag_onCreate", "iamin", "onCreateView");
        ((ImageView) inflate.findViewById(R.id.back)).setOnClickListener(new ClickListener(this, 14));
        return inflate;
    }

    @Override
    final public void onResume() {
        super.onResume();
        // The list and adapter are built only once per fragment view; later resumes keep the
        // bound adapter.
        if (!this.adapterBound) {
            Log.i("iamintr", "Main CustomThemeFrag onResume");
            int i;
            if (LoadThemesTopView.arrayList_theme == null) {
                AnalyticsLogger.logEvent(requireActivity(), "CustomThemeFrag", "show_themes", "list_null");
                try {
                    // Fills the static cache so later resumes and fragments skip reading storage.
                    LoadThemesTopView.arrayList_theme = new TinyDB(requireActivity()).getCustomThemes( LoadThemesTopView.kbThemesSavedListTag, ThemeModel.class);
                    AnalyticsLogger.logEvent(requireActivity(), "CustomThemeFrag", "show_themes", "listSize_" + LoadThemesTopView.arrayList_theme.size());
                } catch (Exception e) {
                    AnalyticsLogger.logEvent(requireActivity(), "CustomThemeFrag", "show_themes", "Exception e");
                    // An empty list keeps the size call and adapter below working after a load
                    // failure.
                    LoadThemesTopView.arrayList_theme = new ArrayList<>();
                    Log.i("iamintlapw", "customFontModelArrayList Exception = " + e);
                    Toast.makeText(requireActivity(), "Device Not Supported", Toast.LENGTH_SHORT).show();
                }
                Log.i("iamintlapw", "LoadThemesTopView.arrayList_theme==null init again = ");
            }
            // Ads are spaced in only for a non-premium user with ads enabled and the native flag
            // on; the flag counts as true when it is absent.
            if (preferenceHelper.isPremium() || !preferenceHelper.preferences.getBoolean("NativeShwonMainKbThemes", true) || !preferenceHelper.isAdsEnabled()) {
                // No copy is made, so the adapter shows the cached list object itself.
                ArrayList themes2 = this.themes = LoadThemesTopView.arrayList_theme;
                this.hasNativeAds = false;
                ThemeAdapter themeAdapter=new ThemeAdapter();
themeAdapter.themeList= themes2;
themeAdapter.activity=requireActivity();
themeAdapter.clickCallback=new ActionCallback(this, 10);
themeAdapter.showNativeAds=this.hasNativeAds;
                this.recyclerView.setAdapter(themeAdapter);
            } else {
                this.themes = new ArrayList();
                for (i = 0; i < LoadThemesTopView.arrayList_theme.size(); i++) {
                    // a null entry marks the slot of a native ad
                    if (i % 6 == 4) {
                        this.themes.add(null);
                    }
                    this.themes.add(LoadThemesTopView.arrayList_theme.get(i));
                }
                this.hasNativeAds = true;
                ThemeAdapter themeAdapter=new ThemeAdapter();
themeAdapter.themeList= themes;
themeAdapter.activity=requireActivity();
themeAdapter.clickCallback=new ActionCallback(this, 10);
themeAdapter.showNativeAds=this.hasNativeAds;
                this.recyclerView.setAdapter(themeAdapter);
            }
            // Set after the adapter is attached, so later resumes skip the rebuild.
            this.adapterBound = true;
            if (this.hasNativeAds) {
                // A fresh manager with the lookup lets each null slot span both columns.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
                gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
                this.recyclerView.setLayoutManager(gridLayoutManager);
            }
        }
    }



    @Override
    final public void onStart() {
        super.onStart();
    }
}
