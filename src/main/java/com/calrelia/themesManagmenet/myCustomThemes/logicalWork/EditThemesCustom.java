/*
 * Runs the full-screen apply pager over either the saved themes or the custom fonts, switched by
 * the static isThemeSel, which callers set together with sel_theme before constructing it. The
 * constructor wires a PageAdapter, a depth transformer, a page-change callback and three
 * EditThemesClickListener kinds (0 apply, 1 next, 2 previous) to the activity's views. Applying a
 * theme writes its ThemeModel into the saved list and the keyboard prefs, and applying a font
 * writes its index. Both end in the activity's keyboard setup dialog.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.bios.FontRepository;
import app.keyboard.themes.VideoAdDialogListener;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.customFonts.CustomFontModel;
import com.calrelia.themesManagmenet.customFonts.TinyDB;
import com.calrelia.themesManagmenet.myCustomThemes.EditKeyboardThemesActivity;

import java.util.ArrayList;

import prefs.SharedPrefsData;

/**
 * The apply pager of EditKeyboardThemesActivity: the saved themes (isThemeSel) or the custom fonts,
 * opened at sel_theme. Apply takes the shown one (a locked theme is unlocked first by a rewarded ad
 * or a paywall, or asks for the internet when offline), next and previous page through them.
 */
public final class EditThemesCustom {
    public static boolean isActivityPaused;
    /**
     * These statics are set by the launching screen before construction. PageAdapter reads them on
     * every bind and count, so the pager always shows the current values.
     */
    public static boolean isThemeSel;
    public static int sel_theme;
    public static ArrayList<ThemeModel> arrayList_editTheme;
    public static ArrayList<CustomFontModel> customFontModelArrayList;

    public final EditKeyboardThemesActivity activity;
    public final SharedPrefsData sharedPrefsData_obj;
    public final ViewPager2 viewPager;
    public final TextView btnLockApply;
    /**
     * Set to true when the no-internet dialog is shown.
     */
    public boolean isInterDialogShown;

    public EditThemesCustom(EditKeyboardThemesActivity activity, SharedPrefsData prefs) {
        this.activity = activity;
        this.sharedPrefsData_obj = prefs;
        // In theme mode the pager shares the same list object that LoadThemesTopView read from
        // TinyDB. The unlock flag set on apply is therefore seen through both references.
        if (isThemeSel) {
            arrayList_editTheme = LoadThemesTopView.arrayList_theme;
        }
        viewPager = activity.findViewById(R.id.edit_theme_pager);
        btnLockApply = activity.findViewById(R.id.edit_theme_apply);
        // The adapter must be set before setCurrentItem, or there are no pages to jump to. Passing
        // false jumps straight to sel_theme with no scroll animation.
        viewPager.setAdapter(new PageAdapter());
        viewPager.setPageTransformer(new DepthPageTransformer(100f));
        viewPager.registerOnPageChangeCallback(new ThemePageChangeCallback(this));
        viewPager.setCurrentItem(sel_theme, false);
        btnLockApply.setOnClickListener(new EditThemesClickListener(this, 0));
        activity.findViewById(R.id.edit_theme_next).setOnClickListener(new EditThemesClickListener(this, 1));
        activity.findViewById(R.id.edit_theme_previous).setOnClickListener(new EditThemesClickListener(this, 2));
    }

    public final void nextItem() {
        // ViewPager2 clamps the index to the page range. With 5 pages on page 4, asking for 5
        // stays on 4, and previousItem on page 0 stays on 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    public final void previousItem() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    /** A locked theme: go premium (EditThemesPremiumActions.onEnabled) or watch an ad (onNotEnabled). */
    public final void manageAdDg() {
        // A single actions object serves both dialog buttons.
        EditThemesPremiumActions actions = new EditThemesPremiumActions(this);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_view_rewarded);
        ((ImageView) dialog.findViewById(R.id.imgThumbAdTheme)).setImageResource(arrayList_editTheme.get(sel_theme).getImage_id());
        ((TextView) dialog.findViewById(R.id.tvAdTheme)).setText(activity.getResources().getString(R.string.reward_featureString));
        dialog.findViewById(R.id.btnCloseDialogRewarded).setOnClickListener(v -> dialog.dismiss());
        // Kinds 2 and 3 tell VideoAdDialogListener which of the shared actions to run for its
        // button.
        dialog.findViewById(R.id.btnUnlockAdTheme).setOnClickListener(new VideoAdDialogListener(dialog, actions, 2));
        dialog.findViewById(R.id.btnWatchAdTheme).setOnClickListener(new VideoAdDialogListener(dialog, actions, 3));
        dialog.show();
    }

