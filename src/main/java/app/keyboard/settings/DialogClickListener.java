/*
 * Handles taps on the buttons of the alert that SettingsFragment shows after a language is picked,
 * choosing what to do from the action id given at construction. Every action dismisses the dialog;
 * action 0 also restarts the app at its splash screen.
 */
package app.keyboard.settings;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calrelia.themesManagmenet.CustomSplashActivity;
import com.safedk.android.utils.Logger;

public final class DialogClickListener implements View.OnClickListener {
  public final int actionId;
  public final SettingsFragment owner;
  public final Dialog dialog;

  public DialogClickListener(SettingsFragment owner, Dialog dialog, int actionId) {
    this.actionId = actionId;
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    int action = this.actionId;
    Dialog currentDialog = dialog;
    switch (action) {
      case 0:
          currentDialog.dismiss();
          SettingsFragment fragment = owner;
          // The splash activity is started before finishAffinity closes this activity and those
          // below it with the same affinity, so the fresh splash screen is what remains; the
          // dialog is dismissed first so its window does not outlive the closing activity.
          startActivityFromFragment(fragment, new Intent(fragment.requireActivity(), CustomSplashActivity.class));
          fragment.requireActivity().finishAffinity();
        return;
      case 1:
          currentDialog.dismiss();
        return;
      // Ids other than 0 and 1 behave like 1 and only close the dialog.
      default:
          currentDialog.dismiss();
        return;
    }
  }

  // Logs the call, then starts the activity; a null intent is ignored.
  public static void startActivityFromFragment(Fragment fragment, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    fragment.startActivity(intent);
  }
}
