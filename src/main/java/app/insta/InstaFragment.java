/*
 * Fragment that builds the Insta screen. It inflates fragment_insta, binds its child views,
 * creates the helpers that the coroutine loaders in this package read, starts a SetupTask
 * coroutine and, when consent allows, requests a native ad. The static lists act as shared storage
 * between instances and loaders: AssetListLoader, HashtagCategoryLoader and JsonReaderLoader write
 * wallpapersList, stickersList, hashtagCategories and biosList. ViewPagerSetup reads binding,
 * viewPager, tabLayout and tabTitles from an instance. HashtagCategoryLoader and JsonReaderLoader
 * throw UninitializedPropertyAccessException while the fields they read are null, so onCreateView
 * must run on an instance before those loaders use it.
 */
package app.insta;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.ads3.InterstitialAdStore;
import app.ads3.NativeAdLoadListener;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.FragmentInstaBinding;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import callbacks.NativeAdCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;
import com.calrelia.instamodule.R;


import json.JsonReader;

import prefs.SharedPrefsData;

import com.calrelia.instamodule.utils.InstaTinyDab;

import java.util.ArrayList;
import java.util.List;

public final class InstaFragment extends Fragment {
    /**
     * Only this shared list starts non-null. biosList, stickersList and wallpapersList stay null
     * until something assigns them, such as the loaders in this package, so readers must allow for
     * null.
     */
    public static List hashtagCategories = new ArrayList();
    public static List biosList;
    /**
     * onCreateView stores the instance whose view it is creating here.
     */
    public static InstaFragment instaMainFrag_obj;
    public static List stickersList;
    public static List wallpapersList;
    public InterstitialAdStore instaAdmobCustomNativeAd;
    public FragmentInstaBinding binding;
    public InstaTinyDab instaTinyDab;
    public JsonReader jsonReader;
    public SharedPrefsData sharedPrefsData;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Four tab titles, passed by ViewPagerSetup to the tab styler after the mediator has created
     * the tabs.
     */
    public final List tabTitles = CollectionsKt.listOf(new String[]{"Hashtag", "Story", "Highlight", "Bio's"});

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because a fragment's returned view is added to the container by
        // the fragment manager, not by the inflater.
        View view = layoutInflater.inflate(R.layout.fragment_insta, viewGroup, false);
        // i always holds the id currently being looked up, so a null lookup leaves that id for the
        // exception at the end. For example, a layout without loading_view leaves i at
        // R.id.loading_view, and the message ends with that resource name.
        int i = R.id.background_container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.background_container);
        if (constraintLayout != null) {
            i = R.id.endImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.endImage);
            if (imageView != null) {
                i = R.id.endImage1;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.endImage1);
                if (imageView2 != null) {
                    i = R.id.loading_view;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.loading_view);
                    if (lottieAnimationView != null) {
                        i = R.id.tabLayout;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                        if (tabLayout != null) {
                            i = R.id.textView;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
                            if (textView != null) {
                                i = R.id.viewPager;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                if (viewPager2 != null) {
                                    // The binding is built only after all seven children are
                                    // found, and every later access to binding depends on this
                                    // assignment.
                                    this.binding = new FragmentInstaBinding((ConstraintLayout) view, constraintLayout, imageView, imageView2, lottieAnimationView, tabLayout, textView, viewPager2);
                                    instaMainFrag_obj = this;
                                    FragmentActivity fragmentActivity = requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
                                    // jsonReader and instaTinyDab are assigned before the
                                    // coroutine launch, because HashtagCategoryLoader and
                                    // JsonReaderLoader throw when these fields are still null.
                                    this.jsonReader = new JsonReader(fragmentActivity);
                                    FragmentActivity fragmentActivity1 = requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(fragmentActivity1, "requireActivity(...)");
                                    this.instaTinyDab = new InstaTinyDab(fragmentActivity1);
                                    FragmentInstaBinding fragmentInstaBinding = this.binding;
                                    if (fragmentInstaBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ViewPager2 viewPager22 = (ViewPager2) fragmentInstaBinding.viewPager;
                                    Intrinsics.checkNotNullExpressionValue(viewPager22, "viewPager");
                                    this.viewPager = viewPager22;
                                    FragmentInstaBinding fragmentInstaBinding2 = this.binding;
                                    if (fragmentInstaBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TabLayout tabLayout2 = (TabLayout) fragmentInstaBinding2.tabLayout;
                                    Intrinsics.checkNotNullExpressionValue(tabLayout2, "tabLayout");
                                    this.tabLayout = tabLayout2;
                                    // The coroutine runs in the fragment's lifecycle scope, so it
                                    // is cancelled when the fragment's lifecycle is destroyed. It
                                    // adds no extra context and uses default start scheduling.
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupTask(this, null));
                                    this.instaAdmobCustomNativeAd = new InterstitialAdStore();
                                    FragmentActivity fragmentActivityRequireActivity = requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                                    this.jsonReader = new JsonReader(fragmentActivityRequireActivity);
                                    FragmentActivity fragmentActivityRequireActivity2 = requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity2, "requireActivity(...)");
                                    this.instaTinyDab = new InstaTinyDab(fragmentActivityRequireActivity2);
                                    FragmentActivity fragmentActivityRequireActivity3 = requireActivity();
                                    this.sharedPrefsData = new SharedPrefsData(fragmentActivityRequireActivity3);
                                    SharedPrefsData sharedPrefsData = this.sharedPrefsData;
                                    Boolean boolValueOf = null;
                                    // The ad request runs only when no consent prompt is needed
                                    // and the stored consent status is true. A null status makes
                                    // checkNotNull throw a NullPointerException.
                                    if (!sharedPrefsData.needsConsent()) {
                                        SharedPrefsData sharedPrefsData2 = this.sharedPrefsData;
                                        if (sharedPrefsData2 != null) {
                                            boolValueOf = sharedPrefsData2.getConsentStatus();
                                        }
                                        Intrinsics.checkNotNull(boolValueOf);
                                        if (boolValueOf.booleanValue()) {
                                            if (this.instaAdmobCustomNativeAd == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("instaAdmobCustomNativeAd");
                                                throw null;
                                            }
                                            Context context = requireActivity();
                                            NativeAdCallback nativeAdCallback = new NativeAdCallback(8);
                                            Log.i("iaminad", "Call Insta loadNativeAdRecylerviewDiyThemes ");
                                            // The ad unit id comes from the banner_big_native_ad
                                            // string resource. Loaded native ads go to a
                                            // NativeAdLoadListener wrapping the callback, and the
                                            // request is a default AdRequest with no extras.
                                            String string = context.getString(R.string.banner_big_native_ad);
                                            new AdLoader.Builder(context, string).forNativeAd(new NativeAdLoadListener(nativeAdCallback)).build().loadAd(new AdRequest.Builder().build());
                                        }
                                    }
                                    FragmentInstaBinding fragmentInstaBinding3 = this.binding;
                                    if (fragmentInstaBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView) fragmentInstaBinding3.startImage).setOnClickListener(new InstaClickListener(this, 0));
                                    FragmentInstaBinding fragmentInstaBinding4 = this.binding;
                                    if (fragmentInstaBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView) fragmentInstaBinding4.endImage).setOnClickListener(new InstaClickListener(this, 1));
                                    FragmentInstaBinding fragmentInstaBinding5 = this.binding;
                                    if (fragmentInstaBinding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Each binding read re-checks for null, although the binding
                                    // was assigned above.
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) fragmentInstaBinding5.rootView;
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                                    return constraintLayout2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent from the inflated layout. The message names
        // the resource of the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
