/*
 * Handles a tap on the title bar's pro icon. It records a purchase source built from the key, then
 * opens a subscription screen: the event screen while an event or special offer is active,
 * otherwise the remove-ads screen for type "ck" or the cool-fonts screen for type "ct", storing
 * that type first. Any other type opens nothing.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;
import com.calrelia.stylishkeyboard.subscrption.EventsSubscriptionThemActivity;
import com.calrelia.stylishkeyboard.subscrption.SubscriptionCoolFontsThemActivity;
import com.safedk.android.utils.Logger;

public final class TitleBarClickListener implements View.OnClickListener {
    public final TitleBarHandle handler;
    public final String key;
    public final Activity activity;
    public final String adType;

    public TitleBarClickListener(TitleBarHandle titleBarHandle, String key, Activity activity, String type) {
        this.handler = titleBarHandle;
        this.key = key;
        this.activity = activity;
        this.adType = type;
    }

    @Override
    public final void onClick(View view) {
        TitleBarHandle titleBarHandle = this.handler;
        // Example: key "home" stores "tlbr_home"; this happens even when no screen is opened
        // afterwards.
        titleBarHandle.sharedPrefsData_obj.setPurchaseSource("tlbr_" + this.key);
        boolean b = titleBarHandle.sharedPrefsData_obj.isEventOfferActive();
        Activity activity = this.activity;
        Intent intent;
        String type = this.adType;
        // An active offer takes precedence over the type, and in that case no subscription type is
        // stored.
        if (b || titleBarHandle.sharedPrefsData_obj.isSpecialEventActive()) {
            intent = new Intent(activity, EventsSubscriptionThemActivity.class);
        } else if (type.equals("ck")) {
            titleBarHandle.sharedPrefsData_obj.setSubscriptionType("ck");
            intent = new Intent(activity, ActivitySubscriptionRemoveAds.class);
        } else if (type.equals("ct")) {
            titleBarHandle.sharedPrefsData_obj.setSubscriptionType("ct");
            intent = new Intent(activity, SubscriptionCoolFontsThemActivity.class);
        } else {
            return;
        }
        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent);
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
