package app.tasks;

import app.fonts.ui.SetupTask;
import app.settings.AppConstants;
import app.settings.AutoRepeatTouchListener;

import com.calrelia.stylishkeyboard.subscrption.SubscriptionCoolFontsThemActivity;
import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;
import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices;
import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.MyKeyboardView;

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
            case 14: {
                // The DIY preview redraws its keys once SetupTask has applied the saved theme.
                CustomDiyActivity activity = (CustomDiyActivity) ((SetupTask) target).target;
                activity.dummyKeyboard.invalidateAllKeys();
                break;
            }
            case 15: {
                // A held key repeats its click while it stays pressed.
                AutoRepeatTouchListener listener = (AutoRepeatTouchListener) target;
                if (listener.pressedView != null) {
                    listener.clickListener.onClick(listener.pressedView);
                    listener.handler.postDelayed(this, listener.repeatIntervalMillis);
                }
                break;
            }
            case 16: {
                // After one capital the keyboard goes back to small letters, unless shift is locked.
                KeyboardIMEServices service = (KeyboardIMEServices) target;
                if (!service.isShiftLocked) {
                    KeyboardIMEServices.isCapsOn = false;
                    service.switchToShiftOffLayout();
                    if (AppConstants.isExtendedLayout()) {
                        AppConstants.hapticFeedback = false;
                        service.keyboardView.setShifted(false);
                    }
                }
                break;
            }
            case 17:
                ((MyKeyboardView) target).dismissPopup();
                break;
        }
    }
}
