/*
 * Builds the button-style tab with three 0–100 sliders for button alpha, height and width, each
 * seeded from stored preferences and wired to a SeekBarChangeHandler in mode 2, 1 or 0. The
 * handler updates each percent label while dragging and, on release, converts the slider back into
 * a DummyKeyboardView value and refreshes the preview. Stored values are only read here.
 */
package ui.themes;

import com.calrelia.stylishkeyboard.R;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import prefs.SharedPrefsData;

public class ButtonStyleFragment extends Fragment {
    /**
     * Default stored height and width offset; 0 maps to the slider midpoint of 50%.
     */
    public static final int DEFAULT_MODE = 0;
    public SeekBar heightSeekBar;
    /**
     * Holds a percent after onCreateView, but SeekBarChangeHandler mode 2 replaces it with a 0–255
     * alpha on release.
     */
    public int alphaValue = 0;
    public SeekBar alphaSeekBar;
    public SeekBar widthSeekBar;
    /**
     * Must be set before a mode 2 release, because the handler reads preferences through it.
     */
    public SharedPrefsData preferences;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.utils_button_style_fragment, container, false);
        this.preferences = new SharedPrefsData(requireActivity());

        alphaSeekBar = root.findViewById(R.id.alpha_seekBar);
        alphaSeekBar.setMax(100);

        // Stored alpha is 0–255 with default 204; multiplying before dividing keeps integer
        // precision, so 204 * 100 / 255 = 80.
        alphaValue = (preferences.sharedPreferences.getInt("setBtnsAlfa", 204) *100 ) /255;

        Log.i("iaminfgs", " ((sharedPrefsData_obj.getBtnsAlfa()/255)*100)  = " + preferences.sharedPreferences.getInt("setBtnsAlfa", 204) + " (seekbar_val) = " + alphaValue);

        TextView valueLabel  = root.findViewById(R.id.alpha_label);


        alphaSeekBar.setKeyProgressIncrement(1);
        valueLabel.setText( alphaValue + " %");
        alphaSeekBar.setKeyProgressIncrement(1);
        alphaSeekBar.setProgress(alphaValue);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, valueLabel, 2));

        heightSeekBar = root.findViewById(R.id.height_seekBar);
        heightSeekBar.setMax(100);

        // This fixed 50 is replaced a few lines below by the stored value.
        heightSeekBar.setProgress(50);

        TextView valueLabel1 = root.findViewById(R.id.height_value);
        heightSeekBar.setKeyProgressIncrement(1);
        // Stored offsets run from -10 to 10; (offset + 10) * 100 / 20 turns them into a percent,
        // e.g. -10 gives 0, 0 gives 50 and 10 gives 100, and the handler's release math is the
        // inverse. SeekBar clamps anything outside 0–100.
        int height_progress = (((preferences.sharedPreferences.getInt("setBtnsHeight", DEFAULT_MODE) + 10)* 100) /20);
        valueLabel1.setText( height_progress + " %");
        heightSeekBar.setKeyProgressIncrement(1);
        heightSeekBar.setProgress(height_progress);
        heightSeekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, valueLabel1, 1));

        widthSeekBar = root.findViewById(R.id.width_seekBar);
        widthSeekBar.setMax(100);

        widthSeekBar.setProgress(50);

        TextView valueLabel2 = root.findViewById(R.id.width_value);
        widthSeekBar.setKeyProgressIncrement(1);
        // Same mapping as height, read from setBtnsWidth.
        int width_progress = (((preferences.sharedPreferences.getInt("setBtnsWidth", DEFAULT_MODE) + 10)* 100) /20);
        valueLabel2.setText( width_progress + " %");
        widthSeekBar.setKeyProgressIncrement(1);
        widthSeekBar.setProgress(width_progress);
        widthSeekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, valueLabel2, 0));
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
