/*
 * Shows the hashtag categories tab as a list and prepares a rewarded ad for it. onCreateView binds
 * the recycler. onViewCreated creates the key-value store, the rewarded ad manager and the adapter
 * over filteredItems, then launches HashtagLoadCoroutine, which reads the store and feeds the
 * adapter. Because that coroutine dereferences instaTinyDab and hashtagAdapter, both must be
 * assigned before the launch.
 */
package app.ui.fragments;

import com.calrelia.stylishkeyboard.R;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.HashtagCategoryAdapter;

import app.ads2.RewardedInterstitialManager;

import app.binding.RecyclerFragmentBinding;

import prefs.SharedPrefsData;

import com.calrelia.instamodule.utils.InstaTinyDab;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;

public final class HashtagFragment extends Fragment {
   public RecyclerFragmentBinding binding;
   public InstaTinyDab instaTinyDab;
   public RewardedInterstitialManager admobRewardedAdObj;
   public HashtagCategoryAdapter hashtagAdapter;
   /**
    * Full category list as last loaded, without ad slots.
    */
   public final ArrayList categories;
   /**
    * Display list handed to the adapter: the categories with null entries marking ad slots,
    * rebuilt by HashtagLoadCoroutine.
    */
   public final ArrayList filteredItems;

   public HashtagFragment() {
      this.categories = new ArrayList();
      this.filteredItems = new ArrayList();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_insta_hashtag, container, false);
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.hashtag_recycler);
      if (recyclerView == null) {
         String resourceName = view.getResources().getResourceName(R.id.hashtag_recycler);
         // Fails at once with the resource name when the layout has no recycler under that id.
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      ConstraintLayout root = (ConstraintLayout) view;
      this.binding = new RecyclerFragmentBinding(root, recyclerView, 1);
      return root;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Releases the binding together with the view; the checkNotNull calls in onViewCreated rely
      // on a fresh binding from onCreateView.
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Intrinsics.checkNotNullExpressionValue(this.requireContext(), "requireContext(...)");
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      // HashtagLoadCoroutine reads this store to restore each category's watched-ad flag.
      this.instaTinyDab = new InstaTinyDab(context);
      RewardedInterstitialManager rewardedManager = new RewardedInterstitialManager();
      this.admobRewardedAdObj = rewardedManager;
      FragmentActivity activity = this.requireActivity();
      Log.d("iaminadraw", "RewardedInterAd emptyLoadAd.");
      // The activity and preferences are set on the manager before loadRewardedAdViaManager is
      // called, so the load runs with both already in place.
      rewardedManager.activity = activity;
      rewardedManager.prefs = new SharedPrefsData(activity);
      rewardedManager.loadRewardedAdViaManager();
      ArrayList filteredItems = this.filteredItems;
      if (this.admobRewardedAdObj == null) {
         Intrinsics.throwUninitializedPropertyAccessException("admobRewardedAdObj");
         throw null;
      }
      Context adapterContext = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(adapterContext, "requireContext(...)");
      // The adapter receives filteredItems at construction, and the coroutine later passes the
      // same list to submitList.
      this.hashtagAdapter = new HashtagCategoryAdapter(filteredItems, adapterContext);
      // Gives the adapter the rewarded ad manager created above.
      this.hashtagAdapter.setAdmobRewardedAdObj(this.admobRewardedAdObj);
      RecyclerFragmentBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      // The default LinearLayoutManager gives a vertical list.
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      RecyclerFragmentBinding binding2 = this.binding;
      Intrinsics.checkNotNull(binding2);
      HashtagCategoryAdapter adapter = this.hashtagAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("hashtagAdapter");
         throw null;
      }
      binding2.recyclerView.setAdapter(adapter);
      // Launched last, after every field the coroutine reads has been set; the lifecycle scope
      // cancels it together with the fragment.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HashtagLoadCoroutine(this, null));
   }
}
