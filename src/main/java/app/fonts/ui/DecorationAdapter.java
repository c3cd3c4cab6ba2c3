/*
 * Binds the entries of items: a null entry becomes a native-ad row and a DecorationItem becomes a
 * decoration row. A decoration row gets its label, text, copy and share buttons, and a row tap.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder leaves ad rows untouched.
 */
package app.fonts.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fonts.model.DecorationItem;
import app.ui.KeyboardClickListener;

import com.calrelia.stylishkeyboard.R;

import java.util.ArrayList;

import ui.ResultPanel;

/**
 * The decorations list: each item shows its label and text with copy and share; a null item is a
 * native-ad slot.
 */
public final class DecorationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList items;
    public Context context;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is the ad slot and 1 a decoration. onCreateViewHolder uses the same numbers to
        // choose the layout.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == 0 ? R.layout.bio_native_ad_item : R.layout.decoration_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry casts without error, so ad rows reach the return below.
        DecorationItem item = (DecorationItem) items.get(position);
        if (item == null) {
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.decoration_label)).setText(item.label);
        ((TextView) holder.itemView.findViewById(R.id.decoration_text)).setText(item.text);
        // One ResultPanel per bind is shared by the copy and share listeners, which differ only in
        // their kind, 0 or 1.
        ResultPanel panel = new ResultPanel(context);
        holder.itemView.findViewById(R.id.decoration_copy).setOnClickListener(new StringActionClickListener(panel, item.text, 0));
        holder.itemView.findViewById(R.id.decoration_share).setOnClickListener(new StringActionClickListener(panel, item.text, 1));
        // Tapping the row itself hands the text and this adapter to a KeyboardClickListener of
        // kind 1.
        holder.itemView.setOnClickListener(new KeyboardClickListener(1, this, item.text));
    }
}
