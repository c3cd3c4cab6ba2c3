/*
 * View holder for a native ad row. The constructor leaves the container and ad view fields null,
 * so its creator must assign them.
 */
package app.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdBannerHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout container;

    public NativeAdView nativeAdView;

    public AdBannerHolder(View view) {
        super(view);
    }
}
