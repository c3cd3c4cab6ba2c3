/*
 * Shows server-provided keyboard themes in a two-column grid and, when ad settings allow, leaves
 * null slots for native ads and starts a native ad load. onCreateView flattens every category's
 * theme list from CalreliaServerThemeKb.themeMap, sorts it, then gives the adapter either the
 * plain sorted list or themeItems with null placeholders. In the second case hasNativeAds makes
 * the grid use ThemeSpanSizeLookup, which reads themeItems back from this fragment. Theme clicks
 * go to ThemeListener.openTheme, and onDestroy releases the shared native ad held in
 * NativeAdHolder.
 */
package app.keyboard.themes;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import sorting.SortComparator;

import callbacks.ActionCallback;

import adapters.ThemeListener;

import adapters.ThemeAdapter;

import app.ads2.DiyThemesNativeAdListener;

import app.ads2.NativeAdHolder;

import app.reflect.AnalyticsLogger;

import prefs.SharedPrefsData;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.calrelia.serverManagement.apiRequestResponse.KeyboardData;
import com.calrelia.serverManagement.apiRequestResponse.KeyboardProperities;
import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.customFonts.TinyDB;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unused", "FieldCanBeLocal", "RedundantSuppression"})
public final class ThemesFragment extends Fragment implements ThemeListener {

    public ThemeAdapter themeAdapter;
    public SharedPrefsData sharedPrefs;

    public RecyclerView recyclerView;

    // Passed as the position to ActionCallback when the native ad load is started.
    public static final int DEFAULT_INDEX = 0;

    // Themes from all categories, rebuilt on each onCreateView before sorting.
    public ArrayList keyboards;


    // Set only after themeItems has been filled with ad placeholders; it decides whether
    // ThemeSpanSizeLookup is installed.
    public boolean hasNativeAds;
    // Adapter list with null ad slots; when ads are on, the adapter and ThemeSpanSizeLookup must
    // both see this same list.
    public ArrayList themeItems = new ArrayList();

    public ThemesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_diy_themes, container, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflate(...)");
        View findViewById = rootView.findViewById(R.id.diy_themes_recycler);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        recyclerView = (RecyclerView) findViewById;

        new TinyDB(requireActivity());
        sharedPrefs = new SharedPrefsData(requireActivity());

        AnalyticsLogger.logEvent(requireActivity(), "DiyTheme_onCreate", "iamin", "onCreateView");
        keyboards = new ArrayList();
        if (CalreliaServerThemeKb.themeMap != null) {
            Map<KeyboardData, List<KeyboardData>> map = CalreliaServerThemeKb.themeMap;
            if (map == null) {
                Intrinsics.throwUninitializedPropertyAccessException("keyboardThemesCategoryProperities");
            }
            // Category keys are ignored; only their theme lists are collected, in the map's
            // iteration order.
            for (Map.Entry<KeyboardData, List<KeyboardData>> entry : map.entrySet()) {
                KeyboardData category = entry.getKey();
                List<KeyboardData> keyboardList = entry.getValue();
                final List<KeyboardData> keyboardListCopy = new ArrayList<>(keyboardList); // Create a new List
                keyboards.addAll(keyboardListCopy);
            }
            Log.i("iaminrtrd", "onCreate DiyThemesFrag: " + keyboards.size());
        }
        // Sorting returns a new list, so keyboards itself keeps the map order.
        List arrayListThemesSort = CollectionsKt.sortedWith(keyboards, new SortComparator(3));

        // The labeled block lets the no-ads path break out before the ad-interleaved list is
        // built.
        THEME_BUILDER_SETUP:
        {
            // Ads are left out when the user is ad-free, the NativeShwonMainKbThemes preference
            // (default true) is off, or canShowAds is false; the ad load below checks the same
            // three conditions.
            if (sharedPrefs.isAdFree() || !sharedPrefs.prefs.getBoolean("NativeShwonMainKbThemes", true) || !sharedPrefs.canShowAds()) {
                themeAdapter = new ThemeAdapter(arrayListThemesSort, this);
                break THEME_BUILDER_SETUP;
            }

            int size = arrayListThemesSort.size();

            themeItems = new ArrayList();
            // every sixth slot, starting at index 4, is left empty for a native ad
            for (int i = 0; i < size; i++) {
                // A null is inserted before themes at i = 4, 10, 16 and so on; for 12 themes
                // themeItems holds 14 entries with nulls at 4 and 11, and an empty list yields no
                // entries.
                if (i % 6 == 4) {
                    themeItems.add(null);
                }
                themeItems.add(arrayListThemesSort.get(i));
            }
            Log.i("iaminrtr", "initRecyclerView arrayListThemeAds: " + themeItems.size());
            themeAdapter = new ThemeAdapter(themeItems, this);
            hasNativeAds = true;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(themeAdapter);
        // The plain manager set above is replaced so that null slots span both columns instead of
        // sitting in a single cell.
        if (hasNativeAds){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
            gridLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));

            recyclerView.setLayoutManager(gridLayoutManager);
        }

        if (!sharedPrefs.isAdFree()) {
            if (sharedPrefs.canShowAds()) {
                if (sharedPrefs.prefs.getBoolean("NativeShwonMainKbThemes", true)) {
                    Context context = requireActivity();
                    ThemesFragment adapter = this;
                    int position = DEFAULT_INDEX;
                    // The ad listener wraps ActionCallback, which receives this fragment and
                    // DEFAULT_INDEX.
                    ActionCallback action = new ActionCallback(adapter, position);
                    // The native ad unit id comes from a string resource.
                    String string = context.getString(R.string.native_diy_themes_id);
                    AdLoader.Builder builder = new AdLoader.Builder(context, string);
                    DiyThemesNativeAdListener listener = new DiyThemesNativeAdListener(action);
                    AdLoader adLoader = builder.forNativeAd(listener).build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            }
        }
        return rootView;
    }

    @Override
    public void onThemeClick(KeyboardProperities theme) {
        ThemeListener.openTheme(requireActivity(), sharedPrefs, theme, "diy", "diy_themesbg");
    }

    @Override
    public void onDestroy() {
        // The loaded ad lives in a static holder, so it is destroyed and the reference cleared
        // here so that nothing keeps pointing to the destroyed ad.
        final NativeAd ad = NativeAdHolder.diyThemesAd;
        if (ad !=  null) {
            ad.destroy();
            NativeAdHolder.diyThemesAd = null; // Reset the static reference
        }
        super.onDestroy();
    }
}
