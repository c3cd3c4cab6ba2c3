/*
 * Receives the AppLovin SDK's initialization result, which InterstitialAdManager passes to
 * initializeSdk, and only logs it; the configuration is ignored.
 */
package app.ads;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override  // com.applovin.sdk.AppLovinSdk$SdkInitializationListener
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration0) {
        Log.i("iamnisap", "Applovin onSdkInitialized 8");
    }
}
