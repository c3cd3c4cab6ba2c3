/*
 * View holder with no logic of its own. WallpaperAdapter.onCreateViewHolder assigns its four
 * fields after construction, and any field whose id is missing from the inflated layout stays
 * null.
 */
package wallpapers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView badge;
    public ConstraintLayout adLayout;
    public NativeAdView nativeAdView;

    public WallpaperViewHolder(@NonNull View v) {
        super(v);
    }
}
