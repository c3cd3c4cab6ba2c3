/*
 * Shows a five-column grid of button drawables resolved by name at runtime. Each entry is a
 * ThemeModel carrying only a drawable id, and the list, the activity and an ActionCallback with
 * code 6 are handed to a DrawableThemeAdapter through its fields.
 */
package ui.themes;

import com.calrelia.stylishkeyboard.R;

import static android.content.Context.MODE_PRIVATE;

import callbacks.ActionCallback;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fonts.ui.Utils;

import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.ThemeModel;

import diy.DrawableThemeAdapter;

import java.util.ArrayList;

public class DrawableThemesFragment extends Fragment {

    public RecyclerView recyclerView;
    public static final int INITIAL_INDEX = 0;
    public boolean isLoaded = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.utils_default_themesfragment, container, false);

        recyclerView = root.findViewById(R.id.grid_recyclerView);
        root.findViewById(R.id.grid_close).setVisibility(View.GONE);

        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        SharedPreferences sharef = requireActivity().getSharedPreferences("calrelia_stylishkb_sharedpref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharef.edit();
        ArrayList<ThemeModel> themes = new ArrayList<>();
        // Default button drawables
        for (int i = 1; i <= 44; i++) {
            ThemeModel theme = new ThemeModel();
            String drawablename = "btn0";
            // Names are built from "btn0" and the index through Utils.concatInt.
            drawablename = Utils.concatInt(drawablename, i);
            // getIdentifier returns 0 when no drawable has that name; such an entry is still
            // added, carrying id 0.
            int iconId = getResources().getIdentifier(drawablename, "drawable", requireActivity().getPackageName());
            theme.setThemeBtn(iconId);
            themes.add(theme);
        }
        FragmentActivity activity = requireActivity();
        ActionCallback callback = new ActionCallback(this, 6);
        DrawableThemeAdapter adapter = new DrawableThemeAdapter();
        // All three fields are assigned before setAdapter, which is when the RecyclerView starts
        // asking the adapter for items.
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
