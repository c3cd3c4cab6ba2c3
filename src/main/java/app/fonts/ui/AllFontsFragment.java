/*
 * Hosts a tabbed pager of five font-related pages and, for users who have not purchased, the ad
 * controls around it. onCreateView binds the pager and tabs, then starts SetupTask in mode 0. That
 * task builds the page fragments and adapter on a worker thread and later attaches them to the
 * viewPager and tabLayout fields set here. Purchase and ad state read from SharedPrefsData decide
 * which ad controls are shown and wired. onPause writes a fixed count back to the same
 * preferences.
 */
package app.fonts.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.ads2.NativeAdSlotListener;
import app.animations.SwipeAnimationListener;
import app.bios.BiosFragment;
import app.listeners.ClickListener;
import prefs.SharedPrefsData;
import app.reflect.AdCallback;
import app.reflect.MultiCallback;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.customFonts.CoolFontFragmentStateAdapter;
import com.calrelia.themesManagmenet.customFonts.CustomFontFrag;
import com.calrelia.themesManagmenet.customFonts.TimerAdDialog.FontTimerAdDialog;

public class AllFontsFragment extends Fragment {
    /**
     * Constant 60, stored under FontShownCount on each pause; nothing in this class changes it.
     */
    public final int shownCount = 60;

    public ViewPager2 viewPager;
    public TabLayout tabLayout;

    public CoolFontFragmentStateAdapter pagerAdapter;


    /**
     * These five fields and pagerAdapter are filled by SetupTask mode 0, not here, and stay null
     * until that task's background step has run.
     */
    public CustomFontFrag customFontsFragment;
    public TextDecorationFragment fontFragment;
    public EmojiInputHelper numberFragment;
    public BiosFragment styleFragment;
    public NumberStyleFragment keyboardFragment;

    /**
     * Created only when the user has not purchased. AdDialogClickListener reads it on click and is
     * attached in the same branch, so it finds a non-null dialog.
     */
    public FontTimerAdDialog timerAdDialog;
    public SharedPrefsData fontManager;
    public ConstraintLayout adContainer;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView leftAdsLabelView;

        View rootView = inflater.inflate(R.layout.activity_multiple_fonts, container, false);
        viewPager = rootView.findViewById(R.id.view_multifont_pager);
        tabLayout = rootView.findViewById(R.id.tab_multifont_view);

        /// Ad view code
        TextView freeAdsRemoveLabelView = rootView.findViewById(R.id.txt_tryNow_str);
        adContainer = rootView.findViewById(R.id.ad_in_font_Container);

        // Must exist before the purchase checks below and before onPause, which skips saving while
        // this is still null.
        this.fontManager = new SharedPrefsData(requireActivity());
        // Started only after viewPager and tabLayout are bound, because the task's completion step
        // uses both. Mode 0 ignores the string argument.
        new SetupTask(this, 0).execute(new String[]{""});

        Log.i("iamintre", " AllFontsFragments managePurchased");
        ///// Ad View Code

        if (!this.fontManager.isPurchased()) {
            // A native ad request goes out only when the user has not purchased and the
            // preferences allow it; the loaded ad goes to AdCallback in mode 3.
            if (this.fontManager.canShowNativeAd()) {
                Context context = requireActivity();
                AdCallback callback = new AdCallback(this, 3);
                AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.addmob_native_id)).forNativeAd(new NativeAdSlotListener(callback)).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }

            rootView.findViewById(R.id.btnFreeRemover).setOnClickListener(new ClickListener(this,5));


            timerAdDialog = new FontTimerAdDialog(requireActivity(), fontManager, new MultiCallback(this,3));
            adContainer.setOnClickListener(new AdDialogClickListener(this));

            // Either active state hides the remaining-ads icon and label, while the remove-ads
            // button stays visible with the highlighted background.
            if (this.fontManager.isAdFreeActive() || this.fontManager.isRewardActive()) {
                rootView.findViewById(R.id.fonts_left_ads_icon).setVisibility(View.GONE);
                leftAdsLabelView = rootView.findViewById(R.id.txt_left_ads_left_str);
                leftAdsLabelView.setVisibility(View.GONE);
            }
            rootView.findViewById(R.id.btnFreeRemover).setBackgroundResource(R.drawable.btn_rounded_highlighted_bg);
        } else {
            // Purchased users get no remove-ads button, no timer dialog and no click handler on
            // the ad container.
            rootView.findViewById(R.id.btnFreeRemover).setVisibility(View.GONE);
        }

        // load animations
        FragmentActivity activity = requireActivity();
        View view1 = rootView.findViewById(R.id.customSwipeAnimView);
        // Kotlin's checks throw a NullPointerException naming the value if the activity or swipe
        // view is missing, before any animation is loaded.
        Intrinsics.checkNotNull(activity, "activty");
        Intrinsics.checkNotNull(view1, "view");
        Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        view1.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new SwipeAnimationListener(view1, loadAnimation));


        Log.i("iamintr", "Main AllFontsFragments onCreateView");

        return rootView;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

@Override
    public final void onPause() {
        super.onPause();

        if(this.fontManager !=null){
            // commit writes synchronously, so the value is stored by the time onPause returns.
            this.fontManager.editor.putInt("FontShownCount", this.shownCount);
            this.fontManager.editor.commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("iamintled", "resumeAutoScroll viewpostion = " );
    }



}
