/*
 * Supplies the four ViewPager2 tabs in a fixed order: hashtags, wallpapers, highlights and bios.
 */
package app.ui.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class MainPagerAdapter extends FragmentStateAdapter {
   public final List fragments;

   public MainPagerAdapter(FragmentActivity activity) {
      super(activity);
      // Pre-filled with one instance per tab so that getItemCount reports 4 before any page is
      // created; createFragment then overwrites each slot.
      this.fragments = new ArrayList(CollectionsKt.listOf(new Fragment[]{(new HashtagFragment()), (new WallpapersFragment()), (new HighlightFragment()), (new BiosFragment())}));
   }

   @Override
   public final Fragment createFragment(int position) {
      Fragment fragment;
      switch (position) {
         case 0: fragment = new HashtagFragment(); break;
         case 1: fragment = new WallpapersFragment(); break;
         case 2: fragment = new HighlightFragment(); break;
         case 3: fragment = new BiosFragment(); break;
         // Any position outside 0 to 3 throws. For example, position 2 yields a new
         // HighlightFragment, which is also stored at index 2 of the list.
         default: throw new IndexOutOfBoundsException("Index: " + position);
      }
      this.fragments.set(position, fragment);
      return fragment;
   }

   @Override
   public final int getItemCount() {
      return this.fragments.size();
   }
}
