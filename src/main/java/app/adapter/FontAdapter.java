/*
 * Lists font resource names, drawing each row's label in its own font and highlighting the row at
 * selectedPosition. Each bind resolves the name to a font resource, sets the typeface if it loads,
 * picks the background and attaches an ItemClickListener2. On a click, that listener moves
 * selectedPosition and refreshes the old and new rows. It then hands the font to onFontClick,
 * which must be the edit activity.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;


import com.calrelia.instamodule.R;

import java.util.List;

public final class FontAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * These are resource names in the app's font folder, without an extension.
     */
    public final List fonts;

    public final FontClickListener onFontClick;
    /**
     * Defaults to 0, so the first row is highlighted before any click. ItemClickListener2 updates
     * it.
     */
    public int selectedPosition;

    public FontAdapter(Context context, List<String> list, FontClickListener clickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.context = context;
        this.fonts = list;
        this.onFontClick = clickListener;
    }

    @Override
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(fontViewHolder, "holder");
        String str = (String) this.fonts.get(i);
        Intrinsics.checkNotNullParameter(str, "<this>");
        int length = str.length();
        Intrinsics.checkNotNullExpressionValue(str.substring(0, 2 <= length ? 2 : length), "this as java.lang.String…ing(startIndex, endIndex)");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Typeface typeface;
        try {
            // The name is resolved to a resource id in the app's font folder; an unknown name
            // gives id 0. A NotFoundException from loading is caught below and leaves typeface
            // null.
            typeface = ResourcesCompat.getFont(context, context.getResources().getIdentifier(str, "font", context.getPackageName()));
            if (typeface == null) {
                Log.e("FontUtils", "Typeface creation failed for font: ".concat(str));
            } else {
                Log.d("FontUtils", "Typeface successfully loaded for font: ".concat(str));
            }
        } catch (Resources.NotFoundException e) {
            Log.e("FontUtils", "Font resource not found: ".concat(str), e);
            typeface = null;
        }
        TextView nameText = fontViewHolder.nameText;
        // With a null typeface, the TextView keeps the typeface it already had from an earlier
        // bind.
        if (typeface != null) {
            nameText.setTypeface(typeface);
        }
        // The selected row gets bg_active and every other row gets bg_seek. The highlight moves
        // only when both rows are rebound after a selection change.
        nameText.setBackgroundResource(i == this.selectedPosition ? R.drawable.bg_active : R.drawable.bg_seek);
        // A fresh listener per bind carries this holder and font name. The click therefore reads
        // the holder's adapter position at click time.
        fontViewHolder.itemView.setOnClickListener(new ItemClickListener2(this, fontViewHolder, str));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.font_item, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new FontViewHolder(view);
    }
}
