/*
 * Shows a five-column, fixed-size theme grid from ThemeAdapter, with item actions routed through
 * an ActionCallback built with this fragment and code 5. The NoDrawDividerDecoration draws
 * nothing, but DividerItemDecoration still reserves divider spacing between items.
 */
package ui.themes;

import com.calrelia.stylishkeyboard.R;

import static android.content.Context.MODE_PRIVATE;

import callbacks.ActionCallback;
import adapters.ThemeAdapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ThemeGridFragment extends Fragment {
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
        DividerItemDecoration itemDecoration = new NoDrawDividerDecoration(requireActivity(), DividerItemDecoration.HORIZONTAL);
        recyclerView.addItemDecoration(itemDecoration);
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // relayout.
        recyclerView.setHasFixedSize(true);
        ThemeAdapter adapter = new ThemeAdapter(requireActivity(), new ActionCallback(this, 5));
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
