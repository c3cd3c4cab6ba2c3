/*
 * Loads the hashtag categories into HashtagFragment. It first marks each shared category with the
 * watched-ad flag stored under its name. It then copies the categories into the fragment's full
 * list, builds the display list with null ad slots and submits that list to the adapter. As with
 * the other load coroutines, create and invoke run the non-suspending body at once.
 */
package app.ui.fragments;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import androidx.recyclerview.widget.ListAdapter;

import app.insta.InstaFragment;

import com.calrelia.instamodule.utils.InstaTinyDab;

import com.calrelia.instamodule.dataclass.HashtagCategory;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HashtagLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HashtagFragment fragment;

   public HashtagLoadCoroutine(HashtagFragment hashtagFragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = hashtagFragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new HashtagLoadCoroutine(this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      HashtagLoadCoroutine coroutine = (HashtagLoadCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      List categories = InstaFragment.hashtagCategories;
      Iterator iterator = categories.iterator();
      HashtagFragment hashtagFragment = this.fragment;

      while (iterator.hasNext()) {
         HashtagCategory category = (HashtagCategory) iterator.next();
         InstaTinyDab tinyDb = hashtagFragment.instaTinyDab;
         if (tinyDb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instaTinyDab");
            throw null;
         }

         String name = category.getName();
         Intrinsics.checkNotNullParameter(name, "key");
         // The category name is the preference key, and a name that was never stored reads as
         // false. The flag is set on the objects held in InstaFragment.hashtagCategories, and the
         // fragment's list then shares those objects.
         category.setAdWatched(tinyDb.sharedPreferences.getBoolean(name, false));
      }

      // Cleared before refilling so that a second load does not duplicate entries.
      hashtagFragment.categories.clear();
      ArrayList categoryItems = hashtagFragment.categories;
      categoryItems.addAll(categories);
      ArrayList filteredItems = hashtagFragment.filteredItems;
      filteredItems.clear();
      int size = categoryItems.size();
      int next;

      // A null follows indexes 1, 6, 11 and so on. For 8 categories the list is c0, c1, null, c2
      // to c6, null, c7, which is 10 entries. For 2 categories no null is added, because index 1
      // is the last.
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
         Intrinsics.throwUninitializedPropertyAccessException("hashtagAdapter");
         throw null;
      }
      adapter.submitList(filteredItems);
      return Unit.INSTANCE;
   }
}
