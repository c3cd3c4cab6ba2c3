/*
 * Coroutine body that switches the fragment from its loading state to the tabbed pager. It hides
 * the loading animation, gives viewPager a MainPagerAdapter, links tabLayout to the pager with a
 * TabLayoutMediator and styles the tabs with the fragment's tabTitles. It reads binding, viewPager
 * and tabLayout from the bound InstaFragment, so onCreateView must have set them first. Any
 * Exception is caught and logged instead of failing the coroutine, including the
 * UninitializedPropertyAccessException raised for an unset field.
 */
package app.insta;

import kotlin.jvm.internal.Intrinsics;
import android.support.v4.media.FragmentInstaBinding;
import android.util.Log;
import android.view.View;

import androidx.core.view.inputmethod.TabConfigurator;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;


import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.fragments.MainPagerAdapter;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.android.material.tabs.TabLayoutMediator;

import binding.StickerItemBinding;

public final class ViewPagerSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstaFragment this$0;

    public ViewPagerSetup(InstaFragment instaFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = instaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewPagerSetup(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewPagerSetup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            FragmentInstaBinding binding = this.this$0.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) binding.loadingView).setVisibility(View.GONE);
            ViewPager2 viewPagerVar = this.this$0.viewPager;
            if (viewPagerVar != null) {
                MainPagerAdapter pagerAdapter = new MainPagerAdapter(this.this$0.requireActivity());
                // The adapter is set before the mediator attaches, because
                // TabLayoutMediator.attach throws when the pager has no adapter.
                viewPagerVar.setAdapter(pagerAdapter);
                TabLayout tabLayout = this.this$0.tabLayout;
                if (tabLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                    throw null;
                }
                ViewPager2 viewPager2 = this.this$0.viewPager;
                if (viewPager2 != null) {
                    // The TabConfigurator built with the fragment is the strategy that sets up
                    // each tab as the mediator creates it. attach also keeps the selected tab and
                    // the current page in step.
                    new TabLayoutMediator(tabLayout, viewPager2, new TabConfigurator(this.this$0, 29)).attach();
                    StickerItemBinding tabStyler = new StickerItemBinding(25, 0);
                    FragmentActivity activity = this.this$0.requireActivity();
                    TabLayout tabLayout2 = this.this$0.tabLayout;
                    if (tabLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                        throw null;
                    }
                    // Styling runs after attach, because attach has created one tab per adapter
                    // page by then.
                    tabStyler.setupTabs(activity, tabLayout2, this.this$0.tabTitles);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        } catch (Exception e) {
            // Only Exception subclasses are caught here; an Error still propagates out of the
            // coroutine.
            return Log.i("iaminad", "Insta setViewPager Exception = " + e);
        }
    }
}
