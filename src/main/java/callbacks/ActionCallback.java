package callbacks;

import android.util.Log;

import com.calrelia.themesManagmenet.CustomSplashActivity;
import com.google.android.gms.internal.consent_sdk.zzj;

import consent.ConsentInfoUpdateFailureListener;
import consent.FormError;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import adapters.ThemeAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.fonts.ui.AllFontsFragment;

import androidx.fragment.app.Fragment;

import app.ads2.NativeAdLoadedCallback;
import app.keyboard.themes.ThemesFragment;

import catalog.IconItem;

import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;
import com.calrelia.themesManagmenet.manageDiy.fragments.DummyKeyboardView;
import com.calrelia.themesManagmenet.myCustomThemes.EditKeyboardThemesActivity;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.EditThemesCustom;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.LoadThemesTopView;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.ThemeModel;

import com.calrelia.themesManagmenet.manageWallpapers.IconWidgetActivity;
import com.calrelia.themesManagmenet.manageWallpapers.Icons.ShortcutReceiver;

import iconpicker.IconLoadTask;
import iconpicker.IconPickerFragment;

import diy.CustomDiySettings;
import diy.DrawableThemeAdapter;

import theme.ui.grid.CustomThemeFragment;

import ui.themes.DrawableThemesFragment;
import ui.wallpaper.WallpaperThemeFragment;

import wallpapers.LoadWallpapersTask;
import wallpapers.WallpaperAdapter;
import wallpapers.WallpaperItem;
import wallpapers.WallpaperPreviewFragment;

/**
 * kind picks the caller: 0 the DIY hub's native ad arrived (ThemesFragment); 1 names the fonts
 * page's tabs from its adapter's titles; 5 a key colour of
 * the DIY editor's key grid; 6 a button image of its all-in-one tab (DrawableThemesFragment); 7 a
 * saved theme of the DIY hub and 10 one of the keyboard-themes page (CustomThemeFragment), which
 * open the apply pager there; 8 the add button of an icon row (IconLoadTask), which asks the launcher to
 * pin a shortcut of the row's app with the theme's icon; 9 a wallpaper of the wallpaper grid
 * (WallpaperThemeFragment), which opens that wallpaper's theme screen.
 *
 * 2 hands a failed consent update to the ActionCallback it holds; 3 is the splash's end of consent
 * gathering (the consent form's outcome comes through ConsentForwarder), which starts the ads once
 * consent allows them.
 */
public final class ActionCallback implements ItemClickListener, NativeAdLoadedCallback, ConsentInfoUpdateFailureListener, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void OnClick(int position) {
        switch (kind) {
            case 5:
                CustomDiySettings.keysColor = ThemeAdapter.colors[position];
                DummyKeyboardView.keyTextColor = CustomDiySettings.keysColor;
                CustomDiyActivity.instance.dummyKeyboard.primaryPaint.setColor(DummyKeyboardView.keyTextColor);
                CustomDiyActivity.instance.dummyKeyboard.secondaryPaint.setColor(DummyKeyboardView.keyTextColor);
                CustomDiyActivity.instance.refreshKeyboardView();
                break;
            case 6: {
                DrawableThemesFragment drawableThemesFragment = (DrawableThemesFragment) target;
                ThemeModel button = ((DrawableThemeAdapter) drawableThemesFragment.recyclerView.getAdapter()).themeList.get(position);
                CustomDiySettings.keyButtonStyle = button.getThemeBtn();
                DummyKeyboardView.keyBackgroundRes = button.getThemeBtn();
                drawableThemesFragment.isLoaded = true;
                CustomDiyActivity.instance.refreshKeyboardView();
                break;
            }
            case 7:
                openSavedTheme((Fragment) target, position);
                break;
            case 8: {
                IconPickerFragment fragment = ((IconLoadTask) target).owner;
                IconItem item = (IconItem) fragment.customIcons.get(position);
                // A theme icon with no app chosen yet has nothing to open.
                if (item.path == null) {
                    return;
                }
                Context context = fragment.requireActivity();
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(item.path);
                ShortcutInfo shortcut = new ShortcutInfo.Builder(context, item.path + "_" + item.resId)
                        .setShortLabel(item.label)
                        .setIcon(Icon.createWithResource(context, item.resId))
                        .setIntent(launchIntent)
                        .build();
                // The launcher answers through ShortcutReceiver once the shortcut is on the home
                // screen.
                Intent added = new Intent(context, ShortcutReceiver.class).setAction("general.intent.action.SHORTCUT_ADDED");
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, added, PendingIntent.FLAG_IMMUTABLE);
                context.getSystemService(ShortcutManager.class).requestPinShortcut(shortcut, pendingIntent.getIntentSender());
                break;
            }
            case 9: {
                WallpaperThemeFragment fragment = (WallpaperThemeFragment) target;
                WallpaperItem item = (WallpaperItem) LoadWallpapersTask.wallpaperCache.get(position);
                // The theme screen's tabs read the tapped wallpaper and its name.
                WallpaperPreviewFragment.defaultWallpaperUrl = item.fullUrl;
                WallpaperPreviewFragment.wallpaperIndex = position;
                WallpaperAdapter.defaultCategory = item.wallpaperName;
                Intent intent = new Intent(fragment.requireActivity(), IconWidgetActivity.class);
                fragment.adapter.showInterstitialOrNavigate(intent, false, fragment.dataHelper.preferences.getBoolean("IntersWallpaperThemeList", true));
                break;
            }
            case 10: {
                CustomThemeFragment customThemeFragment = (CustomThemeFragment) target;
                // The grid holds null ad slots, so the theme's index among the saved themes is
                // looked up.
                openSavedTheme(customThemeFragment, LoadThemesTopView.arrayList_theme.indexOf(customThemeFragment.themes.get(position)));
                break;
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            case 1: {
                AllFontsFragment fragment = (AllFontsFragment) target;
                tab.setText(fragment.pagerAdapter.getmFragmentTitleList().get(position));
                break;
            }
        }
    }

    @Override
    public void onNativeAdLoaded() {
        switch (kind) {
            case 0:
                ((ThemesFragment) target).themeAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        switch (kind) {
            case 2:
                ((ActionCallback) target).onResult(formError);
                return;
            default:
                return;
        }
    }

    public final void onResult(FormError formError) {
        switch (kind) {
            case 3: {
                CustomSplashActivity splash = (CustomSplashActivity) target;
                if (formError != null) {
                    Log.w("iaminad", formError.errorCode + ": " + formError.message);
                }
                if (((zzj) splash.consentManager.consentInfo).canRequestAds()) {
                    splash.initializeMobileAdsSdk2();
                }
                return;
            }
            default:
                return;
        }
    }

    /** Opens the apply pager on the saved themes, at the tapped one. */
    private static void openSavedTheme(Fragment fragment, int index) {
        EditThemesCustom.isThemeSel = true;
        EditThemesCustom.sel_theme = index;
        fragment.startActivity(new Intent(fragment.requireActivity(), EditKeyboardThemesActivity.class));
    }
}
