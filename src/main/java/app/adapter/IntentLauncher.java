package app.adapter;

import android.content.Intent;

/**
 * Starts a screen from a list, behind an interstitial ad where the host shows one.
 */
public interface IntentLauncher {
    void startActivityWithInterstitial(Intent intent);
}
