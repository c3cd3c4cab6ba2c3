package app.ui.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.reflect.v_2;

import java.util.List;

/**
 * The four pages are created once in a fixed order: hashtags, wallpapers, highlights, bios.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
   public final List fragments;

   public MainPagerAdapter(FragmentActivity activity) {
      super(activity);
      this.fragments = v_2.L(new Fragment[]{(new HashtagFragment()), (new WallpapersFragment()), (new HighlightFragment()), (new BiosFragment())});
   }

   @Override
   public final Fragment createFragment(int position) {
      // A position outside 0 to 3 throws IndexOutOfBoundsException.
      return (Fragment) this.fragments.get(position);
   }

   @Override
   public final int getItemCount() {
      return this.fragments.size();
   }
}
