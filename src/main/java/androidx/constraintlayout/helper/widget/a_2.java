package androidx.constraintlayout.helper.widget;

import com.calrelia.themesManagmenet.frontier.infinitescrollrecyclerview.view.InfiniteAutoScrollRecyclerView;
import com.calrelia.stylishkeyboard.subscrption.NewYearSubscriptionActivity;
import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;
import app.reflect.MultiCallback;
import android.content.Intent;

import com.calrelia.themesManagmenet.CustomSplashActivity;
import com.calrelia.themesManagmenet.MainActivity;

/**
 * Runnable chosen by kind: 26 is the splash's next step. A user who is not premium is offered a
 * paywall when remote config asks for one on the splash; otherwise the language screen comes the
 * first time and the main screen every time after that (the paywall's close follows the same
 * rule). The step goes through the splash interstitial once the ads are set up.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26: {
                CustomSplashActivity splash = (CustomSplashActivity) target;
                // The skip button or the timer may have taken the step already (its ad may still
                // be on its way); the step disables the skip button.
                if (splash.isFinishing() || !splash.skipButton.isEnabled()) {
                    return;
                }
                splash.skipButton.setEnabled(false);
                Intent intent;
                if (!splash.prefs.isPremiumUser() && splash.inAppSplashFlag.equals("yes")) {
                    intent = new Intent().setClassName(splash, splash.prefs.getChristmasEvent()
                            ? "com.calrelia.stylishkeyboard.subscrption.EventsSubscriptionThemActivity"
                            : "com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds");
                } else if (!splash.prefs.preferences.getBoolean("LangShownAfterSplash", false)) {
                    intent = new Intent().setClassName(splash, "com.calrelia.updatedKeyboardView.keypad_activity.app_language.AppLanguagesActivity");
                    splash.prefs.editor.putBoolean("LangShownAfterSplash", true);
                    splash.prefs.editor.commit();
                } else {
                    intent = new Intent(splash, MainActivity.class);
                }
                if (splash.appOpenState != null) {
                    splash.appOpenState.showMandatoryInterstitial(intent, splash.prefs.preferences.getBoolean("IntersSplash", true));
                } else {
                    splash.startActivity(intent);
                    splash.finish();
                }
                return;
            }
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
