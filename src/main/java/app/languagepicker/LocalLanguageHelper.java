package app.languagepicker;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's locale helper: selLanguageName holds the selected language's name, setLocale sets and
 * keeps a language code, and onAttach gives a context in the kept language.
 */
public final class LocalLanguageHelper {
    public static String selLanguageName = "English";

    public static Context onAttach(Context context) {
        String code = PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", Locale.getDefault().getLanguage());
        return update(context, code);
    }

    public static Context setLocale(Context context, String code) {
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
