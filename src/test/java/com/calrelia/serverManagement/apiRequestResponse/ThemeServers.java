package com.calrelia.serverManagement.apiRequestResponse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calrelia.themesManagmenet.CalreliaServerThemeKb;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import themeserver.ThemeServer;

/** Starts the theme server stand-in where the app's Retrofit looks for it, and waits on the app. */
public final class ThemeServers {
    private ThemeServers() {
    }

    /**
     * The app builds its Retrofit once, from kbthemes_base_url; before that a free loopback port is
     * given, after it the server takes the port the app already uses.
     */
    public static ThemeServer start() throws Exception {
        if (CalreliaServerThemeKb.themeBaseUrl == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                CalreliaServerThemeKb.themeBaseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
            }
        }
        return ThemeServer.start(new File("stubs/themeserver"), RetrofitClient.INSTANCE.getRetrofit().baseUrl().port());
    }

    /** Runs the main looper and its clock until the condition holds (network answers come from other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills CalreliaServerThemeKb.themeMap from the stand-in, as the splash does. */
    public static void loadCatalogue() throws Exception {
        ThemeServer server = start();
        try {
            CalreliaServerThemeKb.themeMap = null;
            new KeyboardThemesRequest().makePaginatedApiCall(ThemeServer.TOKEN);
            await(() -> CalreliaServerThemeKb.themeMap != null);
        } finally {
            server.stop();
        }
    }
}
