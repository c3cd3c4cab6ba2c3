/*
 * Shows the font-limit timer dialog and runs the rewarded ad that lifts the limit. manageAdDg
 * builds the dialog with FontAdActionHandler as its OK action, and that handler calls callShowAD.
 * The FontAdRewardCallback that callShowAD creates updates the ad count in shared preferences and
 * reports completion through the callbacks object. updateDialogTimer writes hours, minutes and
 * seconds into the dialog only while isFontDialogSown is set, and FontDialogDismissListener clears
 * that flag on close.
 */
package com.calrelia.themesManagmenet.customFonts.TimerAdDialog;

import app.ads2.RewardedAdManager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.customFonts.CountDown.CountDown;
import com.calrelia.themesManagmenet.customFonts.CountDown.TimesCount;

import listeners.EarnedRewardListener;
import prefs.SharedPrefsData;
import keyboard.KeyboardSetupListener;
import app.fonts.ui.Utils;

public class FontTimerAdDialog {

    Activity activity;
    SharedPrefsData sharedPrefsData_obj;
    boolean isFontDialogSown=false;
    /**
     * Views from the most recent timer dialog; they stay null until showTmerDialog runs.
     */
    TextView tvHourEnd, tvMinuteEnd, tvSecondEnd;
    RewardedAdManager admobRewardedAd_obj;
    FontTimerAdsCompleteCallbacks fontTimerAdsCompleteCallbacks_obj;


    public FontTimerAdDialog(Activity activity, SharedPrefsData sharedPrefsData_obj, FontTimerAdsCompleteCallbacks fontTimerAdsCompleteCallbacks_obj) {
        this.fontTimerAdsCompleteCallbacks_obj = fontTimerAdsCompleteCallbacks_obj;
        this.activity = activity;
        this.sharedPrefsData_obj = sharedPrefsData_obj;
        // Each instance makes its own manager and starts loading at once, so an ad may be ready by
        // the time the user taps OK.
        admobRewardedAd_obj = new RewardedAdManager();
        admobRewardedAd_obj.isPrivacySetting = false;
        admobRewardedAd_obj.loadAd(activity);

    }

    public void callShowAD() {
        FontAdRewardCallback rewardCallback = new FontAdRewardCallback(this);
        admobRewardedAd_obj.activity = activity;
        Log.d("iaminra", "Noti showRewarded called.");
        // rewardedAd is a static field, so an ad loaded by any manager instance is the one shown
        // here.
        if (RewardedAdManager.rewardedAd != null) {
            Log.d("iaminra", "Noti enter showRewarded called. activity = " + activity);
            RewardedAdManager.rewardedAd.show(activity, new EarnedRewardListener(admobRewardedAd_obj, 9));
            RewardedAdManager.rewardedAd.setFullScreenContentCallback(new com.google.ads.mediation.d(3, admobRewardedAd_obj, rewardCallback));
        } else {
            Log.d("iaminra", "The rewarded ad wasn't ready yet.");
        }
    }

    public void showTmerDialog(final Activity act, CountDown.Builder b, final KeyboardSetupListener listener,String title) {
        final Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.font_exceed_limit);
        dialog.show();
        // The flag is set before the views below are looked up, which is why updateDialogTimer
        // also checks each view for null.
        isFontDialogSown = true;

        TextView title_tv = dialog.findViewById(R.id.add_watch_title_tv);
        tvHourEnd = dialog.findViewById(R.id.dg_hour);
        tvMinuteEnd = dialog.findViewById(R.id.dg_minute);
        tvSecondEnd = dialog.findViewById(R.id.dg_second);
        StringBuilder sb = Utils.builderTwo(title, " (");
        // Ads left = 4 minus the stored count (default 1); for example, a stored 2 gives "(2)
        // Left".
        sb.append(4 - sharedPrefsData_obj.sharedPreferences.getInt("FontCountAdsShown", 1));
        sb.append(") Left");
        title_tv.setText(sb.toString());


        final View button_close = dialog.findViewById(R.id.bt_close);
        button_close.setOnClickListener(new DialogDismissClickListener(dialog));

        View button_ok = dialog.findViewById(R.id.bt_go);
        button_ok.setOnClickListener(new DismissAndActionClickListener(dialog, listener));

        // Any dismissal, by button or otherwise, clears the shown flag.
        dialog.setOnDismissListener(new FontDialogDismissListener(FontTimerAdDialog.this));
    }

    public void manageAdDg(CountDown.Builder builder) {
        // The willCount string is the title base, and FontAdActionHandler is the OK action.
        showTmerDialog(activity, builder, new FontAdActionHandler(this), activity.getResources().getString(R.string.willCount));
    }

    /**
     * Shows the count-limit dialog, whose close button dismisses it.
     */
    public void showFontUnlockDialog(final Activity mActivity) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.font_count_limit);
        dialog.show();

        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(dialog, 0));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(dialog, 1));

    }

    public void updateDialogTimer(TimesCount timesCount) {
        // Does nothing while the dialog is closed or not yet built, so ticks that arrive then are
        // dropped.
        if (isFontDialogSown && tvHourEnd != null && tvMinuteEnd != null && tvSecondEnd != null) {

            Log.i("iamintrt"," ontick updateDialogTimer = ");
            tvHourEnd.setText(timesCount.hoursStr());
            tvMinuteEnd.setText(timesCount.minutesStr());
            tvSecondEnd.setText(timesCount.secondsStr());
        }
    }


}
