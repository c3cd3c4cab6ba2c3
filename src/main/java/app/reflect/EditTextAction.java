package app.reflect;

import com.calrelia.stylishkeyboard.subscrption.EventsSubscriptionThemActivity;
import app.subscription.EventsBillingListener;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;

import app.ads.AdCompleteCallback;
import app.styles.FontSelectListener;
import app.subscription.BillingResponseHandler;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.calrelia.stylishkeyboard.subscrption.SubscriptionCoolFontsThemActivity;
import com.google.android.ump.UserMessagingPlatform;

import java.util.List;

/**
 * One callback object for several callers; kind picks the behaviour and how target is read.
 * Kind 2: a tapped emoji goes into the EditText at its cursor.
 * Kind 6: billing connection of SubscriptionCoolFontsThemActivity.
 * Kinds 7 and 8: the main screen's bottom-bar interstitial callbacks.
 * Made from a Context it is the app's consent manager, kept in instance and holding the consent
 * information.
 */
public final class EditTextAction implements AdCompleteCallback, BillingClientStateListener, FontSelectListener, Runnable {
    public static EditTextAction instance;
    public final int kind;
    public final Object target;
    public Object consentInfo;

    public EditTextAction(Context context) {
        this(context, 0);
        this.consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }

    public EditTextAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The first three plan titles, each a product id, queried as subscriptions. */
    private static QueryProductDetailsParams subscriptionsQuery(List planTitles) {
        QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[3];
        for (int i = 0; i < 3; i++) {
            products[i] = QueryProductDetailsParams.Product.newBuilder().setProductId((String) planTitles.get(i)).setProductType("subs").build();
        }
        return QueryProductDetailsParams.newBuilder().setProductList(List.of(products)).build();
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        switch (kind) {
            case 6: {
                SubscriptionCoolFontsThemActivity activity = (SubscriptionCoolFontsThemActivity) target;
                activity.isConnecting = false;
                // Only response code 0 leads to the product query; the three plan titles are the
                // product ids, all queried as subscriptions.
                if (billingResult.getResponseCode() == 0) {
                    Log.d("BillingClient", "BillingClient connected successfully.");
                    activity.billingClient.queryProductDetailsAsync(subscriptionsQuery(activity.planTitles), new BillingResponseHandler(activity));
                } else {
                    Log.e("BillingClient", "Billing setup failed: " + billingResult.getDebugMessage());
                }
                break;
            }
            case 5: {
                EventsSubscriptionThemActivity activity = (EventsSubscriptionThemActivity) target;
                activity.connecting = false;
                // Only response code 0 leads to the product query; the three plan titles are the
                // product ids, all queried as subscriptions.
                if (billingResult.getResponseCode() == 0) {
                    Log.d("BillingClient", "BillingClient connected successfully.");
                    activity.billingClient.queryProductDetailsAsync(subscriptionsQuery(activity.planTitles), new EventsBillingListener(activity));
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
            case 6: {
                ((SubscriptionCoolFontsThemActivity) target).isConnecting = false;
                Log.w("BillingClient", "Billing service disconnected. Retrying...");
                new Handler(Looper.getMainLooper()).postDelayed(this, 3000L);
                break;
            }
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
            case 6: {
                // The reconnect, 3 s after a disconnect.
                ((SubscriptionCoolFontsThemActivity) target).connectBilling();
                break;
            }
            case 5: {
                // The reconnect, 3 s after a disconnect.
                ((EventsSubscriptionThemActivity) target).connectBilling();
                break;
            }
        }
    }

    @Override
    public final void onSelect(String text) {
        switch (kind) {
            case 2: {
                EditText editText = (EditText) target;
                editText.getText().insert(Math.max(editText.getSelectionStart(), 0), text);
                break;
            }
        }
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 7:
            case 8:
                Log.d("iaminmc", "onInterAdDismiss.");
                break;
        }
    }
}
