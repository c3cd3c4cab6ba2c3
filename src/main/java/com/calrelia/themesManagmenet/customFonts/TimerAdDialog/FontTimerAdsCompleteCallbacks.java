/*
 * Notified once enough rewarded font ads have been watched.
 */
package com.calrelia.themesManagmenet.customFonts.TimerAdDialog;

public interface FontTimerAdsCompleteCallbacks {
    void onFontTimerAdsCompleted();
}
