package app.ui.fragments;

import D4.p_2;

import N4.B_2;

import a3.q_2;

import androidx.recyclerview.widget.ListAdapter;

import app.insta.InstaFragment;

import com.calrelia.instamodule.utils.InstaTinyDab;

import com.calrelia.instamodule.dataclass.HashtagCategory;

import app.reflect.v_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import t4.k_2;

public final class HashtagLoadCoroutine extends y4.i_2 implements p_2 {
   public final HashtagFragment fragment;

   public HashtagLoadCoroutine(HashtagFragment hashtagFragment, w4.e_2 continuation) {
      super(2, continuation);
      this.fragment = hashtagFragment;
   }

   @Override
   public final w4.e_2 create(Object value, w4.e_2 continuation) {
      return new HashtagLoadCoroutine(this.fragment, continuation);
   }

   @Override
   public final Object h(Object scope, Object continuation) {
      HashtagLoadCoroutine coroutine = (HashtagLoadCoroutine) this.create((B_2) scope, (w4.e_2) continuation);
      k_2 unit = k_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      q_2.r(result);
      List categories = InstaFragment.hashtagCategories;
      // Iterated without a null check, so the categories must already be loaded when this runs.
      Iterator iterator = categories.iterator();
      HashtagFragment hashtagFragment = this.fragment;

      while (iterator.hasNext()) {
         HashtagCategory category = (HashtagCategory) iterator.next();
         InstaTinyDab tinyDb = hashtagFragment.instaTinyDab;
         if (tinyDb == null) {
            v_2.V("instaTinyDab");
            throw null;
         }

         String name = category.getName();
         v_2.n(name, "key");
         // Restores each category's ad-watched flag from TinyDb, keyed by category name with a
         // default of false; the shared category objects are updated in place.
         category.setAdWatched(tinyDb.sharedPreferences.getBoolean(name, false));
      }

      // Cleared and refilled so that reruns start from the current categories only.
      hashtagFragment.categories.clear();
      ArrayList categoryItems = hashtagFragment.categories;
      categoryItems.addAll(categories);
      ArrayList filteredItems = hashtagFragment.filteredItems;
      filteredItems.clear();
      int size = categoryItems.size();
      int next;

      // Example: 8 categories give 10 entries, with nulls after the 2nd and 7th; with 7 categories
      // the slot after the 7th is skipped, giving 8.
      for (int index = 0; index < size; index = next) {
         filteredItems.add(categoryItems.get(index));
         next = index + 1;
         // a null entry marks an ad slot, never placed after the last item
         if (next % 5 == 2 && index < categoryItems.size() - 1) {
            filteredItems.add(null);
         }
      }

      ListAdapter adapter = hashtagFragment.hashtagAdapter;
      if (adapter == null) {
         v_2.V("hashtagAdapter");
         throw null;
      }
      // filteredItems is the same list the adapter was constructed with.
      adapter.submitList(filteredItems);
      return k_2.a;
   }
}
