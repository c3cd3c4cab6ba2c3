/*
 * Fragment that previews one bundled wallpaper and sets wallpapers through WallpaperManager.
 * onCreateView binds the views, creates the SharedPrefsData gate and TinyDB, and calls
 * updateRewardViews, which needs both the views and adGate already set. It then hooks the apply
 * button and decodes the asset named by defaultWallpaperUrl into previewBitmap for display.
 * applyWallpaper takes a file and a target flag and reports success as a boolean.
 */
package wallpapers;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.customFonts.TinyDB;

import app.listeners.ClickListener;

import prefs.SharedPrefsData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class WallpaperPreviewFragment extends Fragment {
    public SharedPrefsData adGate;
    public ImageView previewImage;
    public TextView rewardText;
    public TextView rewardLabel;
    public ImageView rewardImage;
    public InputStream assetStream;
    public Bitmap previewBitmap;
    public TinyDB preferences;
    public WallpaperSheetFragment parentSheet;
    public static int wallpaperIndex;
    public static String defaultWallpaperUrl = "file:///android_asset/wallpapers/wallpaper_caty.webp";


    public WallpaperPreviewFragment() {
        this.previewBitmap = null;
        this.assetStream = null;
    }

    // whichFlag 1 and 2 each set a single target, any other value sets both.
    public final boolean applyWallpaper(File file, int whichFlag) {
        // Any exception, whether from opening the file or from WallpaperManager, makes the method
        // return false after logging. The try-with-resources blocks close each stream on both
        // paths.
        try {
            WallpaperManager wm = WallpaperManager.getInstance(requireActivity());
            try (FileInputStream fis = new FileInputStream(file)) {
                // Below API 24, setStream takes no target flag, so whichFlag is ignored there.
                if (Build.VERSION.SDK_INT < 24) {
                    wm.setStream(fis);
                } else if (whichFlag == 1) {
                    wm.setStream(fis, null, true, WallpaperManager.FLAG_SYSTEM);
                } else if (whichFlag == 2) {
                    wm.setStream(fis, null, true, WallpaperManager.FLAG_LOCK);
                } else {
                    wm.setStream(fis, null, true, WallpaperManager.FLAG_SYSTEM);
                    // The first stream has already been read to its end, so setting the lock
                    // screen needs a second stream opened on the same file.
                    try (FileInputStream fis2 = new FileInputStream(file)) {
                        wm.setStream(fis2, null, true, WallpaperManager.FLAG_LOCK);
                    }
                }
            }
            // Set only after the stream calls return without throwing.
            MainActivity.isSplashAdShown = true;
            Log.i("iaminwt", "cahngeWallpaper pic patch = " + file.getAbsolutePath());
            return true;
        } catch (Exception e) {
            Log.i("iaminwt", "cahngeWallpaper pic patch = " + file.getAbsolutePath() + " error  = " + e);
            return false;
        }
    }

    public final void updateRewardViews() {
        // Any one condition unlocks the wallpaper: a per-URL unlock, a full unlock, or the
        // "RewardedThemeWallapers" pref being false. That pref defaults to true, so a missing pref
        // leaves the reward gate on.
        boolean unlocked = adGate.isUnlocked(defaultWallpaperUrl) || adGate.isFullyUnlocked() || !this.adGate.prefs.getBoolean("RewardedThemeWallapers", true);
        // When locked, nothing changes and the views keep their layout state.
        if (unlocked) {
            this.rewardText.setText(getResources().getString(R.string.wallpaper_unlocked_message));
            this.rewardLabel.setVisibility(View.GONE);
            this.rewardImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_preview_wallpaper_full, parent, false);
        this.previewImage = (ImageView) root.findViewById(R.id.preview_img);
        this.rewardText = (TextView) root.findViewById(R.id.reward_text);
        this.rewardImage = (ImageView) root.findViewById(R.id.reward_img);
        this.rewardLabel = (TextView) root.findViewById(R.id.reward_label);
        this.adGate = new SharedPrefsData(requireActivity());
        this.preferences = new TinyDB(requireActivity());
        updateRewardViews();

        root.findViewById(R.id.apply_all_button).setOnClickListener(new ClickListener(this, 13));

        ProgressDialog progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setCancelable(false);
        AssetManager assetManager = requireActivity().getAssets();
        try {
            String replace = defaultWallpaperUrl.replace("file:///android_asset/", "");
            Log.i("iaminpt", "pic patch fileName = " + replace);
            // If open throws, assetStream keeps its previous value, and that value is what gets
            // decoded below.
            this.assetStream = assetManager.open(replace);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.previewBitmap = BitmapFactory.decodeStream(this.assetStream);
        if (this.assetStream != null) {
            try {
                // Closed only after decoding, because decodeStream reads the stream.
                this.assetStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.i("iaminpt", "pic patch imagePath = " + defaultWallpaperUrl);
        this.previewImage.setImageBitmap(this.previewBitmap);
        return root;
    }
}
