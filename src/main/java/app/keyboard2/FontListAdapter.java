/*
 * Adapter for the keyboard's font panel, with one keyboard_language_row per entry of fonts, each
 * showing that CustomFontModel's font style text. A tap on a row passes its position to
 * panel.selectFont. fonts and panel must be set before the RecyclerView uses the adapter, because
 * getItemCount reads fonts.size() directly.
 */
package app.keyboard2;

import com.calrelia.stylishkeyboard.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.TextViewHolder;

import com.calrelia.themesManagmenet.customFonts.CustomFontModel;

import java.util.ArrayList;

/**
 * The rows of the keyboard's font panel, one saved font each; a tap chooses it.
 */
public final class FontListAdapter extends RecyclerView.Adapter<TextViewHolder> {
    public FontPanel panel;
    public ArrayList fonts;

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.keyboard_language_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, final int position) {
        holder.textView.setText(((CustomFontModel) fonts.get(position)).getFont_style());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time and used as the index of the font that
                // selectFont saves.
                panel.selectFont(position);
            }
        });
    }
}
