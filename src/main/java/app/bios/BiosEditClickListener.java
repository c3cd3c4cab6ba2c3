/*
 * Handles the buttons of the bio edit screen, with the behaviour fixed by the action code given at
 * construction. Code 0 saves the edit field's text to the default shared preferences under
 * BiosNewEditActivity.bioPrefKey, raises the static edited flag and closes the screen. Code 1
 * closes the screen without saving. Any other code hides the button container and shows the save
 * button, the reverse of the visibility that code 0 sets.
 */
package app.bios;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.calrelia.stylishkeyboard.biosTemplate.BiosNewEditActivity;

public final class BiosEditClickListener implements View.OnClickListener {
    public final int action;
    public final BiosNewEditActivity activity;

    public BiosEditClickListener(BiosNewEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int position = this.action;
        BiosNewEditActivity editActivity = this.activity;
        switch (position) {
            case 0:
                editActivity.buttonContainer.setVisibility(View.VISIBLE);
                editActivity.saveButton.setVisibility(View.GONE);
                String newText = editActivity.bioEditText.getText().toString();
                PreferenceManager.getDefaultSharedPreferences(editActivity)
                        .edit()
                        .putString(BiosNewEditActivity.bioPrefKey, newText)
                        .apply();
                // BiosFragment.onResume reads this static flag to decide whether to reload its
                // list.
                BiosNewEditActivity.isBiosEdited = true;
                Toast.makeText(editActivity, "Bio saved", Toast.LENGTH_SHORT).show();
                editActivity.finish();
                break;
            case 1:
                editActivity.finish();
                break;
            default:
                editActivity.buttonContainer.setVisibility(View.GONE);
                editActivity.saveButton.setVisibility(View.VISIBLE);
        }
    }
}
