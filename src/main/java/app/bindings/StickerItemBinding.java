package app.bindings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The tab styler of the paged screens: each tab shows its title as a bold, centred label of the
 * given text size (sp); the second value is the label's padding (dp).
 */
public final class StickerItemBinding {
    public final int textSize;
    public final int padding;

    public StickerItemBinding(int textSize, int padding) {
        this.textSize = textSize;
        this.padding = padding;
    }

    public final void styleTabs(Context context, TabLayout tabLayout, ArrayList<String> titles) {
        for (int i = 0; i < tabLayout.getTabCount() && i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView label = new TextView(context);
            label.setText(titles.get(i));
            label.setTextSize(textSize / 2f);
            label.setTypeface(Typeface.DEFAULT_BOLD);
            label.setGravity(Gravity.CENTER);
            int pad = (int) (padding * context.getResources().getDisplayMetrics().density);
            label.setPadding(pad, pad, pad, pad);
            tab.setCustomView(label);
        }
    }
}
