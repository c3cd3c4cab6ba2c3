/*
 * Caches the title, checkbox and clickable container of one language row, found once by id when
 * the holder is created, so binding only sets values. The casts require the inflated layout to use
 * those view types under those ids.
 */
package app.language;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calrelia.stylishkeyboard.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final CheckBox checkBox;
    public final RelativeLayout container;

    public LanguageViewHolder(View view) {
        super(view);

        View title = view.findViewById(R.id.language_tv);
        this.title = (TextView) title;

        View checkBox = view.findViewById(R.id.select_checkbox);
        this.checkBox = (CheckBox) checkBox;

        View container = view.findViewById(R.id.checkboxLayout);
        this.container = (RelativeLayout) container;
    }
}
