/*
 * Keeps two parallel lists, fragments and titles, which addFrag grows together so one index names
 * both a page and its title. ViewPager2 reads the pages through createFragment and getItemCount,
 * and getmFragmentTitleList hands out the live title list.
 */
package com.calrelia.themesManagmenet.customFonts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages for a ViewPager2, in the order addFrag adds them, each with its tab title.
 */
public class CoolFontFragmentStateAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private final ArrayList<String> mFragmentTitleList = new ArrayList<>();

    public CoolFontFragmentStateAdapter(FragmentActivity activity) {
        super(activity);
    }

    public void addFrag(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    public ArrayList<String> getmFragmentTitleList() {
        return mFragmentTitleList;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new fragment; a position outside 0..size-1
        // throws IndexOutOfBoundsException.
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }
}
