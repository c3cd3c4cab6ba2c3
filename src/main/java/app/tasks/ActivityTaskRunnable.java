package app.tasks;

import com.calrelia.stylishkeyboard.subscrption.SubscriptionCoolFontsThemActivity;

/**
 * One Runnable for several screens; kind picks what run() does and how target is read.
 */
public final class ActivityTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                // The weekly price, from BillingResponseHandler.
                SubscriptionCoolFontsThemActivity activity = (SubscriptionCoolFontsThemActivity) target;
                activity.textPriceOne.setText("" + activity.labelOne);
                break;
            }
        }
    }
}
