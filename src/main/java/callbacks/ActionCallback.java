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

import catalog.IconItem;

import com.calrelia.themesManagmenet.manageWallpapers.IconWidgetActivity;
import com.calrelia.themesManagmenet.manageWallpapers.Icons.ShortcutReceiver;

import iconpicker.IconLoadTask;
import iconpicker.IconPickerFragment;

import ui.wallpaper.WallpaperThemeFragment;

import wallpapers.LoadWallpapersTask;
import wallpapers.WallpaperAdapter;
import wallpapers.WallpaperItem;
import wallpapers.WallpaperPreviewFragment;

/**
 * kind picks the caller: 8 the add button of an icon row (IconLoadTask), which asks the launcher to
 * pin a shortcut of the row's app with the theme's icon; 9 a wallpaper of the wallpaper grid
 * (WallpaperThemeFragment), which opens that wallpaper's theme screen.
 *
 * 2 hands a failed consent update to the ActionCallback it holds; 3 is the splash's end of consent
 * gathering, which starts the ads once consent allows them.
 */
public final class ActionCallback implements ItemClickListener, ConsentInfoUpdateFailureListener {
    public final int kind;
    public final Object target;

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void OnClick(int position) {
        switch (kind) {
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
}
