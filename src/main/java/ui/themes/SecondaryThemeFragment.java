/*
 * Shows a five-column, fixed-size theme grid from ThemeAdapter, with item actions routed through a
 * CallbackHandler built with code 10. The PlainDividerDecoration draws nothing, but
 * DividerItemDecoration still reserves divider spacing between items.
 */
package ui.themes;

import com.calrelia.stylishkeyboard.R;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CallbackHandler;

import adapters.ThemeAdapter;

public class SecondaryThemeFragment extends Fragment {
    public RecyclerView recyclerView;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.utils_themesfragment, container, false);

        recyclerView = root.findViewById(R.id.grid_recyclerView);
        root.findViewById(R.id.grid_close).setVisibility(View.GONE);

        SharedPreferences sharef = requireActivity().getSharedPreferences("calrelia_stylishkb_sharedpref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharef.edit();

        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        DividerItemDecoration itemDecoration = new PlainDividerDecoration(requireActivity(), DividerItemDecoration.HORIZONTAL);
        recyclerView.addItemDecoration(itemDecoration);
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // relayout.
        recyclerView.setHasFixedSize(true);
        ThemeAdapter adapter = new ThemeAdapter(requireActivity(), new CallbackHandler(10));
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
