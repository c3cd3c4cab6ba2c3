/*
 * Reacts to a rewarded-ad result for the theme editor. A failed load falls back to the keyboard
 * check unless the activity is paused, and a dismissed ad unlocks the theme only when the reward
 * was earned.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;

public final class EditThemesRewardCallback implements RewardedAdCallback {
    public final EditThemesPremiumActions actions;

    public EditThemesRewardCallback(EditThemesPremiumActions editThemesPremiumActions) {
        this.actions = editThemesPremiumActions;
    }

    @Override
    public final void onAdFailed(LoadAdError admobError) {
        Log.d("iaminadraw", "EditThemesCustom onAdFailedToLoad = isActivityPaused = " + EditThemesCustom.isActivityPaused);
        try {
            // Skips the fallback while the activity is paused; any exception from the check is
            // caught and logged instead of thrown.
            if (!EditThemesCustom.isActivityPaused) {
                this.actions.editor.checkKeyboardActiveFromThemes();
            }
        } catch (Exception exception) {
            Log.d("iaminadraw", "EditThemesCustom onAdFailedToLoad Exception == " + exception);
        }
    }

    /**
     * Left empty: a loaded ad needs no action from this callback.
     */
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onRewardedAdDismiss(boolean isRewarded) {
        EditThemesPremiumActions editThemesPremiumActions = this.actions;
        // Not rewarded means the user closed the ad early, so only a toast is shown and the theme
        // stays locked.
        if (isRewarded) {
            Toast.makeText(editThemesPremiumActions.editor.activity, "Unlock Theme SuccessFully .", 1).show();
            editThemesPremiumActions.editor.checkKeyboardActiveFromThemes();
            return;
        }
        Toast.makeText(editThemesPremiumActions.editor.activity, "Please Watch Full Video Ad", 0).show();
    }
}
