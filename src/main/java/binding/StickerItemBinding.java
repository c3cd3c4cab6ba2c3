package binding;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * kind 25: styles a TabLayout's tabs, each a bold label of its title. kind 26: the view binding of a
 * sticker image item (its card and the image inside it).
 */
public final class StickerItemBinding {
    public final int kind;
    public final Object target;
    public final View root;
    public final View child;

    public StickerItemBinding(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.root = null;
        this.child = null;
    }

    public StickerItemBinding(int kind, View root, View child) {
        this.kind = kind;
        this.target = null;
        this.root = root;
        this.child = child;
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
