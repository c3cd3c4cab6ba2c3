/*
 * Walks the theme editor's two-step keyboard setup dialog. Step one opens the system input-method
 * settings and step two the input-method picker. Each step's icon, indicator and enabled state
 * change once the keyboard is enabled and then made the default. The test plays out each system
 * change through Robolectric, in the order a user would cause them: the enabled input-method list,
 * the result back from settings, the secure default_input_method value and the
 * input-method-changed broadcast. ThemeServers.await is used where the dialog's response is not
 * driven directly by the test.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import app.dimodmissiongptengine.R;

import com.calrelia.serverManagement.apiRequestResponse.ThemeServers;
import com.calrelia.themesManagmenet.myCustomThemes.EditKeyboardThemesActivity;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.EditThemesCustom;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.LoadThemesTopView;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.ThemeModel;
import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSetupDialogTest {

    @Test
    public void stepOneOpensTheInputMethodSettingsAndStepTwoThePicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The static theme list gets one blank ThemeModel and the selection flag is set before the
        // activity is built, so the editor has a theme when it sets up.
        LoadThemesTopView.arrayList_theme = new ArrayList<>(List.of(new ThemeModel()));
        EditThemesCustom.isThemeSel = true;
        EditKeyboardThemesActivity activity = Robolectric.buildActivity(EditKeyboardThemesActivity.class).setup().get();
        activity.showKeyboardDialog();
        KeyboardSetupDialog dialog = activity.keyboardDialog;
        // Building it copies the bundled dictionaries.
        File dictionaries = new File(app.getFilesDir(), "dictionaries");
        // Waits until Arabic.txt has content, then checks English.txt once without waiting.
        ThemeServers.await(() -> new File(dictionaries, "Arabic.txt").length() > 0);
        assertTrue(new File(dictionaries, "English.txt").length() > 0);

        // Not enabled yet: step 1 is pointed at, step 2 is dimmed and off.
        assertTrue(dialog.enableStepIndicator.shown && dialog.enableKeyboardLayout.isSelected());
        assertFalse(dialog.selectKeyboardLayout.isEnabled());
        dialog.enableKeyboardLayout.performClick();
        // Pops the intent recorded by the click, so a second call would return the next started
        // activity, not this one.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());

        // Back from the settings with the keyboard enabled: step 2 is next.
        InputMethodInfo keyboard = new InputMethodInfo(app.getPackageName(), KeyboardIMEServices.class.getName(), "Keyboard", null);
        // The enabled list holds only an entry whose package and service class match this app's
        // own keyboard service.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(List.of(keyboard));
        // Result code 0 with no data: the step change that follows comes from the enabled list set
        // above, not from anything carried in the result.
        shadowOf(activity).receiveResult(settings, 0, null);
        assertFalse(dialog.enableKeyboardLayout.isEnabled());
        // Icons are compared by the drawable resource they were created from, which the drawable
        // shadow records.
        assertEquals(R.drawable.ic_circle_tick, shadowOf(dialog.enableIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_circle_untick, shadowOf(dialog.selectIcon.getDrawable()).getCreatedFromResId());
        assertTrue(dialog.selectKeyboardLayout.isEnabled() && dialog.defaultStepIndicator.shown);

        // Step 2 waits for the picker's choice.
        dialog.selectKeyboardLayout.performClick();
        // Written in package/class component form before the broadcast, so the new default is
        // already in place when the broadcast arrives.
        Settings.Secure.putString(app.getContentResolver(), "default_input_method", app.getPackageName() + "/" + KeyboardIMEServices.class.getName());
        app.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        // Returns once the step-two indicator is hidden; the assertions below then check the final
        // state.
        ThemeServers.await(() -> !dialog.defaultStepIndicator.shown);
        assertFalse(dialog.defaultStepIndicator.shown || dialog.selectKeyboardLayout.isSelected());
        assertEquals(R.drawable.ic_circle_tick, shadowOf(dialog.selectIcon.getDrawable()).getCreatedFromResId());
    }
}
