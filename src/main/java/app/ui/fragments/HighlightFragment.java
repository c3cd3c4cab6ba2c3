/*
 * Shows the highlight categories tab and opens the custom highlight screen for a tapped category.
 * onCreateView binds the recycler. Only when CalreliaServerThemeKb.themeLoader is set does it
 * install a list with an initially empty adapter, take the native ad store from InstaFragment, and
 * observe the view model's sticker and error LiveData through the shared companion. onDestroyView
 * removes those observers under the same condition. Taps arrive through StickerClickListener and
 * pass through the host activity's interstitial helper before navigation.
 */
package app.ui.fragments;

import com.calrelia.stylishkeyboard.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.StickerClickListener;
import app.adapter.StickerTitleAdapter;

import app.ads.InterstitialAdManager;

import app.binding.RecyclerFragmentBinding;

import dialogs.DialogBuilder;

import app.imagesave.HighlightErrorObserver;
import app.imagesave.HighlightModelObserver;

import app.insta.InstaFragment;

import app.ads3.InterstitialAdStore;

import prefs.SharedPrefsData;

import app.viewmodel.StickerViewModel;

import com.calrelia.instamodule.activities.InstaHighLightCustomActivity;
import com.calrelia.instamodule.dataclass.Sticker;
import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.MainActivity;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HighlightFragment extends Fragment implements StickerClickListener {
   /**
    * Shared by every instance; its view model is the source observed in onCreateView and cleaned
    * up in onDestroyView.
    */
   public static final DialogBuilder companion = new DialogBuilder(5, 0);
   public RecyclerFragmentBinding binding;
   public InterstitialAdStore adItems;
   /**
    * Static, so the last view model assigned here outlives any single fragment instance.
    */
   public static StickerViewModel stickerViewModel;

   @Override
   public final void onStickerClicked(Sticker sticker) {
      Intrinsics.checkNotNullParameter(sticker, "sticker");
      Log.d("HighlightFragment", "Clicked Category: " + sticker.getTitle());
      String title = sticker.getTitle();
      Context context = this.requireContext();
      Intent intent = new Intent(context, InstaHighLightCustomActivity.class);
      intent.putExtra("category_name_extra", title);

      try {
          MainActivity activity = (MainActivity) this.getActivity();
          if (activity != null) {
             InterstitialAdManager interstitialAdHelper = activity.interstitialAdHelper;
             if (interstitialAdHelper != null) {
                MainActivity activity2 = (MainActivity) this.getActivity();
                SharedPrefsData sharedPrefs = activity2 != null ? activity2.sharedPrefsData : null;
                Intrinsics.checkNotNull(sharedPrefs);

                // A preference that was never written reads as true; the value is handed to the
                // helper along with the intent.
                boolean showThemeInter = sharedPrefs.sharedPreferences.getBoolean("IntersKbThemeList", true);
                interstitialAdHelper.showInterstitialOrNavigate(intent, false, showThemeInter);
             }
          }
       } catch (Exception e) {
          // Any exception in the ad route, such as a host that is not MainActivity or a null
          // preferences object, falls back to starting the intent directly.
          startActivitySafely(this.requireActivity(), intent);
       }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_insta_highlight, container, false);
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.highlight_recycler);
      if (recyclerView == null) {
         // The error names the absent view by its resource name.
         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.highlight_recycler));
         throw new NullPointerException(message);
      }
      ConstraintLayout root = (ConstraintLayout) view;
      this.binding = new RecyclerFragmentBinding(root, recyclerView, 2);
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      StickerViewModel viewModel = CalreliaServerThemeKb.themeLoader;
      // Without a theme loader the fragment shows the bare recycler, with no layout manager,
      // adapter or observers.
      if (viewModel != null) {
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
         }
         stickerViewModel = viewModel;
         RecyclerFragmentBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // Vertical orientation (1), not reversed.
         LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
         binding.recyclerView.setLayoutManager(layoutManager);
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         ArrayList stickerTitles = new ArrayList();
         // The adapter starts empty and reports taps back to this fragment through
         // onStickerClicked.
         StickerTitleAdapter adapter = new StickerTitleAdapter(context, stickerTitles, this);
         RecyclerFragmentBinding binding2 = this.binding;
         if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         binding2.recyclerView.setAdapter(adapter);
         // Throws UninitializedPropertyAccessException if InstaFragment has not yet stored its
         // instance or its native ad store; setup stops there, with the adapter attached but no
         // observers added.
         InstaFragment instaFragment = InstaFragment.instaMainFrag_obj;
         if (instaFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instaMainFrag_obj");
            throw null;
         }
         InterstitialAdStore nativeAd = instaFragment.instaAdmobCustomNativeAd;
         if (nativeAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instaAdmobCustomNativeAd");
            throw null;
         }
         this.adItems = nativeAd;
         DialogBuilder builder = companion;
         // Both observers are bound to the view lifecycle owner, so they stop receiving updates
         // once the view is destroyed; the model observer is given the adapter.
         builder.getStickerViewModel().stickerModel.observe(this.getViewLifecycleOwner(), new HighlightModelObserver(1, this, adapter));
         builder.getStickerViewModel().fetchError.observe(this.getViewLifecycleOwner(), new HighlightErrorObserver(this, 1));
         return root;
      }
      return root;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Removal is guarded by the same themeLoader check as registration in onCreateView.
      if (CalreliaServerThemeKb.themeLoader != null) {
         DialogBuilder builder = companion;
         builder.getStickerViewModel().stickerModel.removeObservers(this.getViewLifecycleOwner());
         builder.getStickerViewModel().fetchError.removeObservers(this.getViewLifecycleOwner());
      }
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
