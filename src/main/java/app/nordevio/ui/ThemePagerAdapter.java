/*
 * ViewPager2 adapter whose pages are the fragments held in its fragments list, shown in list
 * order.
 */
package app.nordevio.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;


import java.util.ArrayList;

public final class ThemePagerAdapter extends FragmentStateAdapter {
    public final int mode;
    public final Object source;
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public ThemePagerAdapter(NordeVioThemesFragment themes, FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        // This constructor sets mode 0 and keeps the themes fragment as source; the other
        // constructor sets mode 1 with a new empty list.
        mode = 0;
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        source = themes;
    }

    public ThemePagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        mode = 1;
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        source = new ArrayList();
    }

    @Override
    public final Fragment createFragment(int i) {
        // Both modes fall to the same branch, so page i is fragments.get(i), and i must be below
        // fragments.size().
        switch (mode) {
            case 0:
            default:
                return (Fragment) this.fragments.get(i);
        }
    }

    @Override
    public final int getItemCount() {
        // The page count is read from the list on each call, which matches the indexing in
        // createFragment.
        switch (mode) {
            case 0:
            default:
                return this.fragments.size();
        }
    }
}
