/*
 * Builds the language list screen. setupList seeds default selected languages when none exist,
 * sets up the RecyclerView as a vertical list with dividers, and creates a LanguageItem for each
 * entry of an ordered name-to-code map. Each item is paired with the flag drawable at the same
 * index in iconRes. The items go to a LanguageAdapter, which displays them and forwards clicks to
 * the given listener. Map insertion order sets the display order and is also the only link between
 * a name and its flag.
 */
package app.languagepicker;

import com.calrelia.stylishkeyboard.R;
import android.app.Activity;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LanguageListPresenter {
    public RecyclerView recyclerView;
    public LinkedHashMap<String, String> languageMap;
    /**
     * Read in step with the map's insertion order, so the nth language gets the flag at index n.
     * It has 72 entries for 51 languages. Inserting a language anywhere but the end shifts every
     * later flag unless this array is shifted to match.
     */
    public final int[] iconRes = {R.drawable.flag_17, R.drawable.flag_17, R.drawable.flag_17, R.drawable.flag_16, R.drawable.flag_4, R.drawable.flag_7, R.drawable.flag_13,
            R.drawable.flag_10, R.drawable.flag_10, R.drawable.flag_2, R.drawable.flag_9, R.drawable.flag_8, R.drawable.flag_10, R.drawable.flag_11, R.drawable.flag_12, R.drawable.flag_14,
            R.drawable.flag_15, R.drawable.flag_1, R.drawable.flag_17, R.drawable.flag_18, R.drawable.flag_3, R.drawable.flag_5, R.drawable.flag_6, R.drawable.flag_7, R.drawable.flag_13,
            R.drawable.flag_10, R.drawable.flag_10, R.drawable.flag_2, R.drawable.flag_9, R.drawable.flag_8, R.drawable.flag_10, R.drawable.flag_11, R.drawable.flag_12, R.drawable.flag_14,
            R.drawable.flag_15, R.drawable.flag_1, R.drawable.flag_17, R.drawable.flag_18, R.drawable.flag_3, R.drawable.flag_5, R.drawable.flag_6, R.drawable.flag_7, R.drawable.flag_13,
            R.drawable.flag_10, R.drawable.flag_10, R.drawable.flag_2, R.drawable.flag_9, R.drawable.flag_8, R.drawable.flag_10, R.drawable.flag_11, R.drawable.flag_12, R.drawable.flag_14,
            R.drawable.flag_15, R.drawable.flag_1, R.drawable.flag_17, R.drawable.flag_18, R.drawable.flag_3, R.drawable.flag_5, R.drawable.flag_6, R.drawable.flag_7, R.drawable.flag_13,
            R.drawable.flag_10, R.drawable.flag_10, R.drawable.flag_2, R.drawable.flag_9, R.drawable.flag_8, R.drawable.flag_10, R.drawable.flag_11, R.drawable.flag_12, R.drawable.flag_14,
            R.drawable.flag_15, R.drawable.flag_1};

    public final void setupList(Activity activity, RecyclerView recyclerView, final OnItemClickListener itemClickListener) {
        // Defaults are added only when the shared list is empty, so existing selections are kept.
        // Each uses a name.number form whose number matches the entry's position in languageMap;
        // for example, "English(AZERTY).1" is entry 1.
        if (AppConstants.selectedLanguages.isEmpty()) {
            AppConstants.selectedLanguages.add("English.0");
            AppConstants.selectedLanguages.add("English(AZERTY).1");
            AppConstants.selectedLanguages.add("English(QWERTZ).2");
        }

        activity.getSharedPreferences("calrelia_stylishkb_sharedpref", 0).edit();

        this.recyclerView = recyclerView;

        // 1 is LinearLayoutManager.VERTICAL, not reversed; the divider's 1 is likewise the
        // vertical orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
        recyclerView.setHasFixedSize(true);

        // A LinkedHashMap keeps insertion order, which fixes both the row order and each row's
        // flag index; a plain HashMap would scramble both.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        languageMap = linkedHashMap;

        // Several names share a code: three English layouts, two Dutch, two Turkish and the three
        // escaped names mapped to zh. The code alone therefore cannot identify a row, and the
        // adapter compares names.
        linkedHashMap.put("English", "en");
        linkedHashMap.put("English(AZERTY)", "en");
        linkedHashMap.put("English(QWERTZ)", "en");
        linkedHashMap.put("Arabic", "ar");
        linkedHashMap.put("Bulgarian", "bg");
        linkedHashMap.put("Catalan", "ca");
        linkedHashMap.put("Croatian", "hr");
        linkedHashMap.put("Czech", "cs");
        linkedHashMap.put("Danish", "da");
        linkedHashMap.put("Dutch", "nl");
        linkedHashMap.put("Dutch(Belgi\u00eb)", "nl");
        linkedHashMap.put("French", "fr");
        linkedHashMap.put("Finnish", "fi");
        linkedHashMap.put("Georgian", "ka");
        linkedHashMap.put("German", "de");
        linkedHashMap.put("Greek", "el");
        // "iw" here and "in" for Indonesian are the older ISO 639 codes that java.util.Locale
        // uses.
        linkedHashMap.put("Hebrew", "iw");
        linkedHashMap.put("Hindi", "hi");
        linkedHashMap.put("Hungarian", "hu");
        linkedHashMap.put("Indonesian", "in");
        linkedHashMap.put("Italian", "it");
        linkedHashMap.put("Japanese", "ja");
        linkedHashMap.put("Lithuanian", "lt");
        linkedHashMap.put("Malay", "ms");
        linkedHashMap.put("Norwegian", "nb");
        linkedHashMap.put("Persian", "fa");
        linkedHashMap.put("Polish", "pl");
        linkedHashMap.put("Portuguese", "pt");
        linkedHashMap.put("Romanian", "ro");
        linkedHashMap.put("Russian", "ru");
        linkedHashMap.put("Serbian", "sr");
        linkedHashMap.put("Spanish", "es");
        linkedHashMap.put("Slovak", "sk");
        linkedHashMap.put("Swedish", "sv");
        linkedHashMap.put("Tagalog", "tl");
        linkedHashMap.put("Thai", "th");
        linkedHashMap.put("Turkish", "tr");
        linkedHashMap.put("Turkish(F key)", "tr");
        linkedHashMap.put("Ukrainian", "uk");
        linkedHashMap.put("Urdu", "ur");
        linkedHashMap.put("Vietnamese", "vi");
        linkedHashMap.put("\u5009\u9821", "zh");
        linkedHashMap.put("\u6ce8\u97f3", "zh");
        linkedHashMap.put("\u901f\u9821", "zh");
        linkedHashMap.put("Belarusian", "be");
        linkedHashMap.put("Estonian", "et");
        linkedHashMap.put("Icelandic", "is");
        linkedHashMap.put("Kyrgyz", "ky");
        linkedHashMap.put("Latvian", "lv");
        linkedHashMap.put("Macedonian", "mk");
        linkedHashMap.put("Bengali", "bn");


        Iterable<Map.Entry<String, String>> mapEntries = linkedHashMap.entrySet();
        int index = 0;
        ArrayList<LanguageItem> languageItems = new ArrayList<>();
        // index advances once per entry, so with 51 entries it reaches 50, which stays inside the
        // 72-entry iconRes. More than 72 entries would throw ArrayIndexOutOfBoundsException.
        for (Map.Entry<String, String> entry : mapEntries) {
            LanguageItem languageItem = new LanguageItem();
            languageItem.iconRes = iconRes[index++];
            languageItem.name = entry.getKey();
            languageItem.code = entry.getValue();
            languageItems.add(languageItem);
        }

        // Each call builds a new adapter and replaces the old one. Divider decorations added by
        // earlier calls are not removed.
        LanguageAdapter languageAdapter = new LanguageAdapter(activity, languageItems, itemClickListener);
        recyclerView.setAdapter(languageAdapter);
    }
}
