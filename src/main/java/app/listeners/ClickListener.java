package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.helper.widget.a_2;
import android.view.Window;
import android.widget.TextView;
import app.ads.callbacks.DiyActivityTask;
import app.fonts.ui.SetupTask;
import app.keypad.HelpDialogController;
import dialogs.DialogBuilder;
import app.keyboard.themes.VideoAdDialogListener;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;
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
 * wallpaper preview's apply button (a locked wallpaper first asks: watch an ad, or go premium).
 *
 * One click handler for several screens, chosen by kind: 3 the bios tab's "write your own" (the
 * editor on the custom key), 5 the fonts page's remove-ads button (the remove-ads paywall), 6 the
 * number styles' clear button, 4 closes the keypad help dialog.
 *
 * 7 is the splash's skip button, which takes the splash's next step at once.
 * 8 the discard button of the DIY editor opened on a server theme, 9 the editor's save button
 * (premium users save at once, others choose a paywall or a rewarded ad first), 10 the background
 * tab's gallery button, 14 the saved-themes page's back button.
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
            case 4:
                ((HelpDialogController) target).dialog.dismiss();
                break;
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
            case 8:
                ((DiyActivityTask) target).activity.finish();
                break;
            case 9: {
                CustomDiyActivity activity = (CustomDiyActivity) ((SetupTask) target).target;
                if (activity.prefs.isPremium()) {
                    activity.openKeyboardSettings();
                    break;
                }
                AdRewardCallback rewardCallback = new AdRewardCallback(activity, 1);
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_view_rewarded);
                ((TextView) dialog.findViewById(R.id.tvAdTheme)).setText(activity.getResources().getString(R.string.reward_featureString));
                dialog.findViewById(R.id.imgThumbAdTheme).setVisibility(View.GONE);
                dialog.findViewById(R.id.btnCloseDialogRewarded).setOnClickListener(v -> dialog.dismiss());
                dialog.findViewById(R.id.btnUnlockAdTheme).setOnClickListener(new VideoAdDialogListener(dialog, rewardCallback, 2));
                dialog.findViewById(R.id.btnWatchAdTheme).setOnClickListener(new VideoAdDialogListener(dialog, rewardCallback, 3));
                dialog.show();
                break;
            }
            case 10: {
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                ((Fragment) target).startActivityForResult(pick, 113);
                break;
            }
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
                    new DialogBuilder(8).show(preview.requireActivity(), new AdRewardCallback(preview, 4), preview.getString(R.string.unlock_wallpaper_message));
                }
                break;
            }
            case 14:
                ((Fragment) target).requireActivity().finish();
                break;
        }
    }
}
