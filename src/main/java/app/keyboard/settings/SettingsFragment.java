/*
 * Builds the keyboard settings screen: onCreateView inflates the layout, stores the four toggle
 * icons and the language label in public fields, and gives each row and icon a
 * SettingsClickListener with its own action id. Those listeners read and write the SharedPrefsData
 * wrapper created here, so onCreateView must run before any click. Toggle icons are first drawn
 * from the stored booleans with the same defaults the listeners use. After a language is chosen in
 * the LanguageDialog, onLanguageSelected refreshes the label and shows a confirmation alert whose
 * buttons are handled by DialogClickListener.
 */
package app.keyboard.settings;

import app.languagepicker.LocalLanguageHelper;
import prefs.SharedPrefsData;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.themesManagmenet.R;

import java.util.Objects;

import languagepicker.LanguageDialog;
import app.languagepicker.OnItemClickListener;

public class SettingsFragment extends Fragment implements OnItemClickListener {
    /**
     * Created in onCreateView and shared with the click listeners, which read its prefs and write
     * through its editor.
     */
    public SharedPrefsData preferences;
    /**
     * Set by SettingsClickListener when the picker opens; onLanguageSelected dismisses it, so it
     * must be set before a selection arrives.
     */
    public LanguageDialog languageDialog;
    public RecyclerView recyclerView;
    public TextView languageLabel;

    /**
     * Bound in onCreateView; each icon is also the clickable toggle whose image
     * SettingsClickListener swaps between on and off.
     */
    public ImageView autoSpellIcon, soundIcon, vibrationIcon, suggestionIcon;
    /**
     * Does nothing until onCreateView has bound the label. The saved "selLanguageName" wins;
     * otherwise LocalLanguageHelper.selLanguageName keeps its current value. The result is written back to LocalLanguageHelper.selLanguageName and shown in
     * parentheses, e.g. "English" becomes "(English)".
     */
    public final void refreshLanguageLabel() {
        if (languageLabel != null) {
            LocalLanguageHelper.selLanguageName = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString("selLanguageName", LocalLanguageHelper.selLanguageName);
            languageLabel.setText("(" + LocalLanguageHelper.selLanguageName + ")");
        }
    }

    @Override
    public final void onLanguageSelected() {
        Log.i("iamimnlng", "Selected  = languageChangeDialog");
        refreshLanguageLabel();
        // The picker is dismissed before the alert appears, so only the alert stays on screen.
        languageDialog.dismiss();
        Dialog dialog = new Dialog(requireActivity());
        // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView; the
        // transparent color drawable lets the custom layout's own background show instead of the
        // default dialog frame.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_custom_alert);
        // Listeners are attached after show: the yes button gets action 0, which restarts the app,
        // and the neutral button ends with a dismiss-only listener.
        dialog.show();
        (dialog.findViewById(R.id.buttonYesCAD)).setOnClickListener(new DialogClickListener(this, dialog, 0));
        (dialog.findViewById(R.id.neut_btn)).setOnClickListener(new DialogClickListener(this, dialog, 1));
        (dialog.findViewById(R.id.neut_btn)).setOnClickListener(new DialogClickListener(this, dialog, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Created before any listener is attached, since every toggle listener reaches its
        // preferences through this field.
        preferences = new SharedPrefsData(requireActivity());

        RelativeLayout rlLang = view.findViewById(R.id.rlLang);
        ImageView imgBg = view.findViewById(R.id.imgBg);
        languageLabel = view.findViewById(R.id.tvLang);

        autoSpellIcon = view.findViewById(R.id.toggle_auto_spell_sound);
        soundIcon = view.findViewById(R.id.toggle_sound1);
        vibrationIcon = view.findViewById(R.id.toggle1);
        suggestionIcon = view.findViewById(R.id.toggle_auto_suggestion);

        // These ids must match the switch cases in SettingsClickListener: the rows use 2 to 8, and
        // the icons use 9, 10, 0 and 1.
        view.findViewById(R.id.llLanguage).setOnClickListener(new SettingsClickListener(this, 2));
        view.findViewById(R.id.llSetAsDefault).setOnClickListener(new SettingsClickListener(this, 3));
        view.findViewById(R.id.llContact).setOnClickListener(new SettingsClickListener(this, 4));
        view.findViewById(R.id.llOthers).setOnClickListener(new SettingsClickListener(this, 5));
        view.findViewById(R.id.llShare).setOnClickListener(new SettingsClickListener(this, 6));

        view.findViewById(R.id.llPP).setOnClickListener(new SettingsClickListener(this, 7));
        view.findViewById(R.id.llRate).setOnClickListener(new SettingsClickListener(this, 8));

        soundIcon.setOnClickListener(new SettingsClickListener(this, 9));
        autoSpellIcon.setOnClickListener(new SettingsClickListener(this, 10));
        vibrationIcon.setOnClickListener(new SettingsClickListener(this, 0));
        suggestionIcon.setOnClickListener(new SettingsClickListener(this, 1));

        // Defaults here match SettingsClickListener, with suggestion and auto-spell on and sound
        // and vibration off, so on a fresh install the icons show the state the first tap assumes.
        if (preferences.prefs.getBoolean("isSuggestion", true)) {
            suggestionIcon.setImageResource(R.drawable.ic_toggle_on);
        } else {
            suggestionIcon.setImageResource(R.drawable.ic_toggle);
        }

        if (preferences.prefs.getBoolean("isSound", false)) {
            soundIcon.setImageResource(R.drawable.ic_toggle_on);
        } else {
            soundIcon.setImageResource(R.drawable.ic_toggle);
        }
        if (preferences.prefs.getBoolean("isVibration", false)) {
            vibrationIcon.setImageResource(R.drawable.ic_toggle_on);
        } else {
            vibrationIcon.setImageResource(R.drawable.ic_toggle);
        }
        if (preferences.prefs.getBoolean("isAutoSpell", true)) {
            autoSpellIcon.setImageResource(R.drawable.ic_toggle_on);
        } else {
            autoSpellIcon.setImageResource(R.drawable.ic_toggle);
        }

        // Runs after languageLabel is bound, since refreshLanguageLabel does nothing while the
        // label is null.
        refreshLanguageLabel();

        return view;
    }


    @Override
    public final void onResume() {
        // Only forwards to the superclass; the label is refreshed in onCreateView and after a
        // selection, not on resume.
        super.onResume();
    }
}
