/*
 * Application subclass that installs MultiDex before the base context is used and, on creation,
 * publishes itself through the static instance field and builds the SharedPrefsData that
 * CustomSplashActivity later reads from it. Its static fields hold theme data, the theme base URL
 * and a loader shared across the process.
 */
package com.calrelia.themesManagmenet;

import prefs.SharedPrefsData;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.multidex.MultiDex;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

import app.viewmodel.StickerViewModel;

public final class CalreliaServerThemeKb extends Application {

    public static Map themeMap;
    public static ArrayList themeList;

    public SharedPrefsData sharedPrefsData;
    public static CalreliaServerThemeKb instance = null;
    public static Bitmap themeBitmap;
    public static String themeBaseUrl = null;
    public static StickerViewModel themeLoader;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that any code reading instance after onCreate starts sees this object.
        instance = this;
        Log.d("AppOpenManagerq", "calreliaApp extends Application onCreate() = ");
        sharedPrefsData = new SharedPrefsData(this);
    }

}
