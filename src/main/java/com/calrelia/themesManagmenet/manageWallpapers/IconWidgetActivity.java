/*
 * Tabbed widgets screen: onCreate styles the window and builds a three-page ViewPager whose tabs
 * come from the same adapter. It also creates the SharedPrefsData and InterstitialAdManager that
 * onBackPressed needs later, and logs an analytics entry event. Back navigation goes through the
 * interstitial manager, which receives either no intent or an intent that reopens MainActivity,
 * plus a flag read from the IntersWallpaperThemeBack preference. LocalLanguageHelper wraps the
 * base context before any resources are read.
 */
package com.calrelia.themesManagmenet.manageWallpapers;

import prefs.SharedPrefsData;

import app.ads.InterstitialAdManager;

import iconpicker.IconPickerFragment;

import widgets.WidgetFragment;

import ui.wallpaper.PagerPageListener;

import wallpapers.WallpaperPreviewFragment;

import binding.StickerItemBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.reflect.AnalyticsLogger;

import app.languagepicker.LocalLanguageHelper;
import com.google.android.material.tabs.TabLayout;
import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.customFonts.CoolFontViewpagerAdapter;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.TitleBarHandle;

public class IconWidgetActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public InterstitialAdManager interstitialAds;
    public ViewPager viewPager;
    public SharedPrefsData prefs;
    public CoolFontViewpagerAdapter pagerAdapter ;
    /**
     * Field names do not match their pages: this one holds the IconPickerFragment for the icons
     * tab, fontsFragment holds the WidgetFragment and themesFragment holds the
     * WallpaperPreviewFragment.
     */
    public IconPickerFragment wallpapersFragment;
    public WidgetFragment fontsFragment;
    public WallpaperPreviewFragment themesFragment;

    @Override
    public void onBackPressed() {
        Log.i("iaminft",   "mainActivity_obj = " + MainActivity.instance   +
                "  isWalllpaperChanged = " + MainActivity.isSplashAdShown) ;

        // MainActivity is finished and relaunched only on API 31 or higher, and only when
        // MainActivity.instance exists and MainActivity.isSplashAdShown is set. Every other case
        // passes a null intent. The third argument is true when the preference is unset.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {

            if (MainActivity.instance != null && MainActivity.isSplashAdShown) {
                MainActivity.instance.finish();
                Intent it = new Intent(IconWidgetActivity.this, MainActivity.class);
                interstitialAds.showInterstitialOrNavigate(it,true,prefs.preferences.getBoolean("IntersWallpaperThemeBack",true));
            } else {
                interstitialAds.showInterstitialOrNavigate(null,true,prefs.preferences.getBoolean("IntersWallpaperThemeBack",true));
            }
        }else {
            interstitialAds.showInterstitialOrNavigate(null,true,prefs.preferences.getBoolean("IntersWallpaperThemeBack",true));
        }



    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.WHITE);
            window.setBackgroundDrawable(getDrawable(R.drawable.theme_header_bg));


        }catch (Exception ex){
            ex.getStackTrace();
        }

        setContentView(R.layout.activity_icon_widget);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        prefs = new SharedPrefsData(this);

        new TitleBarHandle().manageTitleBar(findViewById(R.id.dialoguescoolfont),
                this, getResources().getString(R.string.widgets), "ct", "themein");

        // Created after prefs, which it takes, and before any back press can happen, since
        // onBackPressed dereferences both fields.
        interstitialAds = new InterstitialAdManager((Activity) this,prefs);

        pagerAdapter = new CoolFontViewpagerAdapter(getSupportFragmentManager());

        themesFragment = new WallpaperPreviewFragment();
        wallpapersFragment = new IconPickerFragment();
        fontsFragment = new WidgetFragment();

        // Insertion order fixes each page's index: 0 is previews, 1 is icons and 2 is uses, so
        // setCurrentItem(0) below opens on previews.
        pagerAdapter.addFrag(themesFragment, getResources().getString(R.string.previews));
        pagerAdapter.addFrag(wallpapersFragment, getResources().getString(R.string.icons));
        pagerAdapter.addFrag(fontsFragment, getResources().getString(R.string.uses));

        viewPager.setAdapter(pagerAdapter);

        // With three pages, a limit of 5 keeps every page's fragment alive however far the user
        // swipes.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new PagerPageListener(this));

        // Tabs are built from the pager's adapter, so this call must follow setAdapter. The
        // StickerItemBinding step then styles those tabs using the same title list.
        tabLayout.setupWithViewPager(viewPager);

       new StickerItemBinding(25, 0).setupTabs(this,tabLayout,pagerAdapter.getmFragmentTitleList());

        AnalyticsLogger.logEvent(this, "IconWidgetActivity_onCreate", "manageAdDg", "Entered");


    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalLanguageHelper.onAttach(newBase));
    }
}
