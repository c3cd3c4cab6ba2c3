/*
 * RecyclerView holder that only declares public slots for a native ad layout. The constructor
 * assigns none of them, so they stay null until the code using the holder sets them.
 */
package app.fonts.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout container;
    public TextView titleView,bodyView;
    public ImageView iconView,actionIcon;
    public ConstraintLayout contentLayout;
    public NativeAdView nativeAdView;

    public NativeAdViewHolder(View v) {
        super(v);

    }
}
