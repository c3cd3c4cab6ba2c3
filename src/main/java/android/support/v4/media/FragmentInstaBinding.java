package android.support.v4.media;

import android.view.View;

/**
 * View binding of fragment_insta: the header images either side of the title, the loading
 * animation shown until the loaders finish, and the tabs over the pager.
 */
public final class FragmentInstaBinding {
    public final View rootView;
    public final View backgroundContainer;
    public final View startImage;
    public final View endImage;
    public final View loadingView;
    public final View tabLayout;
    public final View textView;
    public final View viewPager;

    public FragmentInstaBinding(View rootView, View backgroundContainer, View startImage, View endImage, View loadingView, View tabLayout, View textView, View viewPager) {
        this.rootView = rootView;
        this.backgroundContainer = backgroundContainer;
        this.startImage = startImage;
        this.endImage = endImage;
        this.loadingView = loadingView;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }
}
