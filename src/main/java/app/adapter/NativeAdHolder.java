package app.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout container;

    public NativeAdView nativeAdView;

    /**
     * container and nativeAdView stay null here; WallpaperAdapter.onCreateViewHolder fills both
     * before returning the holder.
     */
    public NativeAdHolder(View view) {
        super(view);
    }
}
