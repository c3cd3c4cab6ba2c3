package com.bumptech.glide;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's locale helper (not Glide's): a holds the selected language's name, e sets and keeps a
 * language code, and d gives a context in the kept language.
 */
public final class c_2 {
    public static String a = "English";

    public static Context d(Context context) {
        String code = PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", Locale.getDefault().getLanguage());
        return update(context, code);
    }

    public static Context e(Context context, String code) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Locale.Helper.Selected.Language", code).apply();
        return update(context, code);
    }

    private static Context update(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
