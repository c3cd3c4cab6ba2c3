/*
 * Android countdown that ticks once per second, mirrors its remaining time and running flag into
 * the shared builder, and forwards each tick and the finish to a listener.
 */
package com.calrelia.themesManagmenet.customFonts.CountDown;

import android.os.CountDownTimer;

public final class ListenerCountDownTimer extends CountDownTimer {

    public final CountDown.Builder builder;
    public final CountDownListener listener;

    public final void onFinish() {
        listener.onFinish();
        builder.isRunning = false;
    }

    public final void onTick(long millisUntilFinished) {
        builder.isRunning = true;
        // The int cast limits stored remaining time to Integer.MAX_VALUE millis.
        builder.currentMillis = (int) millisUntilFinished;
        CountDown.onTickTime(millisUntilFinished, listener);
    }

    public ListenerCountDownTimer(CountDown.Builder builder, long s, CountDownListener listener) {
        super(s, 1000L);
        this.builder = builder;
        this.listener = listener;
    }
}
