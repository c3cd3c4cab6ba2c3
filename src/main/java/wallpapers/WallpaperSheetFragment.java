/*
 * Bottom sheet offering home, lock, or both as the wallpaper target. Each button's listener
 * records the choice in selectedMode as 1, 2 or 3 and starts a SetupTask with this fragment. These
 * values line up with applyWallpaper's whichFlag, where 1 means system, 2 means lock and any other
 * value means both.
 */
package wallpapers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.calrelia.themesManagmenet.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class WallpaperSheetFragment extends BottomSheetDialogFragment {
    public ProgressBar loadingBar;
    public int selectedMode;
    public WallpaperPreviewFragment preview;

    public WallpaperSheetFragment() {
        // Defaults to 1, the home-screen choice, so the mode holds a button value even before a
        // click.
        this.selectedMode = 1;
    }

    // Leaves selectedMode at 0.
    public WallpaperSheetFragment(int i) {
    }

    @Override
    public final int getTheme() {
        return R.style.Theme_AppCompat_DayNight_Dialog;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_select_wallpaper_bottom, parent, false);
        this.loadingBar = (ProgressBar) root.findViewById(R.id.progress_bar);

        root.findViewById(R.id.home_screen_button)
                .setOnClickListener(new WallpaperTypeClickListener(this, 0));
        root.findViewById(R.id.lock_screen_button)
                .setOnClickListener(new WallpaperTypeClickListener(this, 1));
        root.findViewById(R.id.home_and_lock_button)
                .setOnClickListener(new WallpaperTypeClickListener(this, 2));
        return root;
    }
}
