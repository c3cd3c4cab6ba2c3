/*
 * Pairs fragment and title lists for the older ViewPager. getItem, getCount and getPageTitle all
 * index the lists that addFrag fills together, so a linked TabLayout takes its labels from
 * getPageTitle.
 */
package com.calrelia.themesManagmenet.customFonts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The pages of a ViewPager with a TabLayout: fragments and their tab titles, in the order added.
 */
public class CoolFontViewpagerAdapter extends FragmentPagerAdapter {
    /**
     * Both lists are public and mutable. Adding to one without the other breaks the index pairing
     * that getPageTitle relies on.
     */
    public final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    public final ArrayList<String> mFragmentTitleList = new ArrayList<>();

    public CoolFontViewpagerAdapter(FragmentManager fragmentManager) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the
        // other pages stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFrag(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    public ArrayList<String> getmFragmentTitleList() {
        return mFragmentTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
