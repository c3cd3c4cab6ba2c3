/*
 * Fragment that shows one category of keyboard themes in a two-column grid. onCreate takes the
 * category from the arguments and loads its theme list from TinyDB. onCreateView sorts that list
 * and, when ads may be shown, interleaves null ad slots into arrayListThemeAds, then builds a
 * ThemeAdapter. In the ad case it also installs ThemeSpanSizeLookup, which reads the same list so
 * ad rows span the full width. Theme taps go to ThemeListener.openTheme. onCreate must find
 * arguments; otherwise category stays null, and onCreateView and the lifecycle logs throw.
 */
package app.nordevio.ui;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reflect.AnalyticsLogger;

import kotlin.collections.CollectionsKt;

import com.calrelia.serverManagement.apiRequestResponse.KeyboardProperities;
import com.calrelia.themesManagmenet.customFonts.TinyDB;

import java.util.ArrayList;
import java.util.List;

import prefs.SharedPrefsData;

import sorting.SortComparator;

import adapters.ThemeAdapter;
import adapters.ThemeListener;

import com.calrelia.stylishkeyboard.R;

public final class ThemeListFragment extends Fragment implements ThemeListener {
    public RecyclerView recyclerView;
    public String category;
    /**
     * Theme list for the category as loaded in onCreate; onCreateView shows a sorted copy of it.
     */
    public ArrayList keyboardsProperities;
    public SharedPrefsData sharedPrefs;
    /**
     * Themes plus null ad slots, rebuilt in onCreateView and emptied in onDestroy.
     */
    public ArrayList arrayListThemeAds = new ArrayList();
    public ThemeAdapter recyclerThemeAdapter;
    /**
     * Starts false and is set true only when the ad-mixed list is built; it decides whether the
     * span lookup replaces the plain grid.
     */
    public boolean hasNativeAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing "category" key yields "" rather than null, so the lookups below run with
            // an empty category name.
            this.category = args.getString("category", "");
            TinyDB tinyDb = new TinyDB(requireActivity());
            String category = this.category;
            if (category == null) {
                Intrinsics.throwUninitializedPropertyAccessException("category");
                throw null;
            }
            this.keyboardsProperities = tinyDb.getCustomThemesKeyboard(category, KeyboardProperities.class);
            StringBuilder append = new StringBuilder().append("onCreate keyboardsProperitiesNew: ");
            List list = this.keyboardsProperities;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("keyboardsProperitiesNew");
                throw null;
            }
            Log.i("iaminrtr", append.append(list.size()).toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List dataList;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_theme_list, container, false);
        View findViewById = view.findViewById(R.id.recycler_theme_keyboard);

        this.recyclerView = (RecyclerView) findViewById;
        FragmentActivity activity = requireActivity();
        this.sharedPrefs = new SharedPrefsData(activity);
        String str = this.category;
        if (str != null) {
            Log.i("iaminrtr", "Dynamic onCreateView Category: ".concat(str));
            List list = this.keyboardsProperities;
            if (list != null) {
                // sortedWith returns a new list, so keyboardsProperities keeps its loaded order.
                dataList = CollectionsKt.sortedWith(list, new SortComparator(2));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("keyboardsProperitiesNew");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            throw null;
        }

        // Ads go in only when all three checks pass: the user is not ad-free, the
        // NativeShwonMainKbThemes preference is true (it defaults to true), and canShowAds allows
        // them.
        boolean adsAdded = false;
        SharedPrefsData prefsData = this.sharedPrefs;
        if (prefsData != null) {
            if (!prefsData.isAdFree()) {
                SharedPrefsData prefsData2 = this.sharedPrefs;
                if (prefsData2 != null) {
                    if (prefsData2.preferences.getBoolean("NativeShwonMainKbThemes", true)) {
                        SharedPrefsData prefsData3 = this.sharedPrefs;
                        if (prefsData3 != null) {
                            if (prefsData3.canShowAds()) {
                                // Clearing first stops a recreated view from appending a second
                                // copy of every theme.
                                this.arrayListThemeAds.clear();
                                int j = dataList.size();
                                for (int i = 0; i < j; ++i) {
                                    // A null slot goes before each theme whose index is 4, 10, 16
                                    // and so on. For example, 11 themes give themes 0–3, null,
                                    // themes 4–9, null, theme 10, which is 13 entries.
                                    if (i % 6 == 4) {
                                        this.arrayListThemeAds.add(null);
                                    }
                                    this.arrayListThemeAds.add(dataList.get(i));
                                }

                                Log.i("iaminrtr", "initRecyclerView arrayListThemeAds: " + this.arrayListThemeAds.size());
                                // The ad case passes the padded list with false; the fallback
                                // below passes the plain sorted list with true.
                                this.recyclerThemeAdapter = new ThemeAdapter(this.arrayListThemeAds, this, false);
                                this.hasNativeAds = true;
                                adsAdded = true;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedpref_obj");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedpref_obj");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedpref_obj");
            throw null;
        }
        if (!adsAdded) {
            this.recyclerThemeAdapter = new ThemeAdapter(dataList, this, true);
        }

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Gives a plain two-column grid first; it is replaced just below when ad slots are
            // present.
            GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
            recyclerView.setLayoutManager(layoutManager);
            ThemeAdapter adapter = this.recyclerThemeAdapter;
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerThemeAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        if (this.hasNativeAds) {
            GridLayoutManager layoutManager2 = new GridLayoutManager(requireActivity(), 2);
            // The lookup reads arrayListThemeAds at layout time, so that list must stay identical
            // to the adapter's data.
            ThemeSpanSizeLookup spanSizeLookup = new ThemeSpanSizeLookup(this);
            layoutManager2.setSpanSizeLookup(spanSizeLookup);
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setLayoutManager(layoutManager2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
        }

        FragmentActivity requireActivity3 = requireActivity();
        String categoryName = this.category;
        if (categoryName != null) {
            // An analytics event tagged with the category is logged each time the view is created.
            AnalyticsLogger.logEvent(requireActivity3, "KbThemese_onCreate", categoryName);
            return view;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            throw null;
        }
    }

    /** The category's list is read back from TinyDB, where the themes page cached it under the name. */
    public static ThemeListFragment newInstance(String category, ArrayList keyboards) {
        ThemeListFragment fragment = new ThemeListFragment();
        Bundle args = new Bundle();
        // Only the category goes into the arguments, and onCreate uses it to fetch the theme list.
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onThemeClick(KeyboardProperities theme) {
        // Passes the shared prefs, the current category and a fixed source label along with the
        // tapped theme.
        ThemeListener.openTheme(requireActivity(), sharedPrefs, theme, category, "server_themes_saved_list");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        StringBuilder append = new StringBuilder().append("onDestroy cat name: ");
        String str = this.category;
        if (str != null) {
            Log.i("iaminrtr", append.append(str).toString());
            // Clears the list that both the adapter and the span lookup read.
            this.arrayListThemeAds.clear();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            throw null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        StringBuilder append = new StringBuilder().append("onPause cat name: ");
        String str = this.category;
        if (str != null) {
            // A null category makes this log call throw, as it does in onResume and onDestroy.
            Log.i("iaminrtr", append.append(str).toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        StringBuilder append = new StringBuilder().append("onResume cat name: ");
        String str = this.category;
        if (str != null) {
            Log.i("iaminrtr", append.append(str).toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            throw null;
        }
    }
}
