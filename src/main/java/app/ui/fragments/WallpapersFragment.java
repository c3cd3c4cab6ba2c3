/*
 * Shows the wallpapers tab as a two-column grid and launches the screens picked from it.
 * onCreateView binds and configures the recycler. When InstaFragment holds both its wallpapers and
 * stickers lists, it builds WallpaperAdapter over the fragment's stickers list and launches
 * WallpaperPrepareCoroutine to fill that list. startActivityWithInterstitial routes an intent
 * through the host activity's interstitial helper and starts it directly if that route throws.
 */
package app.ui.fragments;

import com.calrelia.stylishkeyboard.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.IntentLauncher;
import app.adapter.WallpaperAdapter;

import app.ads.InterstitialAdManager;

import app.binding.RecyclerFragmentBinding;

import app.insta.InstaFragment;

import prefs.SharedPrefsData;

import com.calrelia.themesManagmenet.MainActivity;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

public final class WallpapersFragment extends Fragment implements IntentLauncher {
   public RecyclerFragmentBinding binding;
   /**
    * Held apart from the binding so that it keeps its value when onDestroyView clears the binding;
    * WallpaperPrepareCoroutine sets its layout manager.
    */
   public RecyclerView recyclerView;
   public WallpaperAdapter wallpaperAdapter;
   /**
    * Raw wallpaper entries, replaced in full by WallpaperPrepareCoroutine.
    */
   public final ArrayList wallpapers;
   /**
    * Display list of wallpapers interleaved with "AD_PLACEHOLDER" entries; it is given to the
    * adapter and read by AdSpanSizeLookup.
    */
   public final ArrayList stickers;

   public WallpapersFragment() {
      this.wallpapers = new ArrayList();
      this.stickers = new ArrayList();
   }


   /**
    * A preference "IntersKbThemeList" that was never written reads as true and is passed to the
    * helper with the intent. A host that is not MainActivity, or a null preferences object, makes
    * the try throw, and the catch then starts the intent directly.
    */
   public final void startActivityWithInterstitial(Intent intent) {
      try {
        MainActivity activity = (MainActivity) this.getActivity();
        if (activity != null) {
           InterstitialAdManager interstitialAdHelper = activity.interstitialAdHelper;
           if (interstitialAdHelper != null) {
              MainActivity activity2 = (MainActivity) this.getActivity();
              SharedPrefsData sharedPrefs = activity2 != null ? activity2.sharedPrefsData : null;
              Intrinsics.checkNotNull(sharedPrefs);

              boolean showThemeInter = sharedPrefs.sharedPreferences.getBoolean("IntersKbThemeList", true);
              interstitialAdHelper.showInterstitialOrNavigate(intent, false, showThemeInter);
           }
        }
      } catch (Exception e) {
         startActivitySafely(this.requireActivity(), intent);
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_insta_story, container, false);
      RecyclerView foundView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.wallpaper_recycler);
      if (foundView == null) {
         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.wallpaper_recycler));
         throw new NullPointerException(message);
      }
      ConstraintLayout root = (ConstraintLayout) view;
      this.binding = new RecyclerFragmentBinding(root, foundView, 3);
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      RecyclerFragmentBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      RecyclerView wallpaperRecyclerView = binding.recyclerView;
      Intrinsics.checkNotNullExpressionValue(wallpaperRecyclerView, "wallpaperRecyclerView");
      this.recyclerView = wallpaperRecyclerView;
      // A fixed size lets RecyclerView skip re-measuring itself when its items change.
      wallpaperRecyclerView.setHasFixedSize(true);
      RecyclerView recyclerView = this.recyclerView;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         throw null;
      }
      // A plain two-column grid, used until the coroutine swaps in one with the span lookup.
      recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 2));
      // If either shared list is null, no adapter is set and no load runs, so the grid stays
      // empty.
      if (InstaFragment.wallpapersList != null && InstaFragment.stickersList != null) {
         List wallpapersList = InstaFragment.wallpapersList;
         if (wallpapersList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpapersList");
            throw null;
         }
         List stickersList = InstaFragment.stickersList;
         if (stickersList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickersList");
            throw null;
         }
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         // The adapter gets the stickers display list, the shared stickers list and this fragment.
         WallpaperAdapter adapter = new WallpaperAdapter(context, this.stickers, stickersList, this);
         this.wallpaperAdapter = adapter;
         RecyclerView recyclerView2 = this.recyclerView;
         if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
         }
         recyclerView2.setAdapter(adapter);
         // Launched after the adapter and recyclerView are set, since the coroutine dereferences
         // both.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WallpaperPrepareCoroutine(this, wallpapersList, null));
      }
      return root;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Only the binding is cleared; recyclerView and the adapter stay referenced.
      this.binding = null;
   }

   public static void startActivitySafely(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      // A null intent is ignored; otherwise the context starts it after a fixed log line.
      if (intent == null) {
         return;
      }
      context.startActivity(intent);
   }
}
