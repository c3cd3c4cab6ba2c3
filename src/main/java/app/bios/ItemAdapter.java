/*
 * Shows a list of strings, one item_alias row each, and reports a tapped row's string to the
 * FontSelectListener through an ItemClickListener with action code 0.
 */
package app.bios;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.stylishkeyboard.R;

import java.util.ArrayList;

import app.styles.FontSelectListener;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public final FontSelectListener listener;

    public ItemAdapter(Context context, ArrayList items, FontSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Each element is cast to CharSequence here and to String when tapped, so the list must
        // hold Strings.
        itemViewHolder.textView.setText((CharSequence) this.items.get(position));
        // A new listener is attached on each bind and captures the position given at bind time.
        itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, itemViewHolder, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_alias, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(inflate);
        // textView is set here because the ItemViewHolder constructor leaves it unset.
        itemViewHolder.textView = (TextView) inflate.findViewById(R.id.text);
        return itemViewHolder;
    }
}
