// Cases 22, 24 and 27 of a_2 (billing reconnects of the RemoveAds and NewYear paywalls, the
// RemoveAds header scroll), kept outside the build until those paywalls compile; then their case
// blocks join a_2's switch.
package androidx.constraintlayout.helper.widget;

import app.reflect.MultiCallback;

import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;
import com.calrelia.stylishkeyboard.subscrption.NewYearSubscriptionActivity;
import com.calrelia.themesManagmenet.frontier.infinitescrollrecyclerview.view.InfiniteAutoScrollRecyclerView;

public final class a_2BillingCases implements Runnable {
    public final int kind;
    public final Object target;

    public a_2BillingCases(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 22:
                // The reconnect, 3 s after a disconnect; target is the paywall's MultiCallback.
                ((ActivitySubscriptionRemoveAds) ((MultiCallback) target).target).startBillingConnection();
                return;
            case 24:
                ((NewYearSubscriptionActivity) ((MultiCallback) target).target).connectBilling();
                return;
            case 27: {
                // The header of features starts scrolling on without end.
                InfiniteAutoScrollRecyclerView header = (InfiniteAutoScrollRecyclerView) target;
                header.smoothScrollToPosition(header.infiniteAutoScrollAdapter.getItemCount() - 1);
                return;
            }
            default:
                return;
        }
    }
}
