/*
 * Handles the two buttons of the ad-or-premium prompt. Both hide the prompt layout and show the
 * fragment container. Type 0 then continues to the ad path through a KeyboardSetupListener, and
 * any other type logs an analytics event, stores the "cf" subscription type and opens the
 * cool-fonts subscription screen.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import com.calrelia.stylishkeyboard.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calrelia.stylishkeyboard.subscrption.SubscriptionCoolFontsThemActivity;
import com.safedk.android.utils.Logger;

import app.reflect.AnalyticsLogger;
import keyboard.KeyboardSetupListener;
import prefs.SharedPrefsData;

public final class PremiumClickListener implements View.OnClickListener {
    public final int type;
    public final AdPremiumManage manager;
    public final Activity activity;
    /**
     * Its class depends on type: a KeyboardSetupListener for type 0, a SharedPrefsData otherwise;
     * a mismatch fails with ClassCastException in onClick.
     */
    public final Object data;

    public PremiumClickListener(AdPremiumManage manager, Activity activity, Object data, int type) {
        this.type = type;
        this.manager = manager;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object data = this.data;
        AdPremiumManage manager = this.manager;
        Activity activity = this.activity;
        switch (type) {
            // onNotEnabled runs only after the views are switched, so the ad flow starts with the
            // prompt already hidden.
            case 0:
                manager.relShowAd.setVisibility(View.GONE);
                activity.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
                ((KeyboardSetupListener) data).onNotEnabled();
                break;
            default:
                activity.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
                AnalyticsLogger.logEvent(activity, "ThemeEditing", "iv_buy_premium");
                manager.relShowAd.setVisibility(View.GONE);
                ((SharedPrefsData) data).setSubscriptionType("cf");
                Intent intent = new Intent(activity, SubscriptionCoolFontsThemActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent);
                break;
        }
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
