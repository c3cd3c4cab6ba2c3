package com.calrelia.instamodule.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * The insta screens' store: the "hashtag_categories" cache as JSON (read with
 * InstaTinyDab$getHashtagCategories$type$1) and each category's ad-watched flag under its name.
 */
public class InstaTinyDab {
    public final SharedPreferences prefs, sharedPreferences;
    public final Gson jsonMapper = new Gson();

    public InstaTinyDab(Context context) {
        prefs = sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
