/*
 * Tests the theme download screen opened from the catalogue's first theme. The first test checks
 * that a theme with no background URL still completes its download. The second follows the full
 * path: the ad dialog, the download, the entry saved in the TinyDB list, the apply offer, and on
 * apply the button image, background and text colour written to SharedPrefsData before the DIY
 * editor opens. Each test reaches the screen through openFirstTheme, which loads the catalogue and
 * calls ThemeListener.openTheme to set the screen's statics and produce its intent. The theme
 * server is then started again for the downloads and stopped in finally.
 */
package com.calrelia.serverManagement.keyboardThemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;

import com.calrelia.serverManagement.apiRequestResponse.KeyboardData;
import com.calrelia.serverManagement.apiRequestResponse.KeyboardProperities;
import com.calrelia.serverManagement.apiRequestResponse.ThemeServers;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;
import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.customFonts.TinyDB;
import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import models.SingleThemeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adapters.ThemeListener;
import prefs.SharedPrefsData;
import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadThemeServerActivityTest {

    /**
     * Plain activity used as the context that opens the theme; openTheme starts the download
     * screen from it, and its shadow yields that intent.
     */
    Activity launcher;
    /**
     * Preferences bound to the launcher; the apply test reads the written theme values back
     * through this object after the download screen has written them.
     */
    SharedPrefsData prefs;

    /** The tap on the catalogue's first theme: the statics of the download screen, and its intent. */
    Intent openFirstTheme() throws Exception {
        ThemeServers.loadCatalogue();
        Map<?, ?> map = CalreliaServerThemeKb.themeMap;
        // The first map entry is the first category: its key is the KeyboardData whose name is
        // passed on, and item 0 of its list is the theme, which the apply test expects to be saved
        // as Classic11.
        Map.Entry<?, ?> classic = map.entrySet().iterator().next();
        KeyboardProperities theme = (KeyboardProperities) ((List<?>) classic.getValue()).get(0);
        launcher = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = new SharedPrefsData(launcher);
        // server_themes_saved_list is the TinyDB key the download screen saves into; the apply
        // test reads the same key back.
        ThemeListener.openTheme(launcher, prefs, theme, ((KeyboardData) classic.getKey()).getName(), "server_themes_saved_list");
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void themeWithoutABackgroundStillCompletesItsDownload() throws Exception {
        Intent intent = openFirstTheme();
        // Clearing the static background URL after openTheme has run gives the screen a theme with
        // no background to fetch, yet the progress must still reach 100.
        DownloadThemeServerActivity.serverThemeJsonDiyThumbUrl = null;
        ThemeServer server = ThemeServers.start();
        try {
            DownloadThemeServerActivity activity = Robolectric.buildActivity(DownloadThemeServerActivity.class, intent).setup().get();
            // startDownloads is called directly, skipping the ad dialog, because this test only
            // checks that the download completes.
            activity.startDownloads();
            ThemeServers.await(() -> activity.downloadComplete);
            assertEquals(100, activity.pbDownloading.getProgress());
        } finally {
            server.stop();
        }
    }

    @Test
    public void watchAdDownloadThenApplyWritesTheThemeAndOpensTheEditor() throws Exception {
        Intent intent = openFirstTheme();

        ThemeServer server = ThemeServers.start();
        try {
            DownloadThemeServerActivity activity = Robolectric.buildActivity(DownloadThemeServerActivity.class, intent).setup().get();
            ThemeServers.await(() -> app.ads2.RewardedInterstitialManager.rewardedAd != null);
            // A theme not yet in the saved list opens with downloadComplete false, so the first
            // press offers a download.
            assertFalse(activity.downloadComplete);

            // Unlock goes to the paywall; watching the ad downloads.
            activity.btnDownloadTheme.performClick();
            // Unlock only starts ActivitySubscriptionRemoveAds, so the test presses download again
            // to get a fresh dialog for watching the ad.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnUnlockAdTheme).performClick();
            assertEquals(ActivitySubscriptionRemoveAds.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            activity.btnDownloadTheme.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.btnWatchAdTheme).performClick();
            ThemeServers.await(() -> activity.downloadComplete);

            assertEquals(100, activity.pbDownloading.getProgress());
            // After the download, the button shows the apply text; the next press on the same
            // button applies instead of downloading.
            assertEquals(activity.getString(R.string.apply), activity.btnDownloadTheme.getText().toString());
            List<SingleThemeModel> saved = new TinyDB(activity).getSavedServerThemesList("server_themes_saved_list", SingleThemeModel.class);
            // The new theme is appended to the saved list, so the last entry is the one just
            // downloaded.
            assertEquals("Classic11", saved.get(saved.size() - 1).getThemeName());
            // Opened again, the screen finds the theme saved and offers apply.
            assertTrue(Robolectric.buildActivity(DownloadThemeServerActivity.class, intent).setup().get().downloadComplete);

            // Apply goes through the same dialog: the ad again, then the theme is applied.
            activity.btnDownloadTheme.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAdTheme).performClick();
            // peek leaves the started intent in place, so the assertion on CustomDiyActivity below
            // can still take it.
            ThemeServers.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            byte[] button = Files.readAllBytes(new File("stubs/themeserver/files/button_red.png").toPath());
            byte[] background = Files.readAllBytes(new File("stubs/themeserver/files/background_red.png").toPath());
            // The button image is kept as Base64 under ThemeBtnByteArray; with the key missing,
            // the "no" default fails the comparison.
            assertTrue(java.util.Arrays.equals(button, Base64.decode(prefs.preferences.getString("ThemeBtnByteArray", "no"), Base64.DEFAULT)));
            assertTrue(java.util.Arrays.equals(background, Base64.decode(prefs.getKeyboardBackground(), Base64.DEFAULT)));
            // 0xFFFFFFFF is opaque white as an ARGB int, while the default 0 is transparent, so
            // this also proves the key was written.
            assertEquals(0xFFFFFFFF, prefs.preferences.getInt("KbThemeBtnTxtColor", 0));
            // false here, where the DIY hub test ends with true: a full server theme is applied,
            // not a DIY background.
            assertFalse(CustomDiyActivity.isActiveDiy);
            assertEquals(CustomDiyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
