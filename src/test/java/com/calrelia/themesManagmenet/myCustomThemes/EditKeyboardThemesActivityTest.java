/*
 * Tests the custom theme editor's pager against themes and fonts placed in static lists before the
 * activity is built. The statics LoadThemesTopView.arrayList_theme, EditThemesCustom.isThemeSel
 * and sel_theme decide which list the pager shows and which page it opens on, so they are set
 * before Robolectric.buildActivity. Apply writes the chosen button and text color, or the font
 * index, into SharedPrefsData and opens the keyboard dialog. A locked theme instead leads to an
 * unlock dialog: a wifi prompt when offline, the rewarded ad, or the subscription screen.
 */
package com.calrelia.themesManagmenet.myCustomThemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;

import com.calrelia.serverManagement.apiRequestResponse.ThemeServers;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.stylishkeyboard.subscrption.NewYearSubscriptionActivity;
import com.calrelia.themesManagmenet.customFonts.CustomFontFrag;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.EditThemesCustom;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.LoadThemesTopView;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.ThemeModel;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import prefs.SharedPrefsData;

@RunWith(RobolectricTestRunner.class)
public class EditKeyboardThemesActivityTest {

    /**
     * Builds a theme whose button id is the given number and whose text color is 0xFF00FF00 plus
     * that number, so theme 2 saves 0xFF00FF02. The unlocked flag goes into the downloaded flag,
     * and a false value makes the editor treat the theme as locked.
     */
    static ThemeModel theme(int button, boolean unlocked) {
        ThemeModel theme = new ThemeModel();
        theme.setThemeBtn(button);
        theme.setThemeBtnTxtColor(0xFF00FF00 + button);
        theme.setItem_name("theme " + button);
        theme.setThemeDownloaded(unlocked);
        return theme;
    }

    @Test
    public void nextThenApplyAndALockedThemeUnlockedByTheAd() throws Exception {
        // Set before the activity is built, so its pager reads these three themes, the third of
        // them locked.
        LoadThemesTopView.arrayList_theme = new ArrayList<>(java.util.List.of(theme(1, true), theme(2, true), theme(3, false)));
        EditThemesCustom.isThemeSel = true;
        EditThemesCustom.sel_theme = 0;
        EditKeyboardThemesActivity activity = Robolectric.buildActivity(EditKeyboardThemesActivity.class).setup().get();
        SharedPrefsData prefs = new SharedPrefsData(activity);

        activity.findViewById(R.id.edit_theme_next).performClick();
        // Paging is asynchronous, so the test waits until the selection index reaches the second
        // theme before it applies.
        ThemeServers.await(() -> EditThemesCustom.sel_theme == 1);
        activity.findViewById(R.id.edit_theme_apply).performClick();
        // Theme 2 is saved: its button id 2 and its text color 0xFF00FF00 + 2.
        assertEquals(2, prefs.preferences.getInt("ThemeKbBtn", 0));
        assertEquals(0xFF00FF02, prefs.preferences.getInt("KbThemeBtnTxtColor", 0));
        // The keyboard setup follows.
        assertNotNull(activity.keyboardDialog);

        // The third theme is locked: the apply button reads UnLock, and a watched ad applies it.
        activity.findViewById(R.id.edit_theme_next).performClick();
        ThemeServers.await(() -> EditThemesCustom.sel_theme == 2);
        assertEquals("UnLock", ((android.widget.TextView) activity.findViewById(R.id.edit_theme_apply)).getText().toString());
        activity.findViewById(R.id.edit_theme_apply).performClick();
        // Apply on a locked theme shows the unlock dialog instead of saving anything.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnWatchAdTheme).performClick();
        // The ad reward arrives later, so the test polls until the preferences hold the button of
        // theme 3.
        ThemeServers.await(() -> prefs.preferences.getInt("ThemeKbBtn", 0) == 3);
        assertEquals("Unlock Theme SuccessFully .", ShadowToast.getTextOfLatestToast());
        assertTrue(LoadThemesTopView.arrayList_theme.get(2).getThemeDownloaded());
        // Unlocked, the shown theme's button reads Apply at once, not after a page change.
        assertEquals("Apply", ((android.widget.TextView) activity.findViewById(R.id.edit_theme_apply)).getText().toString());
    }

    @Test
    public void offlineALockedThemeAsksForWifiAndOnlineItsUnlockOpensThePaywall() {
        // A single locked theme, so the pager opens on it and Apply takes the unlock path.
        LoadThemesTopView.arrayList_theme = new ArrayList<>(java.util.List.of(theme(3, false)));
        EditThemesCustom.isThemeSel = true;
        EditThemesCustom.sel_theme = 0;
        EditKeyboardThemesActivity activity = Robolectric.buildActivity(EditKeyboardThemesActivity.class).setup().get();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Keeps the online network info so the second half of the test can restore it.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A disconnected wifi network makes the screen see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        activity.findViewById(R.id.edit_theme_apply).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.findViewById(R.id.edit_theme_apply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUnlockAdTheme).performClick();
        assertEquals(NewYearSubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the paywall saves nothing, so ThemeKbBtn still reads the default 0.
        assertEquals(0, new SharedPrefsData(activity).preferences.getInt("ThemeKbBtn", 0));
    }

    @Test
    public void fromTheFontsTabThePagerOpensOnTheTappedFontAndApplySavesItForTheKeyboardAndLeadsToItsSetup() {
        // A bare FragmentActivity hosts the fonts fragment, so its list can be clicked without the
        // app's main screen.
        FragmentActivity fonts = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomFontFrag fragment = new CustomFontFrag();
        fonts.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(com.calrelia.themesManagmenet.R.id.fontsrv);
        // The list has no window size here; measuring it and laying it out at 1080 by 2000 creates
        // the rows, so child 4 exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(4).findViewById(com.calrelia.themesManagmenet.R.id.layout).performClick();
        // The intent the fragment started carries the tapped font, and it is passed unchanged to
        // the editor.
        Intent intent = shadowOf(fonts).getNextStartedActivity();

        EditKeyboardThemesActivity activity = Robolectric.buildActivity(EditKeyboardThemesActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.edit_theme_pager);
        // In font mode the pager has one page per entry of the shared font list.
        assertEquals(EditThemesCustom.customFontModelArrayList.size(), pager.getAdapter().getItemCount());
        assertEquals(4, pager.getCurrentItem());
        // Apply saves the page index under FontNumListKb. The check reads it with a default of 38,
        // so a key that was never written cannot pass.
        activity.findViewById(R.id.edit_theme_apply).performClick();
        // The keyboard builds its letters from the font saved here.
        assertEquals(4, new SharedPrefsData(activity).preferences.getInt("FontNumListKb", 38));
        assertNotNull(activity.keyboardDialog);
    }
}
