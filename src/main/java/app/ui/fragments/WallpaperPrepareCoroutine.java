package app.ui.fragments;

import D4.p_2;

import N4.B_2;

import a3.q_2;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reflect.v_2;

import java.util.ArrayList;
import java.util.List;

import t4.k_2;

/**
 * Appends the loaded wallpapers to the fragment, rebuilds the display list with ad placeholders,
 * and installs the span-aware grid.
 */
public final class WallpaperPrepareCoroutine extends y4.i_2 implements p_2 {
   public final WallpapersFragment fragment;
   public final List items;

   public WallpaperPrepareCoroutine(WallpapersFragment wallpapersFragment, List list, w4.e_2 continuation) {
      super(2, continuation);
      this.fragment = wallpapersFragment;
      this.items = list;
   }

   @Override
   public final w4.e_2 create(Object value, w4.e_2 continuation) {
      return new WallpaperPrepareCoroutine(this.fragment, this.items, continuation);
   }

   @Override
   public final Object h(Object scope, Object continuation) {
      WallpaperPrepareCoroutine coroutine = (WallpaperPrepareCoroutine) this.create((B_2) scope, (w4.e_2) continuation);
      k_2 unit = k_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      q_2.r(result);
      WallpapersFragment wallpapersFragment = this.fragment;
      // wallpapers is appended to rather than cleared, and stickers is rebuilt from everything
      // accumulated there.
      wallpapersFragment.wallpapers.addAll(this.items);
      ArrayList stickers = wallpapersFragment.stickers;
      stickers.clear();
      int index = 0;

      for (Object item : wallpapersFragment.wallpapers) {
         int next = index + 1;
         if (index < 0) {
            v_2.U();
            throw null;
         }
         // Each item is cast to String; any other type throws ClassCastException.
         stickers.add((String) item);
         // an ad placeholder after every second wallpaper
         if (next % 2 == 0) {
            // Example: 5 wallpapers give 7 entries: w, w, AD, w, w, AD, w.
            stickers.add("AD_PLACEHOLDER");
         }
         index = next;
      }

      Log.d("Ads", "Items with ads prepared: " + stickers.size() + " items");
      // Replaces the plain grid set in onCreateView, since the span lookup is needed for
      // full-width placeholders.
      GridLayoutManager layoutManager = new GridLayoutManager(wallpapersFragment.requireActivity(), 2);
      layoutManager.setSpanSizeLookup(new AdSpanSizeLookup(wallpapersFragment));
      RecyclerView recyclerView = wallpapersFragment.recyclerView;
      if (recyclerView == null) {
         v_2.V("recyclerView");
         throw null;
      }

      recyclerView.setLayoutManager(layoutManager);
      RecyclerView.Adapter adapter = wallpapersFragment.wallpaperAdapter;
      if (adapter == null) {
         v_2.V("wallpaperAdapter");
         throw null;
      }

      // A full refresh, because stickers was rebuilt in place.
      adapter.notifyDataSetChanged();
      return k_2.a;
   }
}
