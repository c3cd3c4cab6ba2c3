/*
 * Click handler for SubscriptionCoolFontsThemActivity's plan options and document links. Indexes 0
 * to 2 mark the tapped plan by giving its option icon one drawable and the other two icons
 * another. They also set weekPeriodKey to "w", "m" or "a" and copy the plan's list position
 * (indexOne, indexTwo or indexThree, filled by BillingResponseHandler) into selectedPlanIndex.
 * Index 3 and all other indexes open one of two documents through startActivitySafely.
 */
package app.subscription;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calrelia.stylishkeyboard.subscrption.SubscriptionCoolFontsThemActivity;
import com.safedk.android.utils.Logger;

public final class PlanTabClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final SubscriptionCoolFontsThemActivity activity;

    public PlanTabClickListener(SubscriptionCoolFontsThemActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = index;
        SubscriptionCoolFontsThemActivity activity = this.activity;
        // A click before product details arrive copies whatever index value the activity holds at
        // that moment.
        switch (i) {
            case 0:
                // Weekly plan option selected
                activity.optionIconOne.setImageResource(2131231501);
                activity.optionIconTwo.setImageResource(2131231502);
                activity.optionIconThree.setImageResource(2131231502);
                activity.weekPeriodKey = "w";
                // selectedPlanIndex is the position in activity.productDetailsList that
                // BillingResponseHandler recorded for this plan.
                activity.selectedPlanIndex = activity.indexOne;
                activity.btnContinue.setText(activity.getString(com.calrelia.stylishkeyboard.R.string.start_trial));
                break;
            case 1:
                // Monthly plan option selected
                activity.optionIconOne.setImageResource(2131231502);
                activity.optionIconTwo.setImageResource(2131231501);
                activity.optionIconThree.setImageResource(2131231502);
                activity.weekPeriodKey = "m";
                activity.selectedPlanIndex = activity.indexTwo;
                activity.btnContinue.setText(activity.getString(com.calrelia.stylishkeyboard.R.string.start_trial));
                break;
            case 2:
                // Yearly plan option selected
                activity.optionIconOne.setImageResource(2131231502);
                activity.optionIconTwo.setImageResource(2131231502);
                activity.optionIconThree.setImageResource(2131231501);
                activity.weekPeriodKey = "a";
                // Unlike the weekly and monthly branches, the yearly branch does not change
                // btnContinue's text.
                activity.selectedPlanIndex = activity.indexThree;
                break;
            // Index 3 and every other index leave the icons and the selected plan as they are and
            // only launch a viewer.
            case 3:{
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID_1/edit"));
                PlanTabClickListener.startActivitySafely(activity, intent);
                return;
            }
            default:{
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID_2/edit"));
                startActivitySafely(activity, intent);
            }
            break;
        }
    }

    /**
     * Logs the call through SafeDK and starts the activity if the intent is not null.
     *
     * @param context the context.
     * @param intent the intent to start.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
