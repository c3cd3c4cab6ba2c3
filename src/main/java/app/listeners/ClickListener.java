package app.listeners;

import android.view.View;

import androidx.constraintlayout.helper.widget.a_2;
import app.ads.callbacks.AdRewardCallback;
import iconpicker.IconPickerFragment;
import ui.wallpaper.WallpaperThemeFragment;
import wallpapers.WallpaperPreviewFragment;
import wallpapers.WallpaperSheetFragment;
import android.content.Intent;
import app.bios.BiosFragment;
import app.fonts.ui.NumberStyleFragment;
import androidx.fragment.app.Fragment;
import com.calrelia.stylishkeyboard.biosTemplate.BiosNewEditActivity;

/**
 * kind picks the button: 11 the icon tab's unlock bar, 12 the wallpaper page's back button, 13 the
 * wallpaper preview's apply button (a locked wallpaper goes through a rewarded ad first).
 *
 * One click handler for several screens, chosen by kind: 3 the bios tab's "write your own" (the
 * editor on the custom key), 5 the fonts page's remove-ads button (the remove-ads paywall), 6 the
 * number styles' clear button.
 *
 * 7 is the splash's skip button, which takes the splash's next step at once.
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
            case 3: {
                BiosFragment fragment = (BiosFragment) target;
                BiosNewEditActivity.bioPrefKey = "bio_custom";
                BiosNewEditActivity.customBioSelected = true;
                fragment.startActivity(new Intent(fragment.requireActivity(), BiosNewEditActivity.class));
                break;
            }
            case 5: {
                Fragment fragment = (Fragment) target;
                fragment.startActivity(new Intent().setClassName(fragment.requireActivity(), "com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds"));
                break;
            }
            case 6: {
                NumberStyleFragment fragment = (NumberStyleFragment) target;
                fragment.inputField.getText().clear();
                break;
            }
            case 7:
                new a_2(target, 26).run();
                break;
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
