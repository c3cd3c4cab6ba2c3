/*
 * One click handler per control on EventsSubscriptionThemActivity, its behaviour chosen by
 * planIndex. Indexes 0 to 2 select the weekly, monthly or yearly plan. They restyle the three plan
 * icons, set planType to w, m or a, and point selectedIndex at the product position the billing
 * listener stored. Index 3 and every other value open a fixed document address through
 * startActivityLogged.
 */
package app.subscription;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.stylishkeyboard.subscrption.EventsSubscriptionThemActivity;
import com.safedk.android.utils.Logger;

public final class EventsPlanClickListener implements View.OnClickListener {
    public final int planIndex;
    public final EventsSubscriptionThemActivity activity;
    public EventsPlanClickListener(EventsSubscriptionThemActivity activity, int planIndex) {
        this.planIndex = planIndex;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // Selecting shows one drawable on the clicked plan's icon and the other drawable on the
        // two remaining icons; secondPlanIcon belongs to index 0 and firstPlanIcon to index 1.
        switch (planIndex) {
            case 0:{
                activity.secondPlanIcon.setImageResource(2131231501);
                activity.firstPlanIcon.setImageResource(2131231502);
                activity.thirdPlanIcon.setImageResource(2131231502);
                activity.planType = "w";
                // weekPlanIndex only reflects a product position after a product details response
                // has set it; before that it holds whatever value the activity gave it.
                activity.selectedIndex = activity.weekPlanIndex;
                activity.continueButton.setText(activity.getString(R.string.in_app_purchase));
                break;
            }
            case 1:{
                activity.secondPlanIcon.setImageResource(2131231502);
                activity.firstPlanIcon.setImageResource(2131231501);
                activity.thirdPlanIcon.setImageResource(2131231502);
                activity.planType = "m";
                activity.selectedIndex = activity.monthPlanIndex;
                activity.continueButton.setText(activity.getString(R.string.in_app_purchase));
                break;
            }
            case 2:{
                activity.secondPlanIcon.setImageResource(2131231502);
                activity.firstPlanIcon.setImageResource(2131231502);
                activity.thirdPlanIcon.setImageResource(2131231501);
                activity.planType = "a";
                activity.selectedIndex = activity.yearPlanIndex;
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
        // The log line is written even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
