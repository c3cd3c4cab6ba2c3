/*
 * Binds language names to rows, showing each name only up to its first dot and giving the chosen
 * row a different background. The constructor builds the inflater and opens an editor on the
 * AppConstants.themePrefsName preferences in private mode. Each row's click goes to an
 * ItemClickListener given the position, the full name and this adapter. The highlight depends only
 * on AppConstants.selectLangIndex at bind time, so rows must be rebound for the highlight to move
 * after that value changes.
 */
package app.keyboard;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemClickListener;
import app.settings.AppConstants;

import java.util.ArrayList;

/**
 * List of language entries. The row at AppConstants.selectLangIndex is highlighted.
 */
public final class LanguageListAdapter extends RecyclerView.Adapter<TextViewHolder> {
    public final SharedPreferences.Editor editor;
    public final LayoutInflater inflater;
    public final ArrayList<String> languages;

    public LanguageListAdapter(Context context, ArrayList<String> langName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(langName, "langName");
        this.languages = langName;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
        SharedPreferences sharedPreferences = context.getSharedPreferences(AppConstants.themePrefsName, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        this.editor = editor;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.languages.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(TextViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String str = this.languages.get(i);
        Intrinsics.checkNotNullExpressionValue(str, "get(...)");
        String str2 = str;
        // Show the name without its "." suffix
        String strSubstring = str2.substring(0, str2.indexOf("."));
        Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String…ing(startIndex, endIndex)");
        TextView textView = holder.textView;
        textView.setText(strSubstring);
        // Resets the typeface to the default on every bind, so a recycled row never keeps another
        // row's style.
        textView.setTypeface(null);
        if (AppConstants.selectLangIndex == i) {
            holder.itemView.setBackgroundResource(R.drawable.kb_language_row_selected);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.kb_language_row);
        }
        // The listener receives the full name including its suffix, not the shortened label shown
        // in the row.
        holder.itemView.setOnClickListener(new ItemClickListener(i, str2, this, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = this.inflater.inflate(R.layout.keyboard_language_row, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new TextViewHolder(inflate);
    }
}
