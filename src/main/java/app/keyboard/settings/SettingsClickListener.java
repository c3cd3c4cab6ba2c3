/*
 * Dispatches clicks on the settings screen by an integer action id fixed at construction, working
 * directly on the owning SettingsFragment's preferences wrapper and views. Ids 0, 1 and 9, and any
 * id not listed (10 from the auto-spell icon), flip a boolean preference, commit it and swap the
 * matching toggle icon. Id 2 opens the language picker as a child dialog, 3 shows a custom dialog,
 * and 4 to 8 launch activities or external intents. The fragment must have run onCreateView first,
 * because the toggles read its icon fields and preferences.
 */
package app.keyboard.settings;

import app.reflect.AnalyticsLogger;
import prefs.SharedPrefsData;
import common.CustomDialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.manageSettings.FeedBackActivity;
import com.calrelia.updatedKeyboardView.keypad_activity.KeyboardLanguagesActivity;
import com.safedk.android.utils.Logger;

import binding.StickerItemBinding;

import languagepicker.LanguageDialog;

public final class SettingsClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; SettingsFragment.onCreateView decides which view gets which id.
   */
  public final int actionId;
  public final SettingsFragment owner;

  public SettingsClickListener(SettingsFragment owner, int actionId) {
    this.actionId = actionId;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    int action = actionId;
    SettingsFragment fragment = owner;
    switch (action) {
      case 0:
        AnalyticsLogger.logEvent(fragment.requireActivity(), "CustomKeboardBgActivity_OnButtonClick_event", "ivSettingItemVibration");
        // Vibration defaults to off, so with no stored value the first tap takes the lower path,
        // stores true and shows ic_toggle_on; commit writes synchronously before the icon changes,
        // and the same editor from the wrapper is reused on every tap.
        if (fragment.preferences.prefs.getBoolean("isVibration", false)) {
          SharedPreferences.Editor editor = fragment.preferences.editor;
          editor.putBoolean("isVibration", false);
          editor.commit();
          fragment.vibrationIcon.setImageResource(R.drawable.ic_toggle);
          return;
        }
        SharedPreferences.Editor editor2 = fragment.preferences.editor;
        editor2.putBoolean("isVibration", true);
        editor2.commit();
        fragment.vibrationIcon.setImageResource(R.drawable.ic_toggle_on);
        return;
      case 1:
        AnalyticsLogger.logEvent(fragment.requireActivity(), "CustomKeboardBgActivity_OnButtonClick_event", "ivSettingItemSuggestion");
        // Suggestions default to on, unlike vibration, so with no stored value the first tap
        // stores false and shows the off icon; this default must match the one onCreateView uses
        // to draw the icon.
        if (fragment.preferences.prefs.getBoolean("isSuggestion", true)) {
          SharedPreferences.Editor editor9 = fragment.preferences.editor;
          editor9.putBoolean("isSuggestion", false);
          editor9.commit();
          fragment.suggestionIcon.setImageResource(R.drawable.ic_toggle);
          return;
        }
        SharedPreferences.Editor editor10 = fragment.preferences.editor;
        editor10.putBoolean("isSuggestion", true);
        editor10.commit();
        fragment.suggestionIcon.setImageResource(R.drawable.ic_toggle_on);
        return;
      case 2:
          fragment.getClass();
          // The dialog keeps a back-reference to the fragment and the fragment keeps the dialog,
          // so onLanguageSelected can dismiss it later; using the child fragment manager ties the
          // dialog to this fragment.
          LanguageDialog languageDialog = new LanguageDialog();
          languageDialog.fragment = fragment;
          fragment.languageDialog = languageDialog;
          languageDialog.show(fragment.getChildFragmentManager(), fragment.languageDialog.getTag());
        return;
      case 3:
          Context context = fragment.requireActivity();
          SharedPrefsData prefs = new SharedPrefsData(context);
          // The binding built here becomes the dialog's click listener, so taps inside the dialog
          // are handled by it with the fresh preferences wrapper.
          StickerItemBinding stickerItem = new StickerItemBinding(27, context, prefs);
          CustomDialog customDialog = new CustomDialog(context);
          customDialog.dimAmount = 0.0f;
          customDialog.clickListener = stickerItem;
          customDialog.show();
          // The window is sized after show to 90% of the screen width, e.g. 1080 px gives 972; -2
          // is WRAP_CONTENT for the height.
          int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
          customDialog.getWindow().setLayout(width, -2);
        return;
      case 4:
        startActivityFromFragment(fragment, new Intent(fragment.requireActivity(), FeedBackActivity.class));
        return;
      case 5:
        startActivityFromFragment(fragment, new Intent(fragment.requireActivity(), KeyboardLanguagesActivity.class));
        return;
      case 6:
        try {
          // Builds a plain-text share holding the app name and a store link made from this package
          // name, wrapped in a chooser; any exception is swallowed, so a failed share leaves the
          // screen unchanged.
          Intent intent = new Intent("android.intent.action.SEND");
          intent.setType("text/plain");
          intent.putExtra("android.intent.extra.SUBJECT", fragment.getResources().getString(R.string.app_name) + " App");
          intent.putExtra("android.intent.extra.TEXT", "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + fragment.requireActivity().getPackageName() + "\n\n");
          startActivityFromFragment(fragment, Intent.createChooser(intent, "choose one"));
          return;
        } catch (Exception e) {
          e.toString();
          return;
        }
      case 7:
        try {
          // Opens the privacy policy address from resources; if no activity can handle it, it
          // falls back to a developer store page built from the package name.
          startActivityFromFragment(fragment, new Intent("android.intent.action.VIEW", Uri.parse(fragment.getResources().getString(R.string.privacy_Policy_URL))));
          return;
        } catch (ActivityNotFoundException e2) {
          startActivityFromFragment(fragment, new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=" + fragment.requireActivity().getPackageName())));
          return;
        }
      case 8:
        // Wired to the rate row in SettingsFragment, this opens a fixed document address with
        // ACTION_VIEW.
        startActivityFromFragment(fragment, new Intent("android.intent.action.VIEW", Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit")));
        return;
      case 9:
        AnalyticsLogger.logEvent(fragment.requireActivity(), "CustomKeboardBgActivity_OnButtonClick_event", "ivSettingItemSound");
        // Sound defaults to off, matching the initial icon drawn in onCreateView.
        if (fragment.preferences.prefs.getBoolean("isSound", false)) {
          SharedPreferences.Editor editor5 = fragment.preferences.editor;
          editor5.putBoolean("isSound", false);
          editor5.commit();
          fragment.soundIcon.setImageResource(R.drawable.ic_toggle);
          return;
        }
        SharedPreferences.Editor editor6 = fragment.preferences.editor;
        editor6.putBoolean("isSound", true);
        editor6.commit();
        fragment.soundIcon.setImageResource(R.drawable.ic_toggle_on);
        return;
      default:
        // Reached by any id not matched above, which is 10 from the auto-spell icon; auto-spell
        // defaults to on.
        AnalyticsLogger.logEvent(fragment.requireActivity(), "CustomKeboardBgActivity_OnButtonClick_event", "ivSettingItemAutoSpell");
        if (fragment.preferences.prefs.getBoolean("isAutoSpell", true)) {
          SharedPreferences.Editor editor7 = fragment.preferences.editor;
          editor7.putBoolean("isAutoSpell", false);
          editor7.commit();
          fragment.autoSpellIcon.setImageResource(R.drawable.ic_toggle);
          return;
        }
        SharedPreferences.Editor editor8 = fragment.preferences.editor;
        editor8.putBoolean("isAutoSpell", true);
        editor8.commit();
        fragment.autoSpellIcon.setImageResource(R.drawable.ic_toggle_on);
        return;
    }
  }

  // Logs the call, then starts the activity; a null intent is ignored.
  public static void startActivityFromFragment(Fragment fragment, Intent intent) {
    // The log line is written before the null check, so even an ignored null intent is logged.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    fragment.startActivity(intent);
  }
}
