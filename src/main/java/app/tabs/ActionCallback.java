package app.tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.fonts.ui.AllFontsFragment;

/**
 * Names the tabs of a paged screen, chosen by kind: 1 the fonts page, from its adapter's titles.
 */
public final class ActionCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            case 1: {
                AllFontsFragment fragment = (AllFontsFragment) target;
                tab.setText(fragment.pagerAdapter.getmFragmentTitleList().get(position));
                break;
            }
        }
    }
}
