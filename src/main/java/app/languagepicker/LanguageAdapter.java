/*
 * Supplies the rows of a language RecyclerView. Each row is inflated from app_language_item and
 * filled with the item's name and flag. A row is marked selected when its name equals
 * LocalLanguageHelper.selLanguageName. Row clicks go through an ItemClickListener built from the
 * row position, the item, this adapter and mode 1. The constructor also opens an editor on the
 * theme SharedPreferences.
 */
package app.languagepicker;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemClickListener;
import app.settings.AppConstants;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
    public final Context context;
    public final ArrayList<LanguageItem> languages;
    public final OnItemClickListener listener;

    public final SharedPreferences.Editor editor;

    /**
     * The context and listener are null-checked here and throw at construction; the language list
     * is stored without a check.
     */
    public LanguageAdapter(Context context, ArrayList<LanguageItem> arrayList, OnItemClickListener listeners) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listeners, "listener");

        this.context = context;
        this.languages = arrayList;
        this.listener = listeners;

        // 0 is Context.MODE_PRIVATE.
        SharedPreferences mSharedPref = context.getSharedPreferences(AppConstants.themePrefsName, 0);
        Intrinsics.checkNotNullExpressionValue(mSharedPref, "getSharedPreferences(...)");
        SharedPreferences.Editor edit = mSharedPref.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        this.editor = edit;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_language_item, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new LanguageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LanguageItem lang = this.languages.get(i);
        Intrinsics.checkNotNullExpressionValue(lang, "get(...)");
        LanguageItem lang2 = lang;
        holder.languageName.setText(lang2.name);
        holder.flagIcon.setImageResource(lang2.iconRes);

        // Rows are matched by display name, not code, so the three English layouts that share "en"
        // are highlighted separately.
        if (Intrinsics.areEqual(lang2.name, LocalLanguageHelper.selLanguageName)) {
            holder.selectionIcon.setBackgroundResource(R.drawable.language_selected);
        } else {
            holder.selectionIcon.setBackgroundResource(R.drawable.language_unselected);
        }
        // A new listener is attached on every bind and captures this position and item, so a
        // recycled row always reports the data it currently shows.
        holder.rowLayout.setOnClickListener(new ItemClickListener(i, lang2, LanguageAdapter.this, 1));
    }


    @Override
    public int getItemCount() {
        return this.languages.size();
    }
}
