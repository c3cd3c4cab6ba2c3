/*
 * Holds the four views of one language row so the adapter can bind without repeated lookups. The
 * constructor finds each view by id in the inflated row layout and null-checks it. A layout
 * missing any of these ids therefore fails as soon as the holder is built.
 */
package app.languagepicker;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout rowLayout;
    public final ImageView flagIcon;
    public final ImageView selectionIcon;
    public final TextView languageName;

    public LanguageViewHolder(View itemView) {
        super(itemView);
        // Each cast expects the view type used in the layout; a different view type under the same
        // id throws ClassCastException.
        View findViewById = itemView.findViewById(R.id.language_name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.languageName = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.language_selection_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.selectionIcon = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.language_flag);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.flagIcon = (ImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.language_row);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        // This container is the click target that LanguageAdapter wires on every bind.
        this.rowLayout = (RelativeLayout) findViewById4;

    }
}
