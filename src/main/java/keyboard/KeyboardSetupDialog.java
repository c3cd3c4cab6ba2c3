/*
 * Full-screen dialog fragment that walks the user through enabling this app's keyboard and then
 * choosing it as the default. onCreateView binds the two rows, attaches click handlers and step
 * indicators, and then calls refreshInputMethodStatus. That method reads the system's enabled and
 * default input methods to tick icons, place the indicator and enable or dim the rows. Returning
 * from the settings screen (request 102) runs the same refresh, and the input-method receiver is
 * registered on click and released in onPause.
 */
package keyboard;

import common.EventReceiver;

import indicator.StepIndicator;

import target.TargetUtils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.reflect.AnalyticsLogger;

import app.settings.AppConstants;

import prefs.SharedPrefsData;

import ui.BaseDialogFragment;

public class KeyboardSetupDialog extends BaseDialogFragment {

    public ImageView enableIcon;
    public ImageView selectIcon;
    /**
     * Set only by the two-argument constructor; the no-argument constructor leaves it null, which
     * several methods check.
     */
    public Activity hostActivity;

    public SharedPrefsData callback;

    public RelativeLayout selectKeyboardLayout;
    public RelativeLayout enableKeyboardLayout;
    /**
     * Registered when the select row is tapped and unregistered in onPause.
     */
    public final EventReceiver inputMethodReceiver = new EventReceiver(this, 4);

    public StepIndicator enableStepIndicator;
    public StepIndicator defaultStepIndicator;

    public KeyboardSetupDialog() {
    }

    /**
     * Loads settings and starts the dictionary-preparing background task (mode 1); any exception
     * from either step is swallowed, so construction still succeeds.
     */
    public KeyboardSetupDialog(AppCompatActivity appCompatActivity, SharedPrefsData callback) {
        hostActivity = appCompatActivity;
        this.callback = callback;
        try {
            AppConstants.loadSettings(appCompatActivity);
            new ConnectivityTask(hostActivity, 1).execute(new Void[0]);
        } catch (Exception unused) {
        }
    }

    @Override
    public final int getTheme() {
        return app.dimodmissiongptengine.R.style.FullScreenDialog;
    }

    /**
     * Needs the views and indicators bound in onCreateView and a non-null hostActivity. If the app
     * is not enabled, only the enable row is active and indicated, and the select row is disabled
     * at 0.7 alpha. Once the app is enabled, the enable row is ticked and locked, and the select
     * icon shows a tick or an empty circle depending on whether this package is the default.
     */
    public final void refreshInputMethodStatus() {
        boolean isDefault = false;
        // Whether the app is enabled is decided by a substring search for the package name in the
        // list's string form.
        if (((InputMethodManager) hostActivity.getSystemService("input_method")).getEnabledInputMethodList().toString().contains(hostActivity.getPackageName())) {
            enableKeyboardLayout.setEnabled(false);
            enableIcon.setImageResource(app.dimodmissiongptengine.R.drawable.ic_circle_tick);
            enableStepIndicator.hide();
            selectIcon.setColorFilter(ContextCompat.getColor(hostActivity, app.dimodmissiongptengine.R.color.primary), PorterDuff.Mode.MULTIPLY);
            selectKeyboardLayout.setEnabled(true);
            selectKeyboardLayout.setAlpha(1.0f);
            String string = Settings.Secure.getString(hostActivity.getContentResolver(), "default_input_method");
            String packageName = hostActivity.getPackageName();
            Log.e("keyboard", string + " : " + packageName);
            // The setting holds a flattened component such as "my.pkg/.MyIme", and its package
            // part is compared with this app's package; an empty value leaves isDefault false.
            if (!TextUtils.isEmpty(string)) {
                ComponentName unflattenFromString = ComponentName.unflattenFromString(string);
                if (unflattenFromString == null) {
                    throw new NullPointerException(unflattenFromString.getClassName());
                }
                isDefault = unflattenFromString.getPackageName().equals(packageName);
            }
            StepIndicator indicator = defaultStepIndicator;
            if (!isDefault) {
                indicator.show();
                selectIcon.setImageResource(app.dimodmissiongptengine.R.drawable.ic_circle_untick);

                selectIcon.setColorFilter(ContextCompat.getColor(hostActivity, app.dimodmissiongptengine.R.color.primary), PorterDuff.Mode.MULTIPLY);
                return;
            }
            indicator.hide();
            selectIcon.setImageResource(app.dimodmissiongptengine.R.drawable.ic_circle_tick);

            selectIcon.setColorFilter(ContextCompat.getColor(hostActivity, app.dimodmissiongptengine.R.color.primary), PorterDuff.Mode.MULTIPLY);
            Log.i("iaminfs", " default set");
            return;
        }
        enableKeyboardLayout.setEnabled(true);
        // The enable indicator is pointed at the enable row just before it is shown, while the
        // default indicator's target is set once in onCreateView.
        enableStepIndicator.target = TargetUtils.fromView(enableKeyboardLayout);
        enableStepIndicator.show();
        selectKeyboardLayout.setEnabled(false);
        selectKeyboardLayout.setAlpha(0.7f);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only the settings request from the enable row is handled; without a host activity the
        // status cannot be checked, so the dialog closes instead.
        if (i == 102) {
            if (hostActivity != null) {
                AnalyticsLogger.logEvent(hostActivity, "FlowActivity_onActivityResult", "");
                refreshInputMethodStatus();
                return;
            }
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(app.dimodmissiongptengine.R.layout.layout_keyboard_setup, viewGroup, false);
        enableIcon = inflate.findViewById(app.dimodmissiongptengine.R.id.enable_icon);
        selectIcon = inflate.findViewById(app.dimodmissiongptengine.R.id.select_icon);
        RelativeLayout relativeLayout = inflate.findViewById(app.dimodmissiongptengine.R.id.select_keyboard_layout);
        selectKeyboardLayout = relativeLayout;
        relativeLayout.setOnClickListener(new KeyboardClickListener(this, 0));
        RelativeLayout relativeLayout2 = inflate.findViewById(app.dimodmissiongptengine.R.id.enable_keyboard_layout);
        enableKeyboardLayout = relativeLayout2;
        relativeLayout2.setOnClickListener(new KeyboardClickListener(this, 1));
        // The default indicator targets selectKeyboardLayout, so that row is bound first; the
        // refresh runs last because it touches every view and indicator set above.
        enableStepIndicator = new StepIndicator(hostActivity);
        StepIndicator indicator = new StepIndicator(hostActivity);
        defaultStepIndicator = indicator;
        indicator.target = TargetUtils.fromView(selectKeyboardLayout);
        if (hostActivity != null) {
            refreshInputMethodStatus();
        }
        return inflate;
    }

    @Override
    public final void onPause() {
        try {
            // The receiver is registered only after a tap on the select row, and unregistering a
            // receiver that is not registered throws, so the exception is caught.
            hostActivity.unregisterReceiver(inputMethodReceiver);
        } catch (Exception ignored) {

        }
        super.onPause();
    }
}
