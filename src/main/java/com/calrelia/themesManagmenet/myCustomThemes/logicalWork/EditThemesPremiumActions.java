/*
 * Handles the two outcomes of a keyboard setup check for the theme editor. When enabled, it
 * records a purchase source and opens a subscription screen, choosing the event screen while an
 * event or special offer is active. When not enabled, it logs an analytics event and loads a
 * rewarded ad whose result goes to EditThemesRewardCallback.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import android.app.Activity;
import android.content.Intent;

import com.calrelia.stylishkeyboard.subscrption.EventsSubscriptionThemActivity;
import com.calrelia.stylishkeyboard.subscrption.NewYearSubscriptionActivity;
import com.safedk.android.utils.Logger;

import app.rewards.RewardAdLoader;
import app.reflect.AnalyticsLogger;
import keyboard.KeyboardSetupListener;

public final class EditThemesPremiumActions implements KeyboardSetupListener {
    public final EditThemesCustom editor;

    public EditThemesPremiumActions(EditThemesCustom editThemesCustom) {
        this.editor = editThemesCustom;
    }

    @Override
    public final void onEnabled() {
        EditThemesCustom editor = this.editor;

        // The purchase source is stored before either subscription screen is started.
        editor.sharedPrefsData_obj.setPurchaseSource("dg_lockb");
        if (editor.sharedPrefsData_obj.isEventOfferActive() || editor.sharedPrefsData_obj.isSpecialEventActive()) {
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(editor.activity, new Intent(editor.activity, EventsSubscriptionThemActivity.class));
        } else {
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(editor.activity, new Intent(editor.activity, NewYearSubscriptionActivity.class));
        }
    }

    /**
     * Logs the entry, then loads a rewarded ad using a string resource as the ad unit; the new
     * EditThemesRewardCallback keeps this object so the outcome can reach the editor.
     */
    @Override
    public final void onNotEnabled() {
        EditThemesCustom editThemesCustom = this.editor;
        AnalyticsLogger.logEventDetail(editThemesCustom.activity, "EditThemeCustom_onWatchAd", "manageAdDg", "Entered");
        RewardAdLoader rewardVideoAdLoader = new RewardAdLoader();
        Activity activity = editThemesCustom.activity;
        rewardVideoAdLoader.loadAd(activity, activity.getResources().getString(2131951970), new EditThemesRewardCallback(this));
    }

        /**
         * Starts the activity only when the intent is non-null, after writing a debug log line.
         */
        public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
            if (intent != null) {
                activity.startActivity(intent);
            }
    }
}
