/*
 * View holder for a native ad slot. The constructor leaves both the container and ad view null, so
 * its creator must assign them.
 */
package app.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdSlotHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout container;

    public NativeAdView nativeAdView;

    public AdSlotHolder(View view) {
        super(view);
    }
}
