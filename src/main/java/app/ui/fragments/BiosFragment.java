/*
 * Shows the bios tab as a vertical list. onCreateView inflates the layout and binds its recycler,
 * and throws if the recycler id is absent from the layout. onViewCreated builds the adapter over
 * the shared items list, attaches BioClickHandler as the selection listener and launches
 * BiosLoadCoroutine, which fills items and refreshes the adapter. The binding is held only between
 * onCreateView and onDestroyView.
 */
package app.ui.fragments;

import com.calrelia.stylishkeyboard.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.BioColorAdapter;

import app.binding.RecyclerFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;

public final class BiosFragment extends Fragment {
   public static final int tabIndex = 0;
   public RecyclerFragmentBinding binding;
   public BioColorAdapter biosAdapter;
   /**
    * Display list shared by reference with the adapter and BiosLoadCoroutine; it holds bios plus
    * null entries that mark ad slots.
    */
   public final ArrayList items = new ArrayList();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_insta_bios, container, false);
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.bios_recycler);
      if (recyclerView == null) {
         String resourceName = view.getResources().getResourceName(R.id.bios_recycler);
         // The error names the absent view by its resource name rather than by its bare id.
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      ConstraintLayout root = (ConstraintLayout) view;
      this.binding = new RecyclerFragmentBinding(root, recyclerView, 0);
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Drops the binding so the fragment does not keep the destroyed view hierarchy; a later use
      // before the next onCreateView fails the checkNotNull calls.
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      // The adapter must exist before the loader is launched, because the loader calls
      // notifyDataSetChanged on it.
      this.biosAdapter = new BioColorAdapter(context, this.items);
      RecyclerFragmentBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
      RecyclerView recyclerView = binding.recyclerView;
      recyclerView.setLayoutManager(layoutManager);
      BioColorAdapter adapter = this.biosAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("biosAdapter");
         throw null;
      }
      recyclerView.setAdapter(adapter);
      BioColorAdapter adapter2 = this.biosAdapter;
      if (adapter2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("biosAdapter");
         throw null;
      }
      adapter2.setBioSelectionListener(new BioClickHandler(this));
      // Runs in the fragment's lifecycle scope, so the load is cancelled when the fragment is
      // destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BiosLoadCoroutine(this, null));
   }
}
