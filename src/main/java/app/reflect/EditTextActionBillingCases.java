// Case 5 of EditTextAction (the Events paywall's billing connection), kept outside the build
// until that paywall compiles; then its case blocks join EditTextAction's three switches.
package app.reflect;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.subscription.EventsBillingListener;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.calrelia.stylishkeyboard.subscrption.EventsSubscriptionThemActivity;

import java.util.List;

public final class EditTextActionBillingCases implements BillingClientStateListener, Runnable {
    public final int kind;
    public final Object target;

    public EditTextActionBillingCases(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        switch (kind) {
            case 5: {
                EventsSubscriptionThemActivity activity = (EventsSubscriptionThemActivity) target;
                activity.connecting = false;
                // Only response code 0 leads to the product query; the three plan titles are the
                // product ids, all queried as subscriptions.
                if (billingResult.getResponseCode() == 0) {
                    Log.d("BillingClient", "BillingClient connected successfully.");
                    QueryProductDetailsParams.Product s1 = QueryProductDetailsParams.Product.newBuilder().setProductId((String) activity.planTitles.get(0)).setProductType("subs").build();
                    QueryProductDetailsParams.Product s2 = QueryProductDetailsParams.Product.newBuilder().setProductId((String) activity.planTitles.get(1)).setProductType("subs").build();
                    QueryProductDetailsParams.Product s3 = QueryProductDetailsParams.Product.newBuilder().setProductId((String) activity.planTitles.get(2)).setProductType("subs").build();
                    QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(List.of(s1, s2, s3)).build();
                    activity.billingClient.queryProductDetailsAsync(params, new EventsBillingListener(activity));
                } else {
                    Log.e("BillingClient", "Billing setup failed: " + billingResult.getDebugMessage());
                }
                break;
            }
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        switch (kind) {
            case 5: {
                ((EventsSubscriptionThemActivity) target).connecting = false;
                Log.w("BillingClient", "Billing service disconnected. Retrying...");
                new Handler(Looper.getMainLooper()).postDelayed(this, 3000L);
                break;
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                // The reconnect, 3 s after a disconnect.
                ((EventsSubscriptionThemActivity) target).connectBilling();
                break;
            }
        }
    }
}
