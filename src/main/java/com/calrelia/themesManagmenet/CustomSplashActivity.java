/*
 * Splash screen that prepares remote configuration, consent and ads before the app proceeds.
 * onCreate starts a remote config fetch, loads XML defaults into the defaults cache and calls
 * fetchWelcome with completion and failure callbacks. It then requests a consent update and starts
 * Mobile Ads initialization if consent already allows ads. loadRemoteConfigValues copies remote
 * values into fields and shared preferences, checks connectivity to start the keyboard themes
 * request, and may create an AppOpenManager. The static splashDelayMillis links the two paths:
 * loadRemoteConfigValues sets it, and initializeMobileAdsSdk2 reads it when it posts its delayed
 * runnable.
 */
package com.calrelia.themesManagmenet;

import app.languagepicker.LocalLanguageHelper;
import callbacks.ActionCallback;

import common.DataHolder;

import prefs.SharedPrefsData;

import app.ads.AppOpenManager;
import app.ads.InterstitialAdManager;

import registry.AppRegistry;

import config.ConfigComponentProvider;
import config.RemoteConfigClient;

import configstore.ConfigCache;
import configstore.ConfigSnapshot;
import configstore.KeyboardLayouts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.a_2;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.Tasks;
import com.calrelia.serverManagement.apiRequestResponse.KeyboardThemesRequest;

import app.reflect.AnalyticsLogger;
import app.reflect.EditTextAction;
import app.reflect.MultiCallback;

import app.ui.handlers.MultiPurposeHelper;
import app.ui.handlers.SplashAdInitListener;

import settings.ConfigSettings;

import consent.ConsentInfoResponse;

import keyboard.ConnectivityTask;

import workers.FetchTask;

import executors.SuccessHandler;

import continuations.TaskContinuation;

import app.listeners.ClickListener;

