/*
 * Routes ad and premium events for five screens through one class, choosing the screen by the
 * action number given at construction and casting activity to that screen's type. onNotEnabled
 * shows, waits for or loads a rewarded ad. For the DIY, icon, widget and wallpaper screens it
 * passes a new instance as the callback, with the action one lower. onAdFailed and
 * onRewardedAdDismiss therefore read the same host under that shifted number. onRewardedAdDismiss
 * unlocks the screen's feature only when the reward was earned, and onEnabled opens a subscription
 * screen picked from the host's subscribed and purchased flags.
 */
package app.ads.callbacks;

import kotlin.jvm.internal.Intrinsics;
import keyboard.KeyboardSetupListener;

import app.ads2.RewardedInterstitialManager;

import app.picker.WallpaperAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.calrelia.serverManagement.keyboardThemes.DownloadThemeServerActivity;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;
import com.calrelia.stylishkeyboard.subscrption.EventsSubscriptionThemActivity;
import com.calrelia.stylishkeyboard.subscrption.NewYearSubscriptionActivity;
import com.calrelia.stylishkeyboard.subscrption.SubscriptionCoolFontsThemActivity;
import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;
import com.calrelia.themesManagmenet.manageWallpapers.Widgets.MediumAppWidget;
import com.calrelia.themesManagmenet.manageWallpapers.Widgets.SmallAppWidget;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.RewardVideoAdLoadRuntime;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.RewardedAdCallback;

import app.reflect.AnalyticsLogger;

import prefs.SharedPrefsData;

import iconpicker.IconPickerFragment;

import widgets.WidgetFragment;

import app.rewards.RewardAdLoader;

import wallpapers.WallpaperPreviewFragment;

import wallpapers.WallpaperSheetFragment;

import downloadcallbacks.AdActionCallback;

import downloadcallbacks.AdLoadCallback;

