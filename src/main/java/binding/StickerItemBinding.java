package binding;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * kind 25: styles a TabLayout's tabs, each a bold label of its title.
 */
public final class StickerItemBinding {
    public final int kind;
    public final Object target;

    public StickerItemBinding(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void setupTabs(Activity activity, TabLayout tabLayout, List<String> titles) {
        switch (kind) {
            case 25:
                for (int i = 0; i < tabLayout.getTabCount() && i < titles.size(); i++) {
                    TextView label = new TextView(activity);
                    label.setText(titles.get(i));
                    label.setTypeface(Typeface.DEFAULT_BOLD);
                    label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    tabLayout.getTabAt(i).setCustomView(label);
                }
                break;
        }
    }
}
