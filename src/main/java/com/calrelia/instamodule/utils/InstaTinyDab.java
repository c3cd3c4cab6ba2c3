package com.calrelia.instamodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The insta screens' own file (apart from TinyDB's, whose theme lists are also keyed by category
 * name): the "hashtag_categories" cache as JSON (read with
 * InstaTinyDab$getHashtagCategories$type$1) and each category's ad-watched flag under its name,
 * which turns its button from "Get" into "Copy All".
 */
public class InstaTinyDab {
    public final SharedPreferences prefs, sharedPreferences;
    public final Gson jsonMapper = new Gson();

    public InstaTinyDab(Context context) {
        prefs = sharedPreferences = context.getSharedPreferences("InstaTinyDab", Context.MODE_PRIVATE);
    }

    public boolean isCategoryCopied(String name) {
        return sharedPreferences.getBoolean(name, false);
    }
}
