/*
 * Copies the bios in InstaFragment.biosList into BiosFragment's display list and refreshes the
 * adapter. create makes a fresh instance for each launch and invoke runs the body at once. The
 * body never suspends, so the whole copy happens in one pass. When biosList is null, nothing
 * changes.
 */
package app.ui.fragments;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import androidx.recyclerview.widget.RecyclerView;

import app.insta.InstaFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BiosLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BiosFragment fragment;

    public BiosLoadCoroutine(BiosFragment biosFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = biosFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BiosLoadCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BiosLoadCoroutine coroutine = (BiosLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List categories = InstaFragment.hashtagCategories;
        List biosList = InstaFragment.biosList;
        if (biosList != null) {
            if (biosList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("biosList");
                throw null;
            }
            BiosFragment biosFragment = this.fragment;
            ArrayList items = biosFragment.items;
            // Clearing first means a relaunch rebuilds the list instead of appending a second
            // copy.
            items.clear();
            int size = biosList.size();
            int index = 0;
            // For 12 bios the result is b1 to b5, null, b6 to b10, null, b11, b12, which is 14
            // entries; with exactly 10 bios the list also ends with a null.
            while (index < size) {
                items.add(biosList.get(index));
                index++;
                // a null entry marks an ad slot after every fifth bio
                if (index % 5 == 0) {
                    items.add(null);
                }
            }
            RecyclerView.Adapter adapter = biosFragment.biosAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("biosAdapter");
                throw null;
            }
            // A full refresh is used, since positions shift wherever null slots are inserted.
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
