/*
 * Caches the card and title text of one BioColorAdapter row. It attaches a click listener once at
 * creation, built from this holder and the adapter.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;


import com.calrelia.instamodule.R;

public final class CardTextHolder extends RecyclerView.ViewHolder {
    /**
     * The default view type value, 0.
     */
    public static final int DEFAULT_TYPE = 0;

    public final CardView cardView;

    public final TextView titleText;

    public CardTextHolder(BioColorAdapter bioColorAdapter, View view) {
        super(view);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.cardView), "findViewById(...)");
        this.cardView = (CardView) view.findViewById(R.id.cardView);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.bioColorText), "findViewById(...)");
        this.titleText = (TextView) view.findViewById(R.id.bioColorText);
        // The listener is created once per holder, not on every bind, so recycling the holder
        // reuses it.
        view.setOnClickListener(new androidx.emoji2.emojipicker.b_2(5, this, bioColorAdapter));
    }
}
