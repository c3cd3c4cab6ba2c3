package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file "calrelia_stylishkb_sharedpref": remote-config copies (ad and event
 * flags), the interstitial counter, the purchase flag and the keyboard theme in use. Callers read
 * the file under four field names and write through the one editor.
 */
public class SharedPrefsData {
    public final SharedPreferences preferences, prefs, sharedPreferences, sharedPrefs;
    public final SharedPreferences.Editor editor;

    public SharedPrefsData(Context context) {
        preferences = prefs = sharedPreferences = sharedPrefs = context.getSharedPreferences("calrelia_stylishkb_sharedpref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    // Premium: the one flag a purchase stores ("isPurchased"), read under every name callers use
    // (InstaFragment asks it as needsConsent before its native ad).
    public boolean isPurchased() {
        return preferences.getBoolean("isPurchased", false);
    }

    public boolean isPremiumUser() { return isPurchased(); }
    public boolean isPremium() { return isPurchased(); }
    public boolean isSubscribed() { return isPurchased(); }
    public boolean isAdFree() { return isPurchased(); }
    public boolean isAdFreeActive() { return isPurchased(); }
    public boolean isUnlocked() { return isPurchased(); }
    public boolean isFullyUnlocked() { return isPurchased(); }
    public boolean needsConsent() { return isPurchased(); }

    // Native ads: "NativeShwonServer" is copied from remote config and cleared when offline
    // (InstaFragment asks it as getConsentStatus).
    public boolean canShowAds() {
        return preferences.getBoolean("NativeShwonServer", true);
    }

    public boolean isAdsEnabled() { return canShowAds(); }
    public boolean isAdsAllowed() { return canShowAds(); }
    public boolean canShowNativeAd() { return canShowAds(); }
    public Boolean getConsentStatus() { return canShowAds(); }

    /** A wallpaper unlocked by a rewarded ad is stored under its URL. */
    public boolean isUnlocked(String key) {
        return preferences.getBoolean(key, false);
    }

    /** Set when the third font reward unlocked all saved fonts. */
    public boolean isRewardActive() {
        return preferences.getLong("start_Time_FontsUnlockAds", 0) != 0;
    }

    public void letFontAdsSuccess_removeTimer(int count) {
        editor.putInt("FontShownCount", count);
        editor.commit();
    }

    public boolean isInterAdShowFullApp() {
        return preferences.getBoolean("InterAdShowFullApp", true);
    }

    public int getInterAdShownAfterClick() {
        return preferences.getInt("InterAdShownAfterClick", 3);
    }

    public int getInterAdCounter() {
        return preferences.getInt("InterAdCounter", 0);
    }

    public void setInterAdCounter(int count) {
        editor.putInt("InterAdCounter", count);
        editor.commit();
    }

    public void setInterAdShownCount(int count) { setInterAdCounter(count); }

    public boolean getInterstitialSetting() {
        return preferences.getBoolean("IntersSplash", true);
    }

    public boolean getBannerKbThemeAdShow() {
        return preferences.getBoolean("BannerKbTheme", true);
    }

    public boolean getRewardedKbThemeAdShow() {
        return preferences.getBoolean("RewardedKbTheme", true);
    }

    public boolean getChristmasEvent() {
        return preferences.getBoolean("setInAppEventEnable", false);
    }

    public boolean isEventOfferActive() { return getChristmasEvent(); }

    public boolean isSpecialEventActive() {
        return preferences.getBoolean("setWomenEventEnable", false);
    }

    public boolean isNewYearEvent() {
        return preferences.getBoolean("inapp_newyear_event_enabled", false);
    }

    /** The paywall a title-bar or lock click leads to: "ck", "ct" or "cf". */
    public void setSubscriptionType(String type) {
        editor.putString("SubscrptionLayout", type);
        editor.commit();
    }

    /** Where the user came from when a paywall opens, e.g. "tlbr_home" or "dg_icons". */
    public void setPurchaseSource(String source) {
        editor.putString("PurchaseSource", source);
        editor.commit();
    }

    public void setPremiumSource(String source) { setPurchaseSource(source); }

    public void setPremiumScreen(String screen) {
        editor.putString("PremiumScreen", screen);
        editor.commit();
    }

    /** The saved-themes list key of the theme being downloaded; "diy_themesbg" means DIY mode. */
    public String getThemesList() {
        return preferences.getString("ThemesList", "server_themes_saved_list");
    }

    /**
     * The keyboard background: "no" (colour only), a "theme_bg" or "https:" image URL, a file
     * path, or Base64 image bytes.
     */
    public String getBackground() {
        return preferences.getString("KbBgImage", "no");
    }

    public String getKeyboardBackground() { return getBackground(); }

    public void setKeyboardBgImage(String background) {
        editor.putString("KbBgImage", background);
        editor.commit();
    }

    public void saveThemeKey(String background) { setKeyboardBgImage(background); }

    public void setThemeButtonByteArray_sharedPref(String byteArray) {
        editor.putString("ThemeBtnByteArray", byteArray);
        editor.commit();
    }

    public void setThemeButtonColor(int color) {
        editor.putInt("KbThemeBtnTxtColor", color);
        editor.commit();
    }
}
