package app.ui.fragments;

import D4.p_2;

import N4.B_2;

import a3.q_2;

import androidx.recyclerview.widget.RecyclerView;

import app.insta.InstaFragment;

import app.reflect.v_2;

import java.util.ArrayList;
import java.util.List;

import t4.k_2;

/**
 * Coroutine body, launched from BiosFragment's lifecycle scope, that copies the loaded bios into
 * the fragment's list and refreshes the adapter.
 */
public final class BiosLoadCoroutine extends y4.i_2 implements p_2 {
    public final BiosFragment fragment;

    public BiosLoadCoroutine(BiosFragment biosFragment, w4.e_2 continuation) {
        super(2, continuation);
        this.fragment = biosFragment;
    }

    @Override
    public final w4.e_2 create(Object value, w4.e_2 continuation) {
        return new BiosLoadCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        // Each run builds a fresh instance for the given continuation and then executes the body
        // directly.
        BiosLoadCoroutine coroutine = (BiosLoadCoroutine) create((B_2) scope, (w4.e_2) continuation);
        k_2 unit = k_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        q_2.r(result);
        List categories = InstaFragment.hashtagCategories;
        List biosList = InstaFragment.biosList;
        // If the bios have not been loaded yet, nothing changes and the list stays empty.
        if (biosList != null) {
            if (biosList == null) {
                v_2.V("biosList");
                throw null;
            }
            BiosFragment biosFragment = this.fragment;
            ArrayList items = biosFragment.items;
            // Cleared first so that a second run does not duplicate entries.
            items.clear();
            int size = biosList.size();
            int index = 0;
            // Example: 12 bios give 14 items, with a null after the 5th and the 10th bio.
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
                v_2.V("biosAdapter");
                throw null;
            }
            // A full refresh, because the list was rebuilt in place rather than diffed.
            adapter.notifyDataSetChanged();
        }
        return k_2.a;
    }
}
