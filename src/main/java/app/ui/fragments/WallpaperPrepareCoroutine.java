/*
 * Runs once for each launch from WallpapersFragment.onCreateView, with
 * InstaFragment.wallpapersList as its items. create and invoke start the body at once, and the
 * body never suspends. In that one pass it rebuilds the fragment's two lists, replaces the grid
 * layout and refreshes the adapter. The AdSpanSizeLookup it installs reads the stickers list built
 * here.
 */
package app.ui.fragments;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Replaces the fragment's wallpapers with the loaded ones, rebuilds the display list with ad placeholders,
 * and installs the span-aware grid.
 */
public final class WallpaperPrepareCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Target fragment whose wallpapers and stickers lists are rewritten.
    */
   public final WallpapersFragment fragment;
   /**
    * Loaded wallpapers; their references are added to the fragment's own list, not kept as that
    * list.
    */
   public final List items;

   public WallpaperPrepareCoroutine(WallpapersFragment wallpapersFragment, List list, Continuation continuation) {
      super(2, continuation);
      this.fragment = wallpapersFragment;
      this.items = list;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new WallpaperPrepareCoroutine(this.fragment, this.items, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      WallpaperPrepareCoroutine coroutine = (WallpaperPrepareCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      WallpapersFragment wallpapersFragment = this.fragment;
      // wallpapers is replaced by the loaded items, and stickers is rebuilt from everything
      // held there.
      wallpapersFragment.wallpapers.clear();
      wallpapersFragment.wallpapers.addAll(this.items);
      ArrayList stickers = wallpapersFragment.stickers;
      stickers.clear();
      int index = 0;

      // For 5 wallpapers, stickers becomes w1, w2, AD, w3, w4, AD, w5, which is 7 entries; in the
      // two-column grid each placeholder fills its own row. Every wallpaper must be a String, or
      // the cast throws.
      for (Object item : wallpapersFragment.wallpapers) {
         int next = index + 1;
         // Stops when the counter overflows int instead of letting it wrap to a negative index.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }
         stickers.add((String) item);
         // an ad placeholder after every second wallpaper
         if (next % 2 == 0) {
            stickers.add("AD_PLACEHOLDER");
         }
         index = next;
      }

      Log.d("Ads", "Items with ads prepared: " + stickers.size() + " items");
      // A new two-column manager replaces the plain grid set in onCreateView and adds the span
      // lookup.
      GridLayoutManager layoutManager = new GridLayoutManager(wallpapersFragment.requireActivity(), 2);
      layoutManager.setSpanSizeLookup(new AdSpanSizeLookup(wallpapersFragment));
      RecyclerView recyclerView = wallpapersFragment.recyclerView;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         throw null;
      }

      recyclerView.setLayoutManager(layoutManager);
      RecyclerView.Adapter adapter = wallpapersFragment.wallpaperAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
         throw null;
      }

      // The adapter was built over this same stickers list, so a full refresh shows the rebuilt
      // entries.
      adapter.notifyDataSetChanged();
      return Unit.INSTANCE;
   }
}