//  ads callbacks
public final class AdRewardCallback
        implements RewardedAdCallback, KeyboardSetupListener {

    /**
     * action must match the runtime type of self for whichever method will run. A mismatched pair
     * fails with ClassCastException at the cast, except in onAdFailed cases 0 to 2, where the cast
     * sits inside a try whose catch swallows it.
     */
    public AdRewardCallback(Object self, int action) {
        this.action = action;
        this.activity = self;
    }

    /**
     * Kept as Object because its type depends on action; every switch branch casts it back.
     */
    public final Object activity;
    /**
     * In onNotEnabled and onEnabled, 0 is DownloadThemeServerActivity, 1 CustomDiyActivity, 2
     * IconPickerFragment, 3 WidgetFragment and any other value WallpaperPreviewFragment. In
     * onAdFailed and onRewardedAdDismiss the same screens sit one lower: 0 CustomDiyActivity, 1
     * IconPickerFragment, 2 WidgetFragment, any other value WallpaperPreviewFragment.
     */
    public final int action;

    @Override
    public void onNotEnabled() {

        switch (action) {
            case 0:

                DownloadThemeServerActivity ac_map = (DownloadThemeServerActivity) activity;

                AnalyticsLogger.logEvent(ac_map, "DnloadTheme_onWatchAd_Clk", "manageAdDg", "");

                // Three outcomes. An ad already held in the static rewardedAd is shown at once. A
                // load still pending, with loadFailed false, is waited for behind a dialog. A load
                // that failed is retried at runtime with a separate loader.
                if (RewardedInterstitialManager.rewardedAd != null) {

                    ac_map.interPlayed = true;

                    AnalyticsLogger.logEvent(ac_map, "DnloadTheme_VideoAd_show", "manageAdDg", "callShowAD");

                    RewardedInterstitialManager rewardedInterstitialAd = ac_map.rewardedInterstitialManager;
                    // showAd runs only if this activity holds a manager instance; interPlayed is
                    // set true either way.
                    if (rewardedInterstitialAd != null) {
                        // AdActionCallback with action 0 receives the results of this show, while
                        // the runtime path below uses action 1.
                        rewardedInterstitialAd.showAd(new AdActionCallback(ac_map, 0));
                    }


                } else if (!RewardedInterstitialManager.loadFailed) {

                    AnalyticsLogger.logEvent(ac_map, "DnloadTheme_waitAdLoadOrFailed", "manageAdDg", "Entered");

                    // The dialog cannot be closed by touching outside it, and this method never
                    // dismisses it; it is passed to AdLoadCallback below.
                    ProgressDialog pr = new ProgressDialog(ac_map);
                    pr.setMessage("Loading Ad please wait.");
                    pr.setCanceledOnTouchOutside(false);
                    pr.show();


                    RewardedInterstitialManager manager = ac_map.rewardedInterstitialManager;
                    // Throws NullPointerException when the activity has no manager, unlike the
                    // show branch above, which skips a null manager.
                    Intrinsics.checkNotNull(manager);
                    AdLoadCallback loadCallback = new AdLoadCallback(ac_map, pr);
                    Log.d("iaminadraw", "RewardedInterAd onWaitAdLoadOrNot.");
                    // wait for the pending load and report back to this activity
                    manager.waitingActivity = ac_map;
                    manager.loadCallback = loadCallback;

                } else {

                    AnalyticsLogger.logEvent(ac_map, "DnloadTheme_loadAdRunTime", "manageAdDg", "Entered");

                    // The runtime load uses the reward_loader_unit_id string, whereas the fragment
                    // branches below use reward_ad_unit_id.
                    new RewardAdLoader().loadAd(ac_map, ac_map.getResources().getString(R.string.reward_loader_unit_id), new AdActionCallback(ac_map, 1));

                }
                break;
            case 1:
                CustomDiyActivity activity = (CustomDiyActivity) this.activity;
                AnalyticsLogger.logEvent(activity,"DiyEditing_onWatchAdclick", "iamin", "onCreateView");

                // The new callback gets action 0, which means CustomDiyActivity in the ad-result
                // methods.
                new RewardVideoAdLoadRuntime().onLoadAd(activity, new AdRewardCallback(activity, 0));

                break;
            case 2:

                IconPickerFragment _iconPickerFragment = (IconPickerFragment) this.activity;

                // loaded is set before the load starts, not when it succeeds.
                _iconPickerFragment.loaded = true;
                AnalyticsLogger.logEvent(_iconPickerFragment.requireActivity(),"CustomIconFrag_loadRunTimeAd", "manageAdDg", "Entered");
                new RewardVideoAdLoadRuntime().onLoadAd(_iconPickerFragment.requireActivity(), new AdRewardCallback(_iconPickerFragment, 1));

                break;
            case 3:

                WidgetFragment _widgetFragment = (WidgetFragment) this.activity;

                AnalyticsLogger.logEvent(_widgetFragment.requireActivity(),"WidgetFrag_loadRunTimeAd", "manageAdDg", "Entered");
                RewardAdLoader manager = new RewardAdLoader();
                // Action 2 maps back to WidgetFragment in onAdFailed and onRewardedAdDismiss.
                manager.loadAd(_widgetFragment.requireActivity(), _widgetFragment.requireActivity().getResources().getString(R.string.reward_ad_unit_id), new AdRewardCallback(_widgetFragment, 2));

                break;
            default:

                WallpaperPreviewFragment _previewFragment = (WallpaperPreviewFragment) this.activity;

                AnalyticsLogger.logEvent(_previewFragment.requireActivity(),"Wallpaper_loadRunTimeAd", "manageAdDg", "Entered");
                RewardAdLoader manager1 = new RewardAdLoader();
                // Action 3 falls to the default branch of the ad-result methods, which is
                // WallpaperPreviewFragment.
                manager1.loadAd(_previewFragment.requireActivity(), _previewFragment.requireActivity().getResources().getString(R.string.reward_ad_unit_id), new AdRewardCallback(_previewFragment, 3));

                break;
        }
    }

    /**
     * A successful load needs no handling here.
     */
    @Override
    public void onAdLoaded() {
    }



    @Override
    public void onAdFailed(LoadAdError adError) {
        // Each branch shows the inServiceUnavlbl toast. Exceptions are swallowed, so a failed
        // cast, or requireActivity throwing IllegalStateException on a detached fragment, ends
        // silently.
        switch (action) {
            case 0:

                try {

                    Toast.makeText((CustomDiyActivity) this.activity, ((CustomDiyActivity) this.activity).getResources().getString(R.string.inServiceUnavlbl), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                }
                break;
            case 1:

                try {
                    IconPickerFragment _iconPickerFragment = (IconPickerFragment) this.activity;

                    AnalyticsLogger.logEvent(_iconPickerFragment.requireActivity(),"CustomIconFrag_onAdFailed", "manageAdDg", "Entered");

                    Toast.makeText(_iconPickerFragment.requireActivity(), _iconPickerFragment.requireActivity().getResources().getString(R.string.inServiceUnavlbl), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                }
                break;
            case 2:

                try {
                    WidgetFragment _widgetFragment = (WidgetFragment) this.activity;

                    AnalyticsLogger.logEvent(_widgetFragment.requireActivity(),"WidgetFrag_onAdFailed", "manageAdDg", "Entered");

                    Toast.makeText(_widgetFragment.requireActivity(), _widgetFragment.requireActivity().getResources().getString(R.string.inServiceUnavlbl), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                }
                break;
            default:
                WallpaperPreviewFragment _previewFragment = (WallpaperPreviewFragment) this.activity;

                // Only this branch checks isAdded first, so a detached wallpaper fragment skips
                // both the log and the toast; the other branches rely on the catch.
                if (_previewFragment.isAdded()) {
                    try {

                        AnalyticsLogger.logEvent(_previewFragment.requireActivity(),"Wallpaper_onAdFailed", "manageAdDg", "Entered");

                        Toast.makeText(_previewFragment.requireActivity(), _previewFragment.requireActivity().getResources().getString(R.string.inServiceUnavlbl), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }

                break;
        }
    }

    @Override
    public void onRewardedAdDismiss(boolean isRewarded) {

        // A true isRewarded unlocks the screen's feature, and a false one shows the
        // pleaseWatchFullAd toast. Unlike onAdFailed, no branch here catches exceptions.
        switch (action) {
            case 0:

                CustomDiyActivity diyActivity = (CustomDiyActivity) this.activity;

                if (isRewarded) {

                    diyActivity.openKeyboardSettings();

                } else {
                    Toast.makeText(diyActivity, diyActivity.getResources().getString(R.string.pleaseWatchFullAd), Toast.LENGTH_SHORT).show();
                }

                break;
            case 1:
                IconPickerFragment _iconPickerFragment = (IconPickerFragment) this.activity;

                if (isRewarded) {

                    AnalyticsLogger.logEvent(_iconPickerFragment.requireActivity(),"CustomIconFrag_isRewarded_true", "manageAdDg", "Entered");

                    SharedPreferences.Editor editor = _iconPickerFragment.prefs.editor;
                    editor.putBoolean(_iconPickerFragment.iconsKey, true);
                    // commit writes synchronously, so the unlock flag is stored before the reward
                    // layout is hidden.
                    editor.commit();
                    _iconPickerFragment.rewardLayout.setVisibility(View.GONE);

                    // hideButtons is static on WallpaperAdapter, so it is not tied to this
                    // fragment. notifyDataSetChanged rebinds the rows so the change appears.
                    WallpaperAdapter.hideButtons = true;
                    _iconPickerFragment.adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(_iconPickerFragment.requireActivity(), _iconPickerFragment.requireActivity().getResources().getString(R.string.pleaseWatchFullAd), Toast.LENGTH_SHORT).show();
                }

                break;
            case 2:
                WidgetFragment _widgetFragment = (WidgetFragment) this.activity;

                if (isRewarded) {
                    AnalyticsLogger.logEvent(_widgetFragment.requireActivity(),"WidgetFrag_isRewarded_true", "manageAdDg", "Entered");

                    SharedPreferences.Editor editor = _widgetFragment.prefs.editor;
                    editor.putBoolean(_widgetFragment.prefsKey, true);
                    editor.commit();

                    // Enabling the cache lets getDrawingCache build a bitmap of the widget view.
                    _widgetFragment.widgetView.setDrawingCacheEnabled(true);

                    // The bitmap is stored in a static field and captured before both
                    // refreshWidgets calls run.
                    CalreliaServerThemeKb.themeBitmap = _widgetFragment.widgetView.getDrawingCache();

                    // Refreshes the small and the medium widget classes in turn.
                    _widgetFragment.refreshWidgets(SmallAppWidget.class);
                    _widgetFragment.refreshWidgets(MediumAppWidget.class);

                    _widgetFragment.rewardLayout.setVisibility(View.GONE);

                } else {
                    Toast.makeText(_widgetFragment.requireActivity(), _widgetFragment.requireActivity().getResources().getString(R.string.pleaseWatchFullAd), Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                WallpaperPreviewFragment _previewFragment = (WallpaperPreviewFragment) this.activity;

                if (isRewarded) {
                    AnalyticsLogger.logEvent(_previewFragment.requireActivity(),"Wallpaper_isRewarded_true", "manageAdDg", "Entered");

                    SharedPreferences.Editor editor = _previewFragment.adGate.editor;
                    // The key is the value of the static
                    // WallpaperPreviewFragment.defaultWallpaperUrl, stored through adGate rather
                    // than a prefs field.
                    editor.putBoolean(WallpaperPreviewFragment.defaultWallpaperUrl, true);
                    editor.commit();

                    // Builds the sheet in mode 1 and links it and the preview to each other before
                    // showing it in the preview's child fragment manager.
                    WallpaperSheetFragment sheetFragment = new WallpaperSheetFragment(0);
                    sheetFragment.selectedMode = 1;
                    sheetFragment.preview = _previewFragment;
                    _previewFragment.parentSheet = sheetFragment;
                    // parentSheet is assigned first, so getTag() is read from this same sheet
                    // before it is shown.
                    sheetFragment.show(_previewFragment.getChildFragmentManager(), _previewFragment.parentSheet.getTag());
                } else {
                    Toast.makeText(_previewFragment.requireActivity(), _previewFragment.requireActivity().getResources().getString(R.string.pleaseWatchFullAd), Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }



    // premium click
    @Override
    public void onEnabled() {

        Intent premiumIntent;

        // Users already subscribed or holding a purchase go to EventsSubscriptionThemActivity.
        // Everyone else goes to a screen that differs by host.
        switch (action) {
            case 0:
                DownloadThemeServerActivity ds_map1 = (DownloadThemeServerActivity) this.activity;

                AnalyticsLogger.logEvent(ds_map1, "DnloadTheme_onPremiumclk", "onPremium", "entered");

                SharedPrefsData sharedPrefsObj1 = ds_map1.sharedpref_obj;
                // The negated form of the test the other branches use, so the outcome matches
                // theirs.
                if (!sharedPrefsObj1.isSubscribed() && !sharedPrefsObj1.isPurchased()) {
                    premiumIntent = new Intent(ds_map1, ActivitySubscriptionRemoveAds.class);
                } else {
                    premiumIntent = new Intent(ds_map1, EventsSubscriptionThemActivity.class);
                }
                ds_map1.startActivity(premiumIntent);
                break;
            case 1:
                CustomDiyActivity activity1 = (CustomDiyActivity) this.activity;

                AnalyticsLogger.logEvent(activity1, "DiyEditing_onPremiumclick", "iamin", "onCreateView");

                // The premium source is reset to empty here; the fragment branches set dg_icons,
                // dg_widget or dg_wallpaper instead.
                activity1.prefs.setPremiumSource("");

                Intent intent;
                if (activity1.prefs.isSubscribed() || activity1.prefs.isPurchased()) {
                    intent = new Intent(activity1, EventsSubscriptionThemActivity.class);
                } else {
                    intent = new Intent(activity1, ActivitySubscriptionRemoveAds.class);
                }
                activity1.startActivity(intent);


                break;
            case 2:

                IconPickerFragment _iconPickerFragment = (IconPickerFragment) this.activity;

                // Only this branch also clears the premium screen.
                _iconPickerFragment.prefs.setPremiumScreen("");
                _iconPickerFragment.prefs.setPremiumSource("dg_icons");

                if (_iconPickerFragment.prefs.isSubscribed() || _iconPickerFragment.prefs.isPurchased()) {
                    premiumIntent = new Intent(_iconPickerFragment.requireActivity(), EventsSubscriptionThemActivity.class);
                } else {
                    // Non-premium icon users see SubscriptionCoolFontsThemActivity rather than the
                    // remove-ads screen.
                    premiumIntent = new Intent(_iconPickerFragment.requireActivity(), SubscriptionCoolFontsThemActivity.class);
                }
                _iconPickerFragment.startActivity(premiumIntent);

                break;
            case 3:


                WidgetFragment _widgetFragment = (WidgetFragment) this.activity;

                AnalyticsLogger.logEvent(_widgetFragment.requireActivity(),"WidgetFrag_Dialog_onPremium", "manageAdDg", "Entered");

                _widgetFragment.prefs.setPremiumSource("dg_widget");

                if (_widgetFragment.prefs.isSubscribed() || _widgetFragment.prefs.isPurchased()) {
                    premiumIntent = new Intent(_widgetFragment.requireActivity(), EventsSubscriptionThemActivity.class);
                } else {
                    // Widget and wallpaper hosts both send non-premium users to
                    // NewYearSubscriptionActivity.
                    premiumIntent = new Intent(_widgetFragment.requireActivity(), NewYearSubscriptionActivity.class);
                }
                _widgetFragment.startActivity(premiumIntent);

                break;
            default:

                WallpaperPreviewFragment _previewFragment = (WallpaperPreviewFragment) this.activity;

                // The wallpaper screen keeps its prefs in adGate, the same object that stores its
                // unlock flag.
                _previewFragment.adGate.setPremiumSource("dg_wallpaper");

                if (_previewFragment.adGate.isSubscribed() || _previewFragment.adGate.isPurchased()) {
                    premiumIntent = new Intent(_previewFragment.requireActivity(), EventsSubscriptionThemActivity.class);
                } else {
                    premiumIntent = new Intent(_previewFragment.requireActivity(), NewYearSubscriptionActivity.class);
                }
                _previewFragment.startActivity(premiumIntent);

                break;
        }


    }
}