import builders.ConfigBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CustomSplashActivity extends AppCompatActivity {
    public InterstitialAdManager appOpenState;
    public RemoteConfigClient remoteConfig;

    /**
     * Delay in milliseconds for the runnable posted by initializeMobileAdsSdk2.
     * loadRemoteConfigValues sets it to 5000 when online and 1000 when offline, so the delay used
     * depends on which of the two runs first; being static, it carries over to later instances.
     */
    public static int splashDelayMillis = 5000;

    /**
     * Static, so it is reset to true on every onCreate, not only on the first launch of the
     * process.
     */
    public static boolean isFirstLaunch = true;

    public SharedPrefsData prefs;
    public EditTextAction consentManager;
    /**
     * Default kept until loadRemoteConfigValues replaces it with is_show_smart_native; it is then
     * written to prefs under NativeShwonServer.
     */
    public boolean nativeShownOnServer = true;
    public String inAppSplashFlag = "no";
    public AppCompatButton skipButton;
    public TextView welcomeText;

    /**
     * Guards against initializing the Mobile Ads SDK more than once.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);


    /**
     * Runs its body at most once per activity instance: getAndSet returns the old value, so only
     * the first caller sees false. It posts a delayed runnable and then starts SDK initialization,
     * whose completion goes to SplashAdInitListener.
     */
    public final void initializeMobileAdsSdk2() {
        // Ensure we only attempt initialization once
        if (adsInitStarted.getAndSet(true)) { // if already true -> return
            return;
        }
        // Log the initialization for easier verification in logs
        Log.i("iaminad", "initializeMobileAdsSdk() called ");

        // The delay is read when the runnable is posted, so a later change to splashDelayMillis
        // does not move a runnable that is already queued.
        new Handler().postDelayed(new a_2(this, 26), splashDelayMillis);

        // Initialize MobileAds SDK; SplashAdInitListener receives the completion callback
        MobileAds.initialize(this, new SplashAdInitListener(this));
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        // The context returned by LocalLanguageHelper.onAttach is what the superclass stores, so
        // this activity resolves resources through that context.
        super.attachBaseContext(LocalLanguageHelper.onAttach(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_lady);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusBarColorSplash));
        isFirstLaunch = true;

        prefs = new SharedPrefsData(this);
        welcomeText = findViewById(R.id.welcomeText);
        // Static flag set on every splash start, before any ad code that this activity triggers.
        InterstitialAdManager.forceShow = true;
        if (prefs.isPremiumUser()) {
            // INVISIBLE hides the text but keeps its space in the layout.
            welcomeText.setVisibility(View.INVISIBLE);
        }

        skipButton = findViewById(R.id.skip_button);
        skipButton.setOnClickListener(new ClickListener(this, 7));

        // ----------- Firebase Remote Config
        remoteConfig = ((ConfigComponentProvider) AppRegistry.getInstance().get(ConfigComponentProvider.class)).getRemoteConfig("firebase");
        ConfigSettings configSettings = new ConfigSettings();
        // A fetch may take up to 60 seconds, and a cached result younger than 3 seconds may be
        // reused instead of fetching again.
        configSettings.fetchTimeoutInSeconds = 60L;
        configSettings.minimumFetchIntervalInSeconds = 3L;
        // Tasks.call runs FetchTask on the config executor, so onCreate does not wait for the
        // fetch to finish.
        Tasks.call(remoteConfig.configExecutor, new FetchTask(3, remoteConfig, configSettings));

        // Load the remote config defaults from the XML resource
        Context context = remoteConfig.context;
        // Filled from R.xml.remote_config_defaults, where each entry element holds key and value
        // children; for example an entry with key a and value b stores a mapped to b.
        HashMap<String, String> defaultsMap = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // With no resources the map stays empty, and the empty map is still stored as the
            // defaults snapshot below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                try {
                int eventType = xml.getEventType();
                // Parser state: currentTag names the element whose text is being read, and key and
                // value collect the parts of the current entry.
                String currentTag = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry is stored only when both of its parts were seen. A missing key
                        // or value logs a warning, and resetting both stops a leftover part from
                        // joining the next entry. A repeated key overwrites the earlier one in the
                        // HashMap.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaultsMap.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared on every end tag, so text after a closing tag is not credited to
                        // that tag.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
                } finally {
                    // Runs whether parsing ends normally or throws, so the parser is closed either
                    // way.
                    xml.close();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries parsed before the error stay in defaultsMap and are still stored as defaults
            // below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            ConfigBuilder configBuilder = ConfigSnapshot.newBuilder();
            // The string map becomes the snapshot's JSON configs, so every default value is kept
            // as a string.
            configBuilder.configs = new JSONObject(defaultsMap);
            ConfigSnapshot defaultConfigs = configBuilder.build();
            // Once the defaults are written to defaultConfigsCache, TaskContinuation(6) runs on
            // SuccessHandler.INSTANCE.
            remoteConfig.defaultConfigsCache.put(defaultConfigs).onSuccessTask(SuccessHandler.INSTANCE, new TaskContinuation(6));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // The task created here is not kept, so a failed defaults load does not stop onCreate.
            Tasks.forResult(null);
        }
        Log.d("RemoteConfigTesting", "fetchWelcome() ");

        // Listeners registered with the activity are dropped when the activity stops. Success and
        // failure are handled by MultiPurposeHelper(this, 0) and MultiCallback(this, 6).
        remoteConfig.fetchWelcome().addOnCompleteListener(this, new MultiPurposeHelper(this, 0))
                .addOnFailureListener(this, new MultiCallback(this, 6));

        Context applicationContext = this.getApplicationContext();
        // Created once with the application context and then reused by later splash launches,
        // since the field is static.
        if (EditTextAction.instance == null) {
            EditTextAction.instance = new EditTextAction(applicationContext);
        }
        EditTextAction consentManager = EditTextAction.instance;
        this.consentManager = consentManager;
        ActionCallback onUpdate = new ActionCallback(this, 3);
        // Request parameters for the consent update, built with flag set to false.
        DataHolder builder = new DataHolder(3);
        builder.flag = false;
        ConsentInfoResponse params = new ConsentInfoResponse(builder);
        ((zzj) consentManager.consentInfo)
                .requestConsentInfoUpdate(this, params,
                        new androidx.privacysandbox.ads.adservices.java.internal.a_2(21, this, onUpdate),
                        new ActionCallback(onUpdate, 2));

        // Start mobile ads initialization when the current consent state allows it.
        // NOTE: canRequestAds() may be false until consent flow completes.
        if (((zzj) this.consentManager.consentInfo).canRequestAds()) {
            // If consent already allows ads, initialize immediately (guards against re-entry)
            initializeMobileAdsSdk2();
        }
    }

    /**
     * Reads remote config values into fields and preferences in a set order. The connectivity
     * check runs first and sets splashDelayMillis. The boolean flags follow, each committed right
     * after it is put. Next comes the interstitial counter, resolved from active configs, then
     * defaults, then zero. The app-open ad setup runs last.
     */
    public final void loadRemoteConfigValues() {
        nativeShownOnServer = remoteConfig.getBoolean("is_show_smart_native");
        inAppSplashFlag = remoteConfig.getString("is_show_inApp_splash_jan24");

        // Stored on the Application class so code outside this activity can build theme URLs from
        // it.
        CalreliaServerThemeKb.themeBaseUrl = remoteConfig.getString("kbthemes_base_url");
        try {
            Log.d("RemoteConfigTesting", "enter try getKeyboardThemesFromServer()");
            ConnectivityTask taskToBeDone = new ConnectivityTask(this, 0);
            // Online: log an analytics event, keep the 5000 ms delay and start the paginated
            // themes request. Offline: shorten the delay to 1000 ms and clear the native and
            // interstitial flags.
            if (taskToBeDone.isNetworkConnected()) {
                AnalyticsLogger.logEvent(CustomSplashActivity.this, "CustomSplash", "InternetCheckTask", "makePaginatedApiCall");
                CustomSplashActivity.splashDelayMillis = 5000;
                KeyboardThemesRequest kbRequest = new KeyboardThemesRequest();
                kbRequest.makePaginatedApiCall(getString(R.string.themeListbaseUrl));
            } else {
                CustomSplashActivity.splashDelayMillis = 1000;
                // Both branches end by writing NativeShwonServer again from nativeShownOnServer
                // below, and that later write replaces this false.
                prefs.editor.putBoolean("NativeShwonServer", false);
                prefs.editor.commit();
                MainActivity.isInterstitialShown = false;
            }
        } catch (Exception e) {
            MainActivity.isInterstitialShown = false;
            AnalyticsLogger.logEvent(CustomSplashActivity.this, "CustomSplash", "InternetCheckTask", "catch_except");
            Log.d("RemoteConfigTesting", "enter catch getKeyboardThemesFromServer() = " + e);
        }

        // Each preference is put and then committed on its own, so every value is written to
        // storage before the next one is read.
        prefs.editor.putBoolean("NativeShwonServer", nativeShownOnServer);
        prefs.editor.commit();
        prefs.editor.putBoolean("NativeShwonReadyKB", remoteConfig.getBoolean("Native_Shwon_ReadyKB"));
        prefs.editor.commit();
        prefs.editor.putBoolean("NativeShwonBiosFrag", remoteConfig.getBoolean("Native_Shwon_BiosFrag"));
        prefs.editor.commit();
        prefs.editor.putBoolean("NativeShwonBiosEdit", remoteConfig.getBoolean("Native_Shwon_BiosEdit"));
        prefs.editor.commit();
        prefs.editor.putBoolean("NativeShwonMainFonts", remoteConfig.getBoolean("Native_Shwon_MainFonts"));
        prefs.editor.commit();
        prefs.editor.putBoolean("NativeShwonMainKbThemes", remoteConfig.getBoolean("Native_Shwon_MainKbThemes"));
        prefs.editor.commit();
        prefs.editor.putBoolean("NativeShwonMainWallpaerThemes", remoteConfig.getBoolean("Native_Shwon_MainWallpaerThemes"));
        prefs.editor.commit();

        prefs.editor.putBoolean("NativeShwonEditKb", remoteConfig.getBoolean("Native_Shwon_EditKb"));
        prefs.editor.commit();

        prefs.editor.putBoolean("NativeShwonEditWidgets", remoteConfig.getBoolean("Native_Shwon_EditWidgets"));
        prefs.editor.commit();

        // Rewarded-video switches for fonts, DIY, wallpapers, widgets, icons and keyboard themes,
        // each copied from its remote key under a local key name.
        prefs.editor.putBoolean("RewardedKbFonts", remoteConfig.getBoolean("Fonts_video_ads_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("RewardedKbDiy", remoteConfig.getBoolean("DIY_Apply_changes_vide_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("RewardedThemeWallapers", remoteConfig.getBoolean("Wallpaper_vid_ads_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("RewardedThemeWidgets", remoteConfig.getBoolean("Wall_widget_vid_ads_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("RewardedThemeIcons", remoteConfig.getBoolean("Wall_icon_vid_ads_ON_OFF"));
        prefs.editor.commit();

        prefs.editor.putBoolean("RewardedKbTheme", remoteConfig.getBoolean("video_adsKb_Themes_ON_OFF"));
        prefs.editor.commit();

        prefs.editor.putBoolean("BannerKbTheme", remoteConfig.getBoolean("banner_ads_KbThemes_ON_OFF"));
        prefs.editor.commit();

        // Read the counter from the active configs first, then from the defaults
        KeyboardLayouts layouts = remoteConfig.layouts;
        // The counter is looked up in the active configs first. A missing snapshot or a missing or
        // non-numeric key gives null there, and the defaults are tried next.
        ConfigCache activeCache = layouts.activeCache;
        ConfigSnapshot activeConfigs = KeyboardLayouts.getConfigsFromCache(activeCache);
        Long activeValue;
        if (activeConfigs != null) {
            try {
                activeValue = activeConfigs.configs.getLong("Inter_counter_all_app");
            } catch (JSONException e) {
                activeValue = null;
            }
        } else {
            activeValue = null;
        }
        long interCounter;
        if (activeValue != null) {
            // Listeners are told about the key only when the value came from the active configs,
            // not when it came from the defaults.
            layouts.callListeners(KeyboardLayouts.getConfigsFromCache(activeCache), "Inter_counter_all_app");
            interCounter = activeValue;
        } else {
            ConfigSnapshot defaultConfigs = KeyboardLayouts.getConfigsFromCache(layouts.defaultsCache);
            Long defaultValue;
            if (defaultConfigs != null) {
                try {
                    // Defaults were stored as strings, and getLong turns a numeric string such as
                    // "5" into 5.
                    defaultValue = defaultConfigs.configs.getLong("Inter_counter_all_app");
                } catch (JSONException e) {
                    defaultValue = null;
                }
            } else {
                defaultValue = null;
            }
            if (defaultValue != null) {
                interCounter = defaultValue;
            } else {
                // No value in either source: the miss is logged and the counter becomes 0.
                KeyboardLayouts.logMissingValue("Inter_counter_all_app", "Long");
                interCounter = 0L;
            }
        }
        // The narrowing cast keeps the low 32 bits, so a counter above Integer.MAX_VALUE wraps
        // around.
        prefs.editor.putInt("InterAdShownAfterClick", (int) interCounter);
        prefs.editor.commit();
        prefs.editor.putBoolean("InterAdShowFullApp", remoteConfig.getBoolean("InterAd_Show_FullApp"));
        prefs.editor.commit();

        // Interstitial switches for the splash, keyboard themes, fonts, wallpapers and main bottom
        // buttons follow, each mirrored from its remote key.
        prefs.editor.putBoolean("IntersSplash", remoteConfig.getBoolean("Splash_interstitial_ON_OFF"));
        prefs.editor.commit();

        prefs.editor.putBoolean("IntersKbThemeList", remoteConfig.getBoolean("inter_keyboard_themes_list_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("IntersKbFontsList", remoteConfig.getBoolean("inter_keyboard_fonts_list_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("IntersKbThemeApply", remoteConfig.getBoolean("inter_keyboard_themes_apply_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("IntersKbApplyBack", remoteConfig.getBoolean("inter_keyboard_themes_apply_back_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("IntersReadyKbBack", remoteConfig.getBoolean("inter_keyboard_view_back_ON_OFF"));
        prefs.editor.commit();

        prefs.editor.putBoolean("IntersWallpaperThemeList", remoteConfig.getBoolean("inter_mobile_theme_list_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("IntersWallpaperThemeBack", remoteConfig.getBoolean("inter_intstal_mobile_theme_back_ON_OFF"));
        prefs.editor.commit();

        prefs.editor.putBoolean("IntersMainBottomBtnAll", remoteConfig.getBoolean("Main_bottom_btn_inter_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("IntersMainBottomBtnCoolFont", remoteConfig.getBoolean("inter_main_bottom_fonts_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("IntersMainBottomBtnKeyboards", remoteConfig.getBoolean("inter_main_bottom_keyboard_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("IntersMainBottomBtnThemes", remoteConfig.getBoolean("inter_main_bottom_themes_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("IntersMainBottomBtnDiy", remoteConfig.getBoolean("inter_main_bottom_DIY_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("IntersMainBottomBtnMine", remoteConfig.getBoolean("inter_main_bottom_mine_ON_OFF"));
        prefs.editor.commit();

        prefs.editor.putBoolean("FontCounterShow", remoteConfig.getBoolean("Fonts_Counter_VideoAd_Show"));
        prefs.editor.commit();

        // AppLovin switches are stored under the local keys IntersShowApplovin_calrelia and
        // Applovin_IND_on_OF.
        prefs.editor.putBoolean("IntersShowApplovin_calrelia", remoteConfig.getBoolean("AppLovin_ON_OFF"));
        prefs.editor.commit();
        prefs.editor.putBoolean("Applovin_IND_on_OF", remoteConfig.getBoolean("Applovin_IND_on_OF"));
        prefs.editor.commit();

        prefs.editor.putBoolean("app_open_from_keyboard", remoteConfig.getBoolean("app_open_from_keyboard"));
        prefs.editor.commit();
        prefs.editor.putBoolean("setWomenEventEnable", remoteConfig.getBoolean("inapp_event_women"));
        prefs.editor.commit();
        prefs.editor.putBoolean("setInAppEventEnable", remoteConfig.getBoolean("inapp_christmas_event_enabled"));
        prefs.editor.commit();
        prefs.editor.putBoolean("inapp_newyear_event_enabled", remoteConfig.getBoolean("inapp_newyear_event_enabled"));
        prefs.editor.commit();
        Log.d("AppOpenManager", "loadAppOpen(inapp_christmas_event_enabled  =  " + prefs.getChristmasEvent());

        boolean isLoadAppOpen = remoteConfig.getBoolean("is_show_app_open_jan24");
        // Reset before the check, so it is false whether or not an AppOpenManager is created.
        AppOpenManager.fromKeyboard = false;
        // An app-open ad is set up only for non-premium users, only when is_show_app_open_jan24 is
        // on, and only once the Application instance exists.
        if (!prefs.isPremiumUser() && isLoadAppOpen && CalreliaServerThemeKb.instance != null) {
            // Initialize the AppOpenManager.
            Log.d("AppOpenManager", "splash loadAppOpen =  ");
            CalreliaServerThemeKb app = CalreliaServerThemeKb.instance;
            AppOpenManager.isLoadingAd = false;
            SharedPrefsData sharedPrefsData = app.sharedPrefsData;
            if (sharedPrefsData == null) {
                AnalyticsLogger.logError("sharedPrefsData_obj");
                // After the error is logged, throw null raises a NullPointerException.
                throw null;
            }
            // The new AppOpenManager is not kept in this method. It gets the Application and that
            // Application's SharedPrefsData, not the activity's prefs.
            new AppOpenManager(app, sharedPrefsData);
            Log.d("AppOpenManager", "AppOpenManager load AD ");
        } else {
            Log.d("AppOpenManager", "AppOpenManager isLoadAppOpen =  " + isLoadAppOpen);
        }
    }
}
