/*
 * Supplies tab texts to a TabLayoutMediator, which calls onConfigureTab with each tab's position;
 * kind 29 takes that position's title from the Insta fragment.
 */
package androidx.core.view.inputmethod;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.insta.InstaFragment;

/**
 * Tab configuration strategies chosen by kind: 29 titles the Insta page's tabs from its tabTitles.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int kind;

    public TabConfigurator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 29:
                // tabTitles needs an entry for every page, and each entry must be a CharSequence;
                // otherwise get or the cast throws.
                tab.setText((CharSequence) ((InstaFragment) this.target).tabTitles.get(position));
                return;
            default:
                return;
        }
    }
}
