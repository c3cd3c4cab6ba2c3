/*
 * Click handler for ActivitySubscriptionRemoveAds whose action depends on planIndex. For 0 to 2 it
 * resets styling with applyThemeColors and highlights one plan layout along with a badge, title,
 * subtitle and price, using fixed color resources. It then records a period type and copies a
 * stored product position into selectedPlanIndex. Index 3 and any other value open fixed document
 * addresses via startActivityLogged.
 */
package app.subscription;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;

import app.fonts.ui.Utils;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;
import com.safedk.android.utils.Logger;

public final class PlanClickListener implements View.OnClickListener {
    public final int planIndex;
    public final ActivitySubscriptionRemoveAds activity;
    public PlanClickListener(ActivitySubscriptionRemoveAds activity, int planIndex) {
        this.planIndex = planIndex;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (planIndex) {
            case 0:{
                // applyThemeColors runs first, so where it styles the same views, the per-plan
                // calls after it take precedence.
                activity.applyThemeColors();
                // Index 0 highlights planOneLayout but recolors the plan3 views; index 1 pairs
                // planTwoLayout with plan1, and index 2 pairs planThreeLayout with plan2.
                activity.planOneLayout.setBackgroundResource(2131231491);
                // Badges get one color resource as background tint and another as text color,
                // while title, subtitle and price share the tint color.
                activity.plan3Badge.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(2131100814)));
                Utils.applyAdsTextColor(activity, 2131099726, activity.plan3Badge);
                Utils.applyAdsTextColor(activity, 2131100814, activity.plan3Title);
                Utils.applyAdsTextColor(activity, 2131100814, activity.plan3Subtitle);
                Utils.applyAdsTextColor(activity, 2131100814, activity.plan3Price);
                activity.selectedPeriodType = "w";
                // monthlyPriceIndex is the field ActivityBillingListener sets for the one-week
                // product id, so period w selects the weekly product.
                activity.selectedPlanIndex = activity.monthlyPriceIndex;
                break;
            }
            case 1:{
                activity.applyThemeColors();
                activity.planTwoLayout.setBackgroundResource(2131231491);
                activity.plan1Badge.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(2131100814)));
                Utils.applyAdsTextColor(activity, 2131100814, activity.plan1Title);
                Utils.applyAdsTextColor(activity, 2131099726, activity.plan1Badge);
                Utils.applyAdsTextColor(activity, 2131100814, activity.plan1Subtitle);
                Utils.applyAdsTextColor(activity, 2131100814, activity.plan1Price);
                activity.selectedPeriodType = "m";
                // yearlyPriceIndex is set for the one-month product id, matching period m; of the
                // three plan cases only this one changes btnContinue's text.
                activity.selectedPlanIndex = activity.yearlyPriceIndex;
                activity.btnContinue.setText(activity.getString(R.string.in_app_purchase));
                break;
            }
            case 2:{
                activity.applyThemeColors();
                activity.planThreeLayout.setBackgroundResource(2131231491);
                activity.plan2Badge.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(2131100814)));
                Utils.applyAdsTextColor(activity, 2131100814, activity.plan2Title);
                Utils.applyAdsTextColor(activity, 2131099726, activity.plan2Badge);
                Utils.applyAdsTextColor(activity, 2131100814, activity.plan2Subtitle);
                Utils.applyAdsTextColor(activity, 2131100814, activity.plan2Price);
                activity.selectedPeriodType = "a";
                // weeklyPriceIndex is set for the one-year product id, matching period a.
                activity.selectedPlanIndex = activity.weeklyPriceIndex;
                break;
            }
            case 3:{
                startActivityLogged(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/document/d/document-one/edit")));
                break;
            }
            default:{
                startActivityLogged(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/document/d/document-two/edit")));
                break;
            }
        }
    }
    // Logs the call, then starts the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        // The log is written before the null check, so it appears even when nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
