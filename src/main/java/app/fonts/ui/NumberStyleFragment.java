/*
 * Shows a text field above a list of styled number renderings, which NumberAdapter builds from the
 * UnicodeNumerals tables and the plain digits string. The adapter is built with the context saved
 * in onAttach, which the fragment lifecycle runs before onCreateView. The clear icon has both a
 * tap action and a long-press action that empties the field.
 */
package app.fonts.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keypad.SearchTextWatcher;
import app.keypad.UnicodeNumerals;
import app.listeners.ClickListener;
import app.reflect.AnalyticsLogger;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.customFonts.NumberAdapter;

public class NumberStyleFragment extends Fragment {

    /**
     * Base digits handed to the adapter. The field is static and non-final, so a change affects
     * every instance created afterwards.
     */
    public static String digits = "0123456789";
    public EditText inputField;
    public ImageView clearButton;
    public RecyclerView recyclerView;
    /**
     * Static, so each onCreateView overwrites it and it holds the adapter of the most recently
     * created view.
     */
    public static NumberAdapter numberAdapter;
    public Context context;


    public NumberStyleFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_numbers_keyboard, container, false);
        inputField = view.findViewById(R.id.edt_single_num_str);
        this.recyclerView = view.findViewById(R.id.recyclerViewSingle_num);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        NumberAdapter adapter = new NumberAdapter(this.context, UnicodeNumerals.LABELS, UnicodeNumerals.SYMBOL_SETS, digits,1);
        numberAdapter = adapter;
        this.recyclerView.setAdapter(adapter);
        inputField.addTextChangedListener(new SearchTextWatcher());
        clearButton = view.findViewById(R.id.ic_Single_clear_num_str);

        clearButton.setOnClickListener(new ClickListener(this,6));

        // The long press goes through mode 0 of ClearTextLongClickListener, which casts this
        // fragment to NumberStyleFragment and clears inputField.
        clearButton.setOnLongClickListener(new ClearTextLongClickListener(this,0));

        Log.i("iamintr", "NumberStyleFragment onCreateView");

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        Log.i("iamnifore", "NumberStyleFrag Visibility = onResume ");


        // Logged on every resume, including a return from the background, not only on first
        // display.
        AnalyticsLogger.logEvent(requireActivity(), "NumberStyleFrag_Visible","iamin");

    }
}
