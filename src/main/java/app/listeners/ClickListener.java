package app.listeners;

import android.view.View;

import app.ads.callbacks.AdRewardCallback;

import iconpicker.IconPickerFragment;

import ui.wallpaper.WallpaperThemeFragment;

import wallpapers.WallpaperPreviewFragment;
import wallpapers.WallpaperSheetFragment;

/**
 * kind picks the button: 11 the icon tab's unlock bar, 12 the wallpaper page's back button, 13 the
 * wallpaper preview's apply button (a locked wallpaper goes through a rewarded ad first).
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 11:
                ((IconPickerFragment) target).showRewardDialog();
                break;
            case 12:
                ((WallpaperThemeFragment) target).requireActivity().onBackPressed();
                break;
            case 13: {
                WallpaperPreviewFragment preview = (WallpaperPreviewFragment) target;
                // The same test as the preview's reward views.
                if (preview.adGate.isUnlocked(WallpaperPreviewFragment.defaultWallpaperUrl) || preview.adGate.isFullyUnlocked() || !preview.adGate.prefs.getBoolean("RewardedThemeWallapers", true)) {
                    WallpaperSheetFragment sheetFragment = new WallpaperSheetFragment();
                    sheetFragment.preview = preview;
                    preview.parentSheet = sheetFragment;
                    sheetFragment.show(preview.getChildFragmentManager(), sheetFragment.getTag());
                } else {
                    new AdRewardCallback(preview, 4).onNotEnabled();
                }
                break;
            }
        }
    }
}