    public final void showEnableInternetDialog() {
        // Marks the dialog as shown before it is built. Its two buttons go to
        // InternetDialogClickListener kinds 0 (Wi-Fi) and 1 (cancel).
        isInterDialogShown = true;
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.themes_no_internet))
                .setPositiveButton(activity.getResources().getString(R.string.themes_turn_on_wifi), new InternetDialogClickListener(this, 0))
                .setNegativeButton(activity.getResources().getString(R.string.themes_cancel), new InternetDialogClickListener(this, 1))
                .show();
    }

    public final void openWifiSettings() {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /** Applies the shown theme (unlocked from now on, so the button reads Apply) to the keyboard's prefs, then the keyboard setup. */
    public final void checkKeyboardActiveFromThemes() {
        // Uses the entry at sel_theme, which is the same index the dialog thumbnail came from.
        ThemeModel theme = arrayList_editTheme.get(sel_theme);
        // Once marked downloaded, the theme stays unlocked. The whole list is saved under
        // kbThemesSavedListTag so the flag is still set the next time LoadThemesTopView reads it.
        theme.setThemeDownloaded(true);
        btnLockApply.setText(activity.getResources().getString(R.string.apply));
        new TinyDB(activity).putListObject(LoadThemesTopView.kbThemesSavedListTag, arrayList_editTheme);
        sharedPrefsData_obj.editor.putInt("ThemeKbBtn", theme.getThemeBtn());
        // The byte-array button value is overwritten with the marker "no" alongside the drawable
        // button id.
        sharedPrefsData_obj.editor.putString("ThemeBtnByteArray", "no");
        sharedPrefsData_obj.editor.putInt("KbThemeBtnTxtColor", theme.getThemeBtnTxtColor());
        // commit writes synchronously, so these values are stored before the background image is
        // set and the setup dialog opens.
        sharedPrefsData_obj.editor.commit();
        // A theme with no background path stores "no" instead of null.
        sharedPrefsData_obj.setKeyboardBgImage(theme.getThemeBgPath() != null ? theme.getThemeBgPath() : "no");
        activity.showKeyboardDialog();
    }

    /**
     * Fonts mode: the shown font becomes the keyboard's (FontNumListKb, which a starting keyboard
     * builds its letters from, and those letters built as it builds them), then the keyboard setup.
     */
    public final void checkKeyboardActiveFromKeyViews() {
        // The font index saved is the page position sel_theme, so page 3 stores 3.
        sharedPrefsData_obj.editor.putInt("FontNumListKb", sel_theme).commit();
        new FontRepository(activity).saveCustomFonts(sel_theme, new TinyDB(activity));
        activity.showKeyboardDialog();
    }

    public static void logSelectedAssetPath(int position) {
        Log.i("iamintlap", "selected asset path = " + position);
    }

    /** One page per theme (its picture) or per font (its sample text). */
    public final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated page.
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.edit_theme_page, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = holder.itemView.findViewById(R.id.edit_theme_image);
            TextView label = holder.itemView.findViewById(R.id.edit_theme_label);
            if (isThemeSel) {
                image.setImageResource(arrayList_editTheme.get(position).getImage_id());
                label.setText(arrayList_editTheme.get(position).getItem_name());
            } else {
                // In fonts mode only the label is set, and the image view is left as it was.
                label.setText(customFontModelArrayList.get(position).getFont_style());
            }
        }

        @Override
        public int getItemCount() {
            // Counts whichever list the current mode uses.
            return isThemeSel ? arrayList_editTheme.size() : customFontModelArrayList.size();
        }
    }
}
