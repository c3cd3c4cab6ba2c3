package app.fonts.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reflect.AnalyticsLogger;
import app.imagesave.EditTextWatcher;
import prefs.SharedPrefsData;
import app.fonts.model.DecorationItem;

import java.util.ArrayList;

/**
 * Lists decoration previews with native ad placeholders mixed in. hostActivity comes from
 * onAttach, which runs before onCreateView.
 */
public class TextDecorationFragment extends Fragment {
    public RecyclerView previewList;
    public final ArrayList items = new ArrayList(); // Decoration items and null native ad placeholders
    public Activity hostActivity;
    public EditText inputField;
    public ImageView emojiButton;
    public DecorationAdapter previewAdapter;
    public ImageView backspaceButton;
    public SharedPrefsData adHelper;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the context is not an Activity.
        hostActivity = (Activity) context;  // Use the attached context directly
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_fonts_decoration_new;
        View view = inflater.inflate(layoutId, container, false);

        backspaceButton = view.findViewById(R.id.back);
        emojiButton = view.findViewById(R.id.emojiButton);

        FragmentActivity activity = this.requireActivity();
        adHelper = new SharedPrefsData(activity);

        // onCreateView can run again on the same instance. Without clearing, the items would be
        // added twice.
        if (!items.isEmpty()) {
            items.clear();
        }

        int count = 100;
        // Adds 99 items, labelled "Decoration 1" to "Decoration 99".
        for (int i = 1; i < count; i++) {
            String decorationText = LabelFormatter.withNumber("Decoration ", i);
            DecorationItem newItem = new DecorationItem();
            newItem.previewText = "Preview Text";
            newItem.label = decorationText;
            if (!adHelper.isAdFree()) {
                // True for i = 2, 8, 14 … 98, which is 17 positions. Each null goes just before
                // item i, so the list holds at most 116 entries.
                boolean shouldShowNative = i % 6 == 2;
                if (shouldShowNative && adHelper.canShowAds()) {
                    // Ads are shown when the key has never been stored.
                    boolean nativeFonts = adHelper.prefs.getBoolean("NativeShwonMainFonts", true);
                    if (nativeFonts) {
                        items.add(null); // Placeholder for native ad
                    }
                }
            }
            items.add(newItem);
        }

        this.previewList = view.findViewById(R.id.previewList);
        Activity host = hostActivity;
        DecorationAdapter adapter = new DecorationAdapter();
        // The adapter shares this list instance instead of holding a copy.
        adapter.items = items;
        adapter.context = host;
        this.previewAdapter = adapter;
        this.previewList.setLayoutManager(new LinearLayoutManager(1)); // Vertical layout
        this.previewList.setAdapter(this.previewAdapter);

        // The click listeners below read this field when clicked, so it must be set before any
        // click.
        this.inputField = view.findViewById(R.id.previewInput);

        emojiButton.setOnClickListener(new DecorationClickListener(this, 0)); // Emoji button for picker
        this.inputField.addTextChangedListener(new EditTextWatcher(this, 1));
        backspaceButton.setOnClickListener(new DecorationClickListener(this, 1)); // Backspace button
        backspaceButton.setOnLongClickListener(new KeyboardLayouts(this, 1));

        Log.i("iamintr","TextDecorationFragment onCreateView");
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("iamnifore", "TextDecorationFrag Visibility = onResume ");
        AnalyticsLogger.logEvent(requireActivity(),"TextDecorationFrag_Visible","iamin");
    }

}
