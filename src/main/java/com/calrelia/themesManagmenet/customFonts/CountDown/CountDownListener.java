/*
 * Callbacks a countdown uses to report ticks and state changes.
 */
package com.calrelia.themesManagmenet.customFonts.CountDown;

public interface CountDownListener {
    void onTick(TimesCount timesCount);

    void onStop();

    void onFinish();

    void onResume();

    void onPause();
}
