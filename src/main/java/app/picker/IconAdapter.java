/*
 * Lists catalog.IconItem entries as rows inflated from item_app_row: each bind loads the item's
 * image with Glide or a placeholder, sets its label, and installs a click listener built from this
 * adapter and the row's position. Callers assign context, action and items before attaching it.
 */
package app.picker;

import android.view.LayoutInflater;
import com.calrelia.stylishkeyboard.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class IconAdapter extends RecyclerView.Adapter {
    public Context context;
    public androidx.transition.a_2 action;
    public List items;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconHolder holder1 = (IconHolder) holder;
        catalog.IconItem item = (catalog.IconItem) items.get(position);
        // Items without an image get a fixed placeholder, so a recycled row never keeps the previous
        // item's image.
        if (item.image != null) {
            com.bumptech.glide.Glide.with(context)
                    .load(item.image)
                    .into(holder1.icon);
        } else {
                holder1.icon.setImageResource(R.drawable.ic_app_placeholder);
        }

        holder1.title.setText(item.label);
        // Captures the position at bind time together with this adapter, so the click target stays
        // fixed until the row is rebound.
        holder1.itemView.setOnClickListener(new androidx.emoji2.emojipicker.a_2(this, position, 5));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_row, parent, false);
        IconHolder holder = new IconHolder(v);
        holder.icon = v.findViewById(R.id.icon_app_image);
        holder.title = v.findViewById(R.id.app_row_title);
        return holder;
    }
}
