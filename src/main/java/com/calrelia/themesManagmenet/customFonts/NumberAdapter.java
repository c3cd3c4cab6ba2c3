/*
 * Renders one row per label, with the current name rewritten through that row's symbol set. Copy
 * and share buttons are bound to DialogButtonListener instances that carry the styled text.
 * setName replaces the text and mode without notifying the adapter, so visible rows keep their old
 * text until the list is refreshed.
 */
package com.calrelia.themesManagmenet.customFonts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.keypad.DialogButtonListener;

import com.calrelia.themesManagmenet.R;

import ui.ResultPanel;

/**
 * The number styles: one row per symbol set, each showing the typed text with its digits drawn
 * from that set, with copy and share.
 */
public final class NumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final String[] labels;
    /**
     * Indexed [row][digit]. Each inner array needs entries for 0 through 9, and there must be at
     * least as many rows as labels, because getItemCount counts labels.
     */
    public final String[][] symbolSets;
    public String name;
    public int mode;

    public NumberAdapter(Context context, String[] labels, String[][] symbolSets, String name, int mode) {
        this.context = context;
        this.labels = labels;
        this.symbolSets = symbolSets;
        this.name = name;
        this.mode = mode;
    }

    public final void setName(String name, int mode) {
        this.name = name;
        this.mode = mode;
    }

    /**
     * Each digit of name becomes its entry in the row's set; other characters stay as they are.
     */
    public final String styled(int row) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Only ASCII 0-9 are mapped, and c - '0' turns '7' into index 7. For example, "a12"
            // with a set whose 1 is "①" and 2 is "②" becomes "a①②".
            if (c >= '0' && c <= '9') {
                builder.append(symbolSets[row][c - '0']);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    @Override
    public final int getItemCount() {
        return labels.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.number_style_item, parent, false);
        // An anonymous subclass, since RecyclerView.ViewHolder is abstract; the child views are
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String text = styled(position);
        ((TextView) holder.itemView.findViewById(R.id.number_style_label)).setText(labels[position]);
        ((TextView) holder.itemView.findViewById(R.id.number_style_text)).setText(text);
        // A new ResultPanel is made for each bind, and the text is captured at bind time, so copy
        // and share act on exactly what the row shows.
        ResultPanel panel = new ResultPanel(context);
        holder.itemView.findViewById(R.id.number_style_copy).setOnClickListener(new DialogButtonListener(panel, text, 0));
        holder.itemView.findViewById(R.id.number_style_share).setOnClickListener(new DialogButtonListener(panel, text, 1));
    }
}
