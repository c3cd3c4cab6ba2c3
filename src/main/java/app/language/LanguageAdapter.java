/*
 * Shows one checkbox row per language name in a RecyclerView. A row is ticked when the shared
 * selection set contains "name.position". Each bind attaches a fresh LanguageClickListener, which
 * changes that set and writes it through the editor opened here once on the theme preferences
 * file. The listener also reads the SharedPrefsData helper kept here. The list is held by
 * reference, so getItemCount follows changes made to it.
 */
package app.language;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calrelia.stylishkeyboard.R;
import prefs.SharedPrefsData;
import java.util.ArrayList;
import java.util.List;
import app.settings.AppConstants;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final List<String> langs;
    public final SharedPreferences.Editor editor;
    public final SharedPrefsData helper;

    public LanguageAdapter (Activity context, ArrayList<String> langs) {
        this.activity = context;
        this.langs = langs;
        this.helper = new SharedPrefsData(context);

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(AppConstants.themePrefsName, 0);

        SharedPreferences.Editor prefs = sharedPreferences.edit();

        this.editor = prefs;
    }

    @Override
    public final int getItemCount () {
        return langs.size();
    }

    @Override
    public final void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder holder1 = (LanguageViewHolder) holder;

        String langName = langs.get(position);
        TextView titleView = holder1.title;
        titleView.setText(langName);

        // The key includes the position, so one name at two positions is tracked separately, and
        // moving a language changes its key. For example, "English" at position 2 is checked
        // against "English.2".
        boolean isSelected = AppConstants.selectedLanguages.contains(langName + "." + position);
        CheckBox checkBox = holder1.checkBox;
        checkBox.setChecked(isSelected);

        // A new listener per bind captures this row's name and position, and it replaces any
        // listener left on the recycled view.
        LanguageClickListener listener = new LanguageClickListener(holder1, langName, position, this);
        RelativeLayout container = holder1.container;
        container.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.language_item, parent, false);

        return new LanguageViewHolder(view);
    }
}
