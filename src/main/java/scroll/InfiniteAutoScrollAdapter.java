/*
 * Feeds the paywall's endless feature strip. Callers fill items, and getItemCount then reports
 * Integer.MAX_VALUE once any exist. onBindViewHolder maps each position back onto the list with a
 * modulo, so the items repeat in order. Each holder finds its icon and title views once, when it
 * is created, not on every bind.
 */
package scroll;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.stylishkeyboard.R;

import java.util.ArrayList;

import model.FeatureItem;

/**
 * Shows its FeatureItems over and over: position n shows items[n % size], so the list has no end.
 */
public final class InfiniteAutoScrollAdapter extends RecyclerView.Adapter<InfiniteAutoScrollAdapter.FeatureHolder> {
    public final ArrayList items = new ArrayList();

    @Override
    public final FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeatureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_premium_feature, parent, false));
    }

    @Override
    public final void onBindViewHolder(FeatureHolder holder, int position) {
        // With 4 items, position 9 shows items[1]. Binding happens only for positions below a
        // nonzero count, so the size is not 0 here.
        FeatureItem item = (FeatureItem) items.get(position % items.size());
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
    }

    @Override
    public final int getItemCount() {
        // Reports 0 for an empty list, which keeps the modulo in onBindViewHolder from dividing by
        // zero.
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public static final class FeatureHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public FeatureHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.feature_icon);
            title = view.findViewById(R.id.feature_title);
        }
    }
}
