/*
 * Holds view references for one bio list row, filled by BioAdapter.onCreateViewHolder after
 * construction rather than by the constructor. Fields belonging to the row type that was not
 * inflated can be null, so callers read only those matching the holder's view type.
 */
package app.bios.editor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class BioViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout adContainer;
    public NativeAdView adView;
    public AppCompatButton confirmButton;
    public LinearLayout deleteLayout;
    public ImageView deleteIcon;
    public LinearLayout editLayout;
    public ImageView editIcon;
    public EditText inputView;
    public ImageView saveIcon;
    public TextView titleView;

    public BioViewHolder(View view) {
        super(view);
    }
}
