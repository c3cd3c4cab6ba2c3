/*
 * Builds the background tab of the keyboard customization screen: an overlay-alpha slider and a
 * custom-background button whose clicks go to a ClickListener built with code 10. Slider moves go
 * to a SeekBarChangeHandler in mode 3, which writes the percentage back into progress and, once a
 * custom background is set, tints the preview overlay with the static backgroundAlpha. An image
 * returned under request code 113 is decoded into the shared CustomDiyActivity preview, and the
 * CustomDiySettings flags are then set so that later slider moves take effect.
 */
package ui.themes;

import com.calrelia.stylishkeyboard.R;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;

import app.listeners.ClickListener;

import java.io.IOException;
import java.io.InputStream;

import diy.CustomDiySettings;

public class BackgroundFragment extends Fragment {
    public SeekBar alphaSeekBar;
    /**
     * Static so SeekBarChangeHandler can set it without a fragment reference; it holds 0–255
     * derived from the slider percent, e.g. 50% gives 127.
     */
    public static int backgroundAlpha;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.utils_background_fragment, container, false);

        RecyclerView recyclerView = root.findViewById(R.id.grid_recyclerView);
        SharedPreferences sharef = requireActivity().getSharedPreferences("calrelia_stylishkb_sharedpref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharef.edit();

        alphaSeekBar = root.findViewById(R.id.overlay_alpha_seekbar);
        alphaSeekBar.setMax(100);
        alphaSeekBar.setProgress(0);

        TextView valueLabel  = root.findViewById(R.id.overlay_alpha_value);
        alphaSeekBar.setKeyProgressIncrement(1);
        // The label and the slider are both seeded from the progress field, which starts at 0 and
        // is kept current by the handler, so a view recreated by the same fragment instance shows
        // the last chosen percentage.
        valueLabel.setText( progress + " %");
        alphaSeekBar.setKeyProgressIncrement(1);
        alphaSeekBar.setProgress(progress);
        // Mode 3 matches no explicit case in SeekBarChangeHandler, so its default branch runs, and
        // that branch casts the fragment to BackgroundFragment.
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, valueLabel, 3));

        View custom_bg_button = (View) root.findViewById(R.id.custom_bg);

        custom_bg_button.setOnClickListener(new ClickListener(this, 10));
        return root;
    }

    /**
     * Slider percentage from 0 to 100, written by SeekBarChangeHandler's default branch on every
     * change.
     */
    public int progress = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code reach only the super call.
        if (requestCode == 113) {
            Activity activity_obj = requireActivity();
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    // Try-with-resources closes the stream after decoding; an IOException from
                    // opening or closing is only printed, leaving the preview and both flags as
                    // they were.
                    try (InputStream imageStream = requireActivity().getContentResolver().openInputStream(selectedImage)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                        // CustomDiyActivity.instance must already be set when this result arrives,
                        // since it is dereferenced directly.
                        CustomDiyActivity.instance.previewImage.setImageBitmap(bitmap);
                        CustomDiyActivity.instance.refreshKeyboardView();
                        // Set after the preview is updated. customBackground is what lets the
                        // alpha slider tint the background.
                        CustomDiySettings.customBackground = true;
                        CustomDiySettings.useSavedImage = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
