/*
 * Builds the ordered list of FontItem styles used for stylish text and lets callers render text
 * through them. The constructor appends, in order, one FontSection, a FontName for each entry of
 * FontName.names, and a FontEntry for each prefix/suffix pair. It then appends FontSeparatorItem
 * objects of kind 0 and kind 1, built from string lists and symbol characters. Given a Context, it
 * reorders the list by positions stored in the "stylish_position.xml" preferences. The other
 * methods read this list by index or in order, and either return styled models or fill the static
 * customFonts and previewFonts lists.
 */
package app.bios;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.calrelia.themesManagmenet.customFonts.CustomFontModel;
import com.calrelia.themesManagmenet.customFonts.TinyDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import app.settings.AppConstants;
import app.keypad.Pair;
import app.styles.FontItem;
import app.styles.items.FontEntry;
import app.styles.items.FontName;
import app.styles.items.FontSection;
import app.styles.items.FontSeparatorItem;
import app.util.ListUtils;

public final class FontRepository {
    public static ArrayList customFonts;
    public static ArrayList previewFonts;
    public final ArrayList items;

    public FontRepository(Context context) {
        // Start time for the build-duration printout at the end of the constructor.
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FontSection());
        ArrayList arrayList2 = FontName.names;
        ArrayList arrayList3 = new ArrayList();
        for (String str : (ArrayList<String>) FontName.names) {
            FontName fontName = new FontName();
            fontName.name = str;
            arrayList3.add(fontName);
        }
        arrayList.addAll(arrayList3);
        ArrayList arrayList4 = new ArrayList();
        // Seventeen prefix/suffix pairs, each turned into one FontEntry below in the same order.
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        arrayList4.add(new Pair("", ""));
        Iterator it2 = arrayList4.iterator();
        while (it2.hasNext()) {
            Pair pair = (Pair) it2.next();
            String str2 = (String) pair.first;
            String str3 = (String) pair.second;
            FontEntry fontEntry = new FontEntry();
            fontEntry.prefix = str2;
            fontEntry.suffix = str3;
            arrayList.add(fontEntry);
        }
        ArrayList arrayList6 = new ArrayList();
        arrayList6.add("");
        arrayList6.add("");
        arrayList6.add("");
        arrayList6.add("⸾⸾");
        arrayList6.add("⸽⸽");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        ListUtils.addAll(arrayList6, "", "", "", "");
        arrayList6.add("");
        Iterator it3 = arrayList6.iterator();
        while (it3.hasNext()) {
            // Kind 0 sets these separators apart from the kind-1 ones appended next. What the kind
            // changes is decided by FontSeparatorItem.
            arrayList.add(new FontSeparatorItem((String) it3.next(), 0));
        }
        ArrayList arrayList7 = new ArrayList();
        arrayList7.add("");
        arrayList7.add("");
        arrayList7.add("");
        arrayList7.add("");
        arrayList7.add("");
        ListUtils.addAll(arrayList7, "", "", "", "");
        ListUtils.addAll(arrayList7, "", "", "", "");
        ListUtils.addAll(arrayList7, "", "", "", "");
        ListUtils.addAll(arrayList7, "", "", "", "");
        arrayList7.add("");
        arrayList7.add("");
        char[] cArr = KeyboardLayouts.primarySymbols;
        // Fixed counts of 50, 40 and 23 characters are taken from the three KeyboardLayouts
        // arrays, and each character becomes a one-character separator. An array shorter than its
        // count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 50; i++) {
            char c = cArr[i];
            arrayList7.add("" + c);
        }
        char[] cArr2 = KeyboardLayouts.secondarySymbols;
        for (int i2 = 0; i2 < 40; i2++) {
            char c2 = cArr2[i2];
            arrayList7.add("" + c2);
        }
        char[] cArr3 = KeyboardLayouts.extraSymbols;
        for (int i3 = 0; i3 < 23; i3++) {
            char c3 = cArr3[i3];
            arrayList7.add("" + c3);
        }
        Iterator it4 = arrayList7.iterator();
        while (it4.hasNext()) {
            arrayList.add(new FontSeparatorItem((String) it4.next(), 1));
        }
        this.items = arrayList;
        if (context != null) {
            HashMap hashMap = new HashMap();
            // The map is seeded with each item's build index, which is overwritten below with the
            // stored position.
            for (int i4 = 0; i4 < this.items.size(); i4++) {
                hashMap.put((FontItem) this.items.get(i4), i4);
            }
            // Stored positions are keyed by the hex hash code of each item
            SharedPreferences sharedPreferences = context.getSharedPreferences("stylish_position.xml", 0);
            // Only item 0's key is checked. If it is absent (-1), the current build order is
            // written for every item, so a first run stores indexes 0, 1, 2 and so on.
            if (sharedPreferences.getInt(Integer.toHexString(((FontItem) this.items.get(0)).hashCode()), -1) == -1) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                for (int i5 = 0; i5 < this.items.size(); i5++) {
                    edit.putInt(Integer.toHexString(((FontItem) this.items.get(i5)).hashCode()), i5);
                }
                edit.apply();
            }
            for (int i6 = 0; i6 < this.items.size(); i6++) {
                FontItem fontItem = (FontItem) this.items.get(i6);
                // An item with no stored key keeps its build index. Example: if the items built at
                // indexes 5 and 2 have stored positions 2 and 5, sorting swaps them.
                // Collections.sort is stable, so items with equal positions keep their build
                // order.
                hashMap.put(fontItem, sharedPreferences.getInt(Integer.toHexString(fontItem.hashCode()), i6));
            }
            ArrayList arrayList8 = this.items;
            // PositionComparator throws if an item is missing from the map, but every item was put
            // into the map above.
            Collections.sort(arrayList8, new PositionComparator(hashMap));
        }
        // Prints the build time in milliseconds to standard output.
        System.out.println("time = " + (System.currentTimeMillis() - currentTimeMillis));
    }

    /**
     * Returns one CustomFontModel per item, in the current list order. Each model holds the item's
     * styling of str and is marked as not unlocked.
     */
    public final ArrayList toFontModels(String str) {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            CustomFontModel customFontModel = new CustomFontModel();
            customFontModel.setFont_style(((FontItem) it.next()).style(str));
            customFontModel.setFontUnLocked(false);
            arrayList.add(customFontModel);
        }
        return arrayList;
    }

    /**
     * Styles each of the 26 strings in strArr with the single item at index i, which must be a
     * valid index. The results go into the static customFonts list, which is then persisted in
     * tinyDB under "custom_fontlist".
     */
    public final void saveCustomFonts(int i, TinyDB tinyDB) {
        String[] strArr = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", ""};
        // The size constant is set to 26 to match the length of strArr.
        AppConstants.selectedLangListSizeF = 26;
        StringBuilder sb = new StringBuilder();
        sb.append(" text added  KeyBoardConstants.selectedLangListSizeF  =   ");
        sb.append(AppConstants.selectedLangListSizeF);
        sb.append("  selectLangName= ");
        sb.append(AppConstants.selectedLanguageName);
        Log.i("imaincld", sb.toString());
        customFonts = new ArrayList();
        for (int i2 = 0; i2 < 26; i2++) {
            customFonts.add(((FontItem) this.items.get(i)).style(strArr[i2]));
            Log.i("imaincl", " text added  defaultList[i]  =   " + strArr[i2] + "  charSequenceList.get(i) = " + customFonts.get(i2));
        }
        tinyDB.putListCustomFont("custom_fontlist", customFonts);
    }

    public final void buildPreviewFonts(int i) {
        String[] strArr = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", ""};
        // Uses the same styling as saveCustomFonts, but the result only replaces the static
        // previewFonts list. It is neither persisted nor reflected in AppConstants.
        previewFonts = new ArrayList();
        for (int i2 = 0; i2 < 26; i2++) {
            previewFonts.add(((FontItem) this.items.get(i)).style(strArr[i2]));
            Log.i("imaincl", " text added    =   " + previewFonts.get(i2));
        }
    }
}
