/*
 * Handles a bio row's three edit controls. Each trims the input text, stores it in the adapter's
 * array at this row's position, shows it in the title and saves it to the default shared
 * preferences under "bio_" plus the position, e.g. bio_3 for position 3. Variants 0 and 1 then set
 * static fields on BiosNewEditActivity and launch it. Variant 2 instead leaves edit mode by
 * swapping which views are visible.
 */
package app.bios.editor;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.calrelia.stylishkeyboard.biosTemplate.BiosNewEditActivity;
import com.safedk.android.utils.Logger;

public final class BioClickListener implements View.OnClickListener {
    public final int variant;
    public final BioAdapter adapter;
    public final int position;
    public final BioViewHolder viewHolder;

    public BioClickListener(BioAdapter adapter, BioViewHolder viewHolder, int position, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                BioViewHolder bioViewHolder = this.viewHolder;
                String text = bioViewHolder.inputView.getText().toString().trim();
                // Writes into the adapter's own array, so a later rebind of this position shows
                // the edited text instead of the original.
                this.adapter.bios[this.position] = text;
                bioViewHolder.titleView.setText(text);
                Activity activity = this.adapter.activity;
                // apply() queues the write without waiting for it, so the click returns at once.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("bio_" + this.position, text).apply();
                // Static fields carry the preference key and a false selection flag to the
                // activity started next.
                BiosNewEditActivity.bioPrefKey = "bio_" + this.position;
                BiosNewEditActivity.customBioSelected = false;
                startActivityLogged(activity, new Intent(activity, BiosNewEditActivity.class));
                return;
            case 1:
                bioViewHolder = this.viewHolder;
                text = bioViewHolder.inputView.getText().toString().trim();
                this.adapter.bios[this.position] = text;
                bioViewHolder.titleView.setText(text);
                activity = this.adapter.activity;
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("bio_" + this.position, text).apply();
                BiosNewEditActivity.bioPrefKey = "bio_" + this.position;
                BiosNewEditActivity.customBioSelected = false;
                startActivityLogged(activity, new Intent(activity, BiosNewEditActivity.class));
                return;
            default:
                bioViewHolder = this.viewHolder;
                bioViewHolder.titleView.setVisibility(View.VISIBLE);
                // Hides the input and shows the title and edit layout again, while the confirm
                // button is hidden.
                bioViewHolder.inputView.setVisibility(View.GONE);
                text = bioViewHolder.inputView.getText().toString().trim();
                this.adapter.bios[this.position] = text;
                bioViewHolder.titleView.setText(text);
                PreferenceManager.getDefaultSharedPreferences(this.adapter.activity).edit().putString("bio_" + this.position, text).apply();
                bioViewHolder.editLayout.setVisibility(View.VISIBLE);
                bioViewHolder.confirmButton.setVisibility(View.GONE);
                return;
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityLogged(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
