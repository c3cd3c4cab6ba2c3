/*
 * Checks how theme catalogue requests fill the static theme map, using the ThemeServers helper and
 * a local ThemeServer. MainActivity.isInterstitialShown serves as the completion signal: each test
 * sets it, starts a request and waits until the request sets it, to true after a good load and
 * false after a refused or failed one. Categories must come out in priority order, and a request
 * that fails must leave the same map object in place.
 */
package com.calrelia.serverManagement.apiRequestResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.CustomSplashActivity;
import com.calrelia.themesManagmenet.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class KeyboardThemesRequestTest {

    @Test
    public void catalogueFillsThemeMapInPriorityOrder() throws Exception {
        // Cleared first, so that the assertion below proves the load set it.
        MainActivity.isInterstitialShown = false;
        ThemeServers.loadCatalogue();

        assertTrue(MainActivity.isInterstitialShown);
        List<String> names = new ArrayList<>();
        // The map's keys are KeyboardData categories, and its iteration order must follow their
        // priority.
        for (Object category : CalreliaServerThemeKb.themeMap.keySet()) {
            names.add(((KeyboardData) category).getName());
        }
        assertEquals(List.of("Classic", "Neon", "Dark"), names);
        Map<?, ?> map = CalreliaServerThemeKb.themeMap;
        Map.Entry<?, ?> neon = new ArrayList<>(map.entrySet()).get(1);
        // Neon is the second entry and holds five themes. Their thumbnails are absolute URLs on
        // the loopback server.
        assertEquals(5, ((List<?>) neon.getValue()).size());
        assertTrue(((KeyboardProperities) ((List<?>) neon.getValue()).get(0)).getThumbnail().startsWith("http://127.0.0.1:"));
    }

    /** The program's start: online, the splash asks the server with the app's own token. */
    @Test
    public void theSplashLoadsTheCatalogue() throws Exception {
        ThemeServer server = ThemeServers.start();
        try {
            // Cleared, so the wait below can only end when the splash's own request has filled the
            // map.
            CalreliaServerThemeKb.themeMap = null;
            Robolectric.buildActivity(CustomSplashActivity.class).setup();
            ThemeServers.await(() -> CalreliaServerThemeKb.themeMap != null);
            assertEquals(3, CalreliaServerThemeKb.themeMap.size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void refusedOrFailedRequestKeepsTheOldMap() throws Exception {
        ThemeServers.loadCatalogue();
        Map<?, ?> old = CalreliaServerThemeKb.themeMap;

        // A wrong token: the server answers 401, the request is not successful.
        ThemeServer server = ThemeServers.start();
        // Set to true, so the flip to false marks that the refused request has finished.
        MainActivity.isInterstitialShown = true;
        new KeyboardThemesRequest().makePaginatedApiCall("wrong-token");
        ThemeServers.await(() -> !MainActivity.isInterstitialShown);
        // Stopped here, so the next request finds no server.
        server.stop();
        assertFalse(MainActivity.isInterstitialShown);
        // The map must be the same object, not merely an equal one.
        assertSame(old, CalreliaServerThemeKb.themeMap);

        // No server: the call fails.
        MainActivity.isInterstitialShown = true;
        new KeyboardThemesRequest().makePaginatedApiCall(ThemeServer.TOKEN);
        ThemeServers.await(() -> !MainActivity.isInterstitialShown);
        assertFalse(MainActivity.isInterstitialShown);
        assertSame(old, CalreliaServerThemeKb.themeMap);
    }
}
