/*
 * Shows the user's saved themes in a two-column grid. The list lives in the static
 * LoadThemesTopView.arrayList_theme; when it is null, it is loaded from TinyDB under
 * kbThemesSavedListTag, and an analytics event records the null, then the list size or the
 * failure. The resulting list and an ActionCallback with code 7 are handed to a ThemeListAdapter.
 */
package ui.themes;

import com.calrelia.stylishkeyboard.R;

import callbacks.ActionCallback;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.themesManagmenet.customFonts.TinyDB;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.LoadThemesTopView;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.ThemeModel;

import app.reflect.AnalyticsLogger;

import diy.ThemeListAdapter;

import prefs.SharedPrefsData;

import java.util.ArrayList;

public class SavedThemesFragment extends Fragment {
    public RecyclerView recyclerView;

    public SharedPrefsData preferences;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.utils_default_themesfragment, container, false);

        recyclerView = root.findViewById(R.id.grid_recyclerView);
        root.findViewById(R.id.grid_close).setVisibility(View.GONE);

        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));


        FragmentActivity activity_obj = requireActivity();
        preferences = new SharedPrefsData(activity_obj);

        // Loading happens only when the static list is null; a list already filled elsewhere is
        // reused as it is, even when empty.
        if (LoadThemesTopView.arrayList_theme == null) {
        AnalyticsLogger.logEvent(requireActivity(), "DiyThemeBgFrag", "show_themes", "list_null");

            try {
                // Any exception here, including a null result making size() throw, is handled by
                // the catch below.
                LoadThemesTopView.arrayList_theme = new TinyDB(requireActivity()).getCustomThemes(LoadThemesTopView.kbThemesSavedListTag, ThemeModel.class);

                // The event label carries the count, e.g. "listSize_3".
                String list_size = "listSize_" + LoadThemesTopView.arrayList_theme.size();
        AnalyticsLogger.logEvent(requireActivity(), "DiyThemeBgFrag", "show_themes", list_size);

            } catch (Exception e) {
        AnalyticsLogger.logEvent(requireActivity(), "DiyThemeBgFrag", "show_themes", "Exception e");
                // Falling back to an empty list means the adapter never receives null, and later
                // creations skip the load because the list is no longer null.
                LoadThemesTopView.arrayList_theme = new ArrayList<>();
                Log.i("iamintlapw", "customFontModelArrayList Exception = " + e);
                Toast.makeText(requireActivity(), "Device Not Supported", Toast.LENGTH_SHORT).show();

            }
            Log.i("iamintlapw", "LoadThemesTopView.arrayList_theme==null init again = ");
        }

        // The adapter gets the shared static list itself, so anything that changes that list
        // changes what this grid shows.
        ArrayList<ThemeModel> themes = LoadThemesTopView.arrayList_theme;
        FragmentActivity activity = requireActivity();
        ActionCallback callback = new ActionCallback(this, 7);
        ThemeListAdapter adapter = new ThemeListAdapter();
        adapter.themeList = themes;
        adapter.activity = activity;
        adapter.callback = callback;
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
