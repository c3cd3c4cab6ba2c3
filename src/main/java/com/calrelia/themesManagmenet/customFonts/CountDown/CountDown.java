package com.calrelia.themesManagmenet.customFonts.CountDown;

/**
 * The font wait timer: the Builder mirrors whether it runs and the time left, and each tick is
 * handed to the listener split into hours, minutes and seconds.
 */
public final class CountDown {

    public static void onTickTime(long millisUntilFinished, CountDownListener listener) {
        listener.onTick(new TimesCount(millisUntilFinished));
    }

    public static final class Builder {
        public boolean isRunning;
        public int currentMillis;
    }
}
