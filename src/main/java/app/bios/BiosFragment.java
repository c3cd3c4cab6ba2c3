/*
 * Shows the saved bios in a vertical RecyclerView. onCreateView picks one of two string-array
 * resources as defaults, overlays any text stored in the default shared preferences under "bio_"
 * keys, and hands the resulting array to a BioAdapter. onResume repeats that load and swaps in a
 * fresh adapter when BiosNewEditActivity.isBiosEdited is set, so edits made in that activity show
 * on return.
 */
package app.bios;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.stylishkeyboard.biosTemplate.BiosNewEditActivity;

import app.bios.editor.BioAdapter;
import app.listeners.ClickListener;
import prefs.SharedPrefsData;
import app.reflect.AnalyticsLogger;
import app.text.StringHelper;

public class BiosFragment extends Fragment {

    public RecyclerView recyclerView;
    public BioAdapter biosAdapter;
    public LinearLayoutManager layoutManager;
    public String[] defBios, mBiosSaved;
    public FrameLayout flNative;
    public TextView selectColors;
    public SharedPrefsData preferenceManager;

    /**
     * Builds mBiosSaved from R.array.def_bios with one slot per resource entry, so the adapter's
     * indexes match the resource. A non-empty entry takes the preference stored for its index and
     * falls back to the resource text.
     */
    public final void LoadBiosSkipEmpty() {
        defBios = getResources().getStringArray(R.array.def_bios);
        mBiosSaved = new String[defBios.length];
        for (int i = 0; i < defBios.length; i++) {
            // Empty default entries stay null
            if (defBios[i].equals("")) {
                mBiosSaved[i] = null;
            } else {
                mBiosSaved[i] = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString(StringHelper.join("bio_", i), defBios[i]);
                Log.i("iamnif", StringHelper.builder("", i, " mBiosSaved[i] = ").append(mBiosSaved[i]).toString());
            }
        }
    }

    /**
     * Works like LoadBiosSkipEmpty but reads R.array.bios and has no empty-entry check, so every
     * slot gets either a stored value or its resource text.
     */
    public final void LoadBios() {
        defBios = getResources().getStringArray(R.array.bios);
        mBiosSaved = new String[defBios.length];
        for (int i = 0; i < defBios.length; i++) {
            mBiosSaved[i] = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString(StringHelper.join("bio_", i), defBios[i]);
            Log.i("iamnif", StringHelper.builder("", i, " mBiosSaved[i] = ").append(mBiosSaved[i]).toString());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bios_view, container, false);
        selectColors = view.findViewById(R.id.select_colors);

        flNative = view.findViewById(R.id.fl_adplaceholder);
        FragmentActivity mActivity = requireActivity();
        preferenceManager = new SharedPrefsData(mActivity);
        // Action code 3 selects what ClickListener does for this fragment.
        selectColors.setOnClickListener(new ClickListener(this, 3));

        // The def_bios list is used only for non-premium users with ads enabled and the
        // "NativeShwonBiosFrag" flag on or unset. onResume repeats the same test, and the two must
        // stay in step.
        if (!preferenceManager.isPremium() && preferenceManager.isAdsEnabled()
                && preferenceManager.prefs.getBoolean("NativeShwonBiosFrag", true)) {
            LoadBiosSkipEmpty();
        } else {
            LoadBios();
        }

        recyclerView = view.findViewById(R.id.bios_recycler_view);

        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);

        biosAdapter = new BioAdapter(mBiosSaved, requireActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(biosAdapter);

        Log.i("iamintr", "BiosFrag onCreateView");
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("iamnifor", "mAdapter = " + biosAdapter + " BiosNewEditActivity.isBiosEdited = " + BiosNewEditActivity.isBiosEdited);
        Log.i("iamnifore", "BiosFrag Visibility = onResume ");
        AnalyticsLogger.logEvent(requireActivity(), "BiosFrag_Visible", "iamin");

        // Reload the list after a bio was edited
        if (biosAdapter != null && BiosNewEditActivity.isBiosEdited) {
            // Uses the same choice of default array as onCreateView, so the reloaded list keeps
            // the same layout as before.
            if (!preferenceManager.isPremium() && preferenceManager.isAdsEnabled()
                    && preferenceManager.prefs.getBoolean("NativeShwonBiosFrag", true)) {
                LoadBiosSkipEmpty();
            } else {
                LoadBios();
            }
            // A new adapter is built over the freshly loaded array instead of notifying the old
            // one, because both load methods allocate a new array and the old adapter was built
            // with the previous one.
            biosAdapter = null;
            biosAdapter = new BioAdapter(mBiosSaved, requireActivity());
            recyclerView.setAdapter(biosAdapter);
        }
    }

}
