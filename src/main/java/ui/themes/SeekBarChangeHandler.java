/*
 * One listener class serves every customization slider and picks its behavior by mode: 0 is width,
 * 1 is height and 2 is button alpha for ButtonStyleFragment, while any other value is the
 * background overlay for BackgroundFragment. While the slider is dragged, every mode updates its
 * percent label, and the background mode also tints the preview overlay. On release, the button
 * modes convert the slider into a DummyKeyboardView static and refresh CustomDiyActivity.instance
 * when it exists. The fragment passed in must match the mode, since each branch casts it to that
 * class.
 */
package ui.themes;

import android.graphics.Color;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;
import com.calrelia.themesManagmenet.manageDiy.fragments.DummyKeyboardView;

import diy.CustomDiySettings;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener{

    /**
     * Chooses the branch in both callbacks; any value other than 0, 1 or 2 goes to the default
     * branch.
     */
    public final int mode;
    public final Fragment fragment;
    public final TextView valueLabel;

    public SeekBarChangeHandler(Fragment fragment, TextView textView, int mode){
        this.mode = mode;
        this.fragment = fragment;
        valueLabel = textView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode){
            case 0:
                Log.i("iaminfg", " progress  = " + progress);
                this.valueLabel.setText( progress + " %");
                break;
            case 1:
                Log.i("iaminfg", " progress  = " + progress);
                this.valueLabel.setText( progress + " %");
                break;
            case 2:
                Log.i("iaminfg", " progress  = " + progress);
                this.valueLabel.setText( progress + " %");
                Log.i("iaminfgs", " onProgressChanged  seekbar_val = " + progress );
                break;
            default:
                Log.i("iaminfg", " progress  = " + progress);
                if (CustomDiySettings.customBackground){
                    // Maps a percent to a 0–255 alpha: 40% gives 102.0, so 102, and 50% gives
                    // 127.5, which the cast truncates to 127.
                    BackgroundFragment.backgroundAlpha = (int) (((double) progress / (double) 100) * (double) 255);
                    // The overlay is black with that alpha, so a higher percent darkens the
                    // preview more.
                    CustomDiyActivity.instance.previewImageAlt.setBackgroundColor(Color.argb(BackgroundFragment.backgroundAlpha, 0, 0, 0));
                }
                BackgroundFragment fragment = (BackgroundFragment) this.fragment;
                // Progress is stored even without a custom background, so the fragment shows the
                // same percent the next time its view is created.
                fragment.progress = progress;
                this.valueLabel.setText( fragment.progress + " %");
                break;

        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode){
            case 0:
            ButtonStyleFragment fragment = (ButtonStyleFragment) this.fragment;
            // Inverse of the fragment's mapping: percent / 100 * 20 - 10 yields -10 to 10, e.g. 75
            // gives 5, and 33 gives -3.4, which the cast truncates toward zero to -3.
            int widthVal = (int) (seekBar.getProgress() / 100.0F * 20.0F - 10.0F);
            DummyKeyboardView.buttonWidth = widthVal;
            int defaultMode = ButtonStyleFragment.DEFAULT_MODE;

            fragment.getClass();
            CustomDiyActivity activity_obj = CustomDiyActivity.instance;

            // The refresh is skipped when no activity instance exists, but the static width
            // already holds the new value.
            if (activity_obj != null) {
                activity_obj.refreshKeyboardView();
            }
            Log.i("iaminfg", " onStopTrackingTouch  = " + widthVal);
            break;
            case 1:
                ButtonStyleFragment fragment1 = (ButtonStyleFragment) this.fragment;
                int heightVal = (int) (seekBar.getProgress() / 100.0F * 20.0F - 10.0F);
                // Same conversion as width, stored as the button height.
                DummyKeyboardView.buttonHeight = heightVal;

                defaultMode = ButtonStyleFragment.DEFAULT_MODE;

                fragment1.getClass();

                activity_obj = CustomDiyActivity.instance;

                if (activity_obj != null) {
                    activity_obj.refreshKeyboardView();
                }
                Log.i("iaminfg", " onStopTrackingTouch  = " + heightVal);
                break;
            case 2:
                ButtonStyleFragment fragment2 = (ButtonStyleFragment) this.fragment;
                Log.i("iaminfg", " onStopTrackingTouch  = " + seekBar.getProgress());

                // On release the percent becomes 0–255, e.g. 80 gives 204, and it replaces the
                // percent the fragment field held.
                fragment2.alphaValue = (int) (((double) seekBar.getProgress() / (double) 100) * (double) 255);

        activity_obj = CustomDiyActivity.instance;
                DummyKeyboardView.buttonAlpha = fragment2.alphaValue;
                if (activity_obj != null) {
                    activity_obj.refreshKeyboardView();
                }
                // Logs the stored preference, which this handler never changes.
                Log.i("iaminfgs", " onProgressChanged  seekbar_val = " + fragment2.preferences.sharedPreferences.getInt("setBtnsAlfa", 204));
                break;
            default:
                // The background mode does nothing on release, because its work happens during the
                // drag.
                Log.i("iaminfg", " onStopTrackingTouch  = " + seekBar.getProgress());
                break;
        }
    }
}
