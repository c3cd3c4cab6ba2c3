package app.binding;

import android.content.Context;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Two small view helpers chosen by kind: 25 styles a TabLayout's tabs with their titles, 26 is the
 * view binding of a sticker image item (its card and the image inside it).
 */
public final class StickerItemBinding {
    public final int kind;
    public final View root;
    public final View child;

    public StickerItemBinding(int kind, int unused) {
        this(kind, null, null);
    }

    public StickerItemBinding(int kind, View root, View child) {
        this.kind = kind;
        this.root = root;
        this.child = child;
    }

    /** Gives each tab its title, in order. */
    public final void setupTabs(Context context, TabLayout tabLayout, List titles) {
        switch (this.kind) {
            case 25:
                for (int i = 0; i < tabLayout.getTabCount() && i < titles.size(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.setText((CharSequence) titles.get(i));
                    }
                }
                return;
            default:
                return;
        }
    }
}
