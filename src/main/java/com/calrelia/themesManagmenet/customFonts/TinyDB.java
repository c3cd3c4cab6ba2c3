/*
 * Stores each list as one Gson JSON string in the app's default SharedPreferences and rebuilds it
 * with a TypeToken for an ArrayList of the given element class. Every named getter and putter
 * forwards to getListObject or putListObject, so they share one key space: one key read through
 * two of them yields the same data.
 */
package com.calrelia.themesManagmenet.customFonts;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Lists of models (saved fonts, saved and server themes, wallpapers) kept as JSON in the default
 * preferences, one key per list. A key never stored reads as an empty list.
 */
public class TinyDB {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public <T> ArrayList<T> getListObject(String key, Class<T> itemClass) {
        // A missing key returns a fresh empty list, not null; a stored JSON "null", written by
        // putting a null list, comes back as null from Gson.
        String json = preferences.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // getParameterized keeps the element class at runtime, so items come back as itemClass
        // rather than Gson's generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, itemClass).getType());
    }

    public void putListObject(String key, ArrayList<?> list) {
        // apply() writes to disk in the background; a read right after it in the same process
        // already sees the new value.
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    public <T> ArrayList<T> getCustomThemes(String key, Class<T> itemClass) { return getListObject(key, itemClass); }
    public <T> ArrayList<T> getCustomThemesKeyboard(String key, Class<T> itemClass) { return getListObject(key, itemClass); }
    public <T> ArrayList<T> getSavedServerThemesList(String key, Class<T> itemClass) { return getListObject(key, itemClass); }
    public <T> ArrayList<T> getWallpapers(String key, Class<T> itemClass) { return getListObject(key, itemClass); }

    public void putCustomThemesKeyboard(String key, ArrayList<?> list) { putListObject(key, list); }
    public void putSavedServerThemesList(String key, ArrayList<?> list) { putListObject(key, list); }
    public void putWallpapers(String key, ArrayList<?> list) { putListObject(key, list); }
    public void putListCustomFont(String key, ArrayList<?> list) { putListObject(key, list); }
}
