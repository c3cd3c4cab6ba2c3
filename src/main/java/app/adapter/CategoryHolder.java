/*
 * Caches the card, title, subtitle and hashtag-count views of one HashtagCategoryAdapter row. It
 * keeps the adapter as owner and attaches one click listener at creation, built from this holder
 * and that adapter. If any of the four ids is missing from the layout, the constructor fails with
 * a NullPointerException.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;


import com.calrelia.instamodule.R;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;

    public final CardView cardView;

    /**
     * This is the adapter that created the holder. The same adapter is also passed to the click
     * listener.
     */
    public final HashtagCategoryAdapter owner;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView countText;

    public CategoryHolder(HashtagCategoryAdapter hashtagCategoryAdapter, View view) {
        super(view);
        this.owner = hashtagCategoryAdapter;
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.cardView), "findViewById(...)");
        this.cardView = (CardView) view.findViewById(R.id.cardView);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.titleText), "findViewById(...)");
        this.titleText = (TextView) view.findViewById(R.id.titleText);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.subtitleText), "findViewById(...)");
        this.subtitleText = (TextView) view.findViewById(R.id.subtitleText);
        // This field is filled from the hashtagCountText id.
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.hashtagCountText), "findViewById(...)");
        this.countText = (TextView) view.findViewById(R.id.hashtagCountText);
        // The listener is set once per holder instead of on every bind, so a recycled holder keeps
        // the same listener.
        view.setOnClickListener(new androidx.emoji2.emojipicker.b_2(7, this, hashtagCategoryAdapter));
    }
}
