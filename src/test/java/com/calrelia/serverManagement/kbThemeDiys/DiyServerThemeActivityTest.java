/*
 * Drives the DIY theme hub with Robolectric against the local theme server started from
 * stubs/themeserver. With the catalogue loaded, the hub's fragment container shows a grid of
 * server themes, and a tapped theme opens the download screen. There, watching the ad first
 * downloads the theme's background, and a second pass applies it as the keyboard background before
 * the DIY editor opens. Without a catalogue, the hub shows the saved themes instead. The tests
 * share static state on CalreliaServerThemeKb, CustomDiyActivity and DownloadThemeServerActivity,
 * so each test sets the statics it relies on before building the hub.
 */
package com.calrelia.serverManagement.kbThemeDiys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.serverManagement.apiRequestResponse.ThemeServers;
import com.calrelia.serverManagement.keyboardThemes.DownloadThemeServerActivity;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.keyboard.themes.ThemesFragment;
import prefs.SharedPrefsData;
import themeserver.ThemeServer;
import ui.themes.SavedThemesFragment;

@RunWith(RobolectricTestRunner.class)
public class DiyServerThemeActivityTest {

    /**
     * Returns the fragment in diy_fragment_container once one is attached, running the main looper
     * through ThemeServers.await; after about 200 rounds of 25 ms it returns whatever is there,
     * which may be null, so a missing fragment shows up as a failure in the caller.
     */
    static Fragment shown(DiyServerThemeActivity hub) throws Exception {
        ThemeServers.await(() -> hub.getSupportFragmentManager().findFragmentById(R.id.diy_fragment_container) != null);
        return hub.getSupportFragmentManager().findFragmentById(R.id.diy_fragment_container);
    }

    @Test
    public void allServerThemesInOneGridThenATappedThemeDownloadsAsTheDiyBackground() throws Exception {
        // loadCatalogue fills themeMap and stops its server again, so the hub reads a catalogue
        // that is already in memory.
        ThemeServers.loadCatalogue();
        // Cleared so that the final assertion shows applying the downloaded theme is what sets the
        // flag, not a value left by another test.
        CustomDiyActivity.isActiveDiy = false;
        DiyServerThemeActivity hub = Robolectric.buildActivity(DiyServerThemeActivity.class).setup().get();
        RecyclerView grid = ((ThemesFragment) shown(hub)).recyclerView;
        // Nine themes of three categories by priority, an ad slot before the fifth.
        ThemeServers.await(() -> grid.getChildCount() > 0);
        assertEquals(10, grid.getAdapter().getItemCount());
        // The ad slot is a null entry in themeItems: index 4 holds null, and the fifth and later
        // themes move up one place, which is how 9 themes make 10 items.
        assertNull(((ThemesFragment) shown(hub)).themeItems.get(4));
        // Position 1 is the second theme, which the served catalogue gives the id 22; the click
        // records that id in DownloadThemeServerActivity's static themeId and starts the download
        // screen, whose intent is kept for building it.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(Integer.valueOf(22), DownloadThemeServerActivity.themeId);

        // loadCatalogue already stopped its server, so a new one is started for the file
        // downloads; ThemeServers.start reuses the port the app's Retrofit already holds.
        ThemeServer server = ThemeServers.start();
        try {
            DownloadThemeServerActivity download = Robolectric.buildActivity(DownloadThemeServerActivity.class, intent).setup().get();
            // The test waits until RewardedInterstitialManager holds a rewarded ad before pressing
            // download, so the watch-ad button runs with an ad in place.
            ThemeServers.await(() -> app.ads2.RewardedInterstitialManager.rewardedAd != null);
            download.btnDownloadTheme.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAdTheme).performClick();
            // A DIY theme fetches its background alone, and that one file completes it.
            ThemeServers.await(() -> download.downloadComplete);
            assertEquals(100, download.pbDownloading.getProgress());

            // With downloadComplete set, the same button and dialog now apply the theme; the wait
            // ends when the screen starts its next activity.
            download.btnDownloadTheme.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAdTheme).performClick();
            ThemeServers.await(() -> shadowOf(download).peekNextStartedActivity() != null);
            // The stored keyboard background is Base64 text, and decoding it must give exactly the
            // bytes of background_blue.png as served.
            byte[] background = Files.readAllBytes(new File("stubs/themeserver/files/background_blue.png").toPath());
            assertTrue(Arrays.equals(background, Base64.decode(new SharedPrefsData(hub).getKeyboardBackground(), Base64.DEFAULT)));
            assertTrue(CustomDiyActivity.isActiveDiy);
            assertEquals(CustomDiyActivity.class.getName(), shadowOf(download).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutCatalogueTheHubShowsTheSavedThemes() throws Exception {
        // Cleared because the other test leaves the catalogue filled; with no map, the hub shows
        // SavedThemesFragment instead of the server grid.
        CalreliaServerThemeKb.themeMap = null;
        DiyServerThemeActivity hub = Robolectric.buildActivity(DiyServerThemeActivity.class).setup().get();
        assertTrue(shown(hub) instanceof SavedThemesFragment);
    }
}
