/*
 * Click handler for NewYearSubscriptionActivity whose index fixes what a tapped view does. Indexes
 * 0 to 2 select the weekly, monthly or yearly plan. Each of these calls applyThemeColors, then
 * gives the chosen plan its background, tint and text colors, stores a plan-type key and copies
 * that plan's index into selectedIndex. Index 3 opens one document in an external viewer, and
 * every other index opens a second one, both through startActivitySafely.
 */
package app.subscription;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.stylishkeyboard.subscrption.NewYearSubscriptionActivity;
import com.safedk.android.utils.Logger;

public final class PlanClickListener2 implements android.view.View.OnClickListener {
    /**
     * Fixed at construction; it picks the switch branch on every click.
     */
    public final int index;
    public final NewYearSubscriptionActivity activity;

    public PlanClickListener2(NewYearSubscriptionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = index;
        NewYearSubscriptionActivity activity = this.activity;

        // Each plan branch calls applyThemeColors before its own styling, so the colors set
        // afterwards take precedence over anything that call sets on the same views.
        switch (i) {
            case 0:
                // Handle clicks on the weekly plan
                activity.applyThemeColors();
                activity.firstPlanLayout.setBackgroundResource(R.drawable.new_year_bg);
                activity.yearPriceLabel.setBackgroundTintList(
                        ColorStateList.valueOf(activity.getResources().getColor(R.color.menu_icon_color4)));
                // The view that received the tint gets black text, and the other listed views get
                // menu_icon_color4, all through Utils.applyNewYearTextColor.
                app.fonts.ui.Utils.applyNewYearTextColor(activity, R.color.black, activity.yearPriceLabel);
                app.fonts.ui.Utils.applyNewYearTextColor(activity, R.color.menu_icon_color4, activity.monthPriceLabelText);
                app.fonts.ui.Utils.applyNewYearTextColor(activity, R.color.menu_icon_color4, activity.trialText);
                app.fonts.ui.Utils.applyNewYearTextColor(activity, R.color.menu_icon_color4, activity.yearPriceText);
                // selectedIndex copies weekPlanIndex as it stands at click time; the three
                // branches store the keys "w", "m" and "a".
                activity.planType = "w";  // Set the selected plan to weekly
                activity.selectedIndex = activity.weekPlanIndex;
                // The weekly and monthly branches set the button to the start_trial string.
                activity.continueButton.setText(activity.getString(R.string.start_trial));
                break;

            case 1:
                // Handle clicks on the monthly plan
                activity.applyThemeColors();
                activity.secondPlanLayout.setBackgroundResource(R.drawable.new_year_bg);
                activity.monthPriceText.setBackgroundTintList(
                        ColorStateList.valueOf(activity.getResources().getColor(R.color.menu_icon_color4)));
                app.fonts.ui.Utils.applyNewYearTextColor(activity, R.color.menu_icon_color4, activity.weekPriceText);
                app.fonts.ui.Utils.applyNewYearTextColor(activity, R.color.black, activity.monthPriceText);
                app.fonts.ui.Utils.applyNewYearTextColor(activity, R.color.menu_icon_color4, activity.weekLabelText);
                app.fonts.ui.Utils.applyNewYearTextColor(activity, R.color.menu_icon_color4, activity.monthLabelText);
                activity.planType = "m";  // Set the selected plan to monthly
                activity.selectedIndex = activity.monthPlanIndex;
                activity.continueButton.setText(activity.getString(R.string.start_trial));
                break;

            case 2:
                // Handle clicks on the yearly plan
                activity.applyThemeColors();
                activity.thirdPlanLayout.setBackgroundResource(R.drawable.new_year_bg);
                activity.planLabelText.setBackgroundTintList(
                        ColorStateList.valueOf(activity.getResources().getColor(R.color.menu_icon_color4)));
                app.fonts.ui.Utils.applyNewYearTextColor(activity, R.color.menu_icon_color4, activity.weekLabelTextView);
                app.fonts.ui.Utils.applyNewYearTextColor(activity, R.color.black, activity.planLabelText);
                app.fonts.ui.Utils.applyNewYearTextColor(activity, R.color.menu_icon_color4, activity.yearPriceLabelText);
                app.fonts.ui.Utils.applyNewYearTextColor(activity, R.color.menu_icon_color4, activity.yearLabelText);
                // This branch does not change the button text, so after choosing yearly the button
                // keeps the text from the previous selection or its initial text.
                activity.planType = "a";  // Set the selected plan to yearly
                activity.selectedIndex = activity.yearPlanIndex;
                break;

            // Index 3 and the default both open a document with ACTION_VIEW and leave the plan
            // selection unchanged; return and break end the method the same way here.
            case 3:
            {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID_1/edit"));
                PlanClickListener2.startActivitySafely(activity, intent);
                return;
            }
            // Every index above 3, and any negative index, reaches this branch.
            default:
            {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID_2/edit"));
                startActivitySafely(activity, intent);

            }
            break;
        }
    }

    /**
     * Logs a fixed trace line, then starts the intent from the given context; a null intent is
     * ignored after the log line. If no installed app can handle the intent, startActivity throws
     * ActivityNotFoundException, which this method does not catch.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
