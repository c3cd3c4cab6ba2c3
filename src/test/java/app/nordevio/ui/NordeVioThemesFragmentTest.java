/*
 * Checks the main screen's first page, which has two modes. With the static theme map loaded, it
 * shows catalogue categories as tabs, each with its own theme grid. With the map null, it shows
 * the app's saved themes. themesPage waits with ThemeServers.await until the pager adapter and
 * fragments exist, then returns the first NordeVioThemesFragment. started skips past other
 * activities the main screen has launched until it finds one of the requested class. The first
 * test loads the catalogue before building the activity; the second clears the map first so that
 * the page takes its no-catalogue path.
 */
package app.nordevio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.serverManagement.apiRequestResponse.ThemeServers;
import com.calrelia.serverManagement.keyboardThemes.DownloadThemeServerActivity;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;
import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.themesManagmenet.myCustomThemes.EditKeyboardThemesActivity;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.EditThemesCustom;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import theme.ui.grid.CustomThemeFragment;

@RunWith(RobolectricTestRunner.class)
public class NordeVioThemesFragmentTest {

    /** The main screen's first page once its pages are built (500 ms after start). */
    static NordeVioThemesFragment themesPage(MainActivity activity) throws Exception {
        // Waits until the pager adapter exists and the fragment manager holds at least one
        // fragment, so the loop below has something to search.
        ThemeServers.await(() -> activity.pagerAdapter != null && !activity.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NordeVioThemesFragment) {
                return (NordeVioThemesFragment) fragment;
            }
        }
        // Reached when fragments exist but none of them is the themes page.
        throw new AssertionError("no keyboard-themes page");
    }

    /** The next activity of that class the main screen started (it may have started others before). */
    static Intent started(Activity activity, Class<?> type) {
        // Pops started intents until one names the class. If the queue runs out, next is null and
        // the assertion below fails.
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && !type.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        return next;
    }

    @Test
    public void categoriesShowAsTabsAndThemesAsTilesWithAnAdSlot() throws Exception {
        ThemeServers.loadCatalogue();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NordeVioThemesFragment page = themesPage(activity);

        TabLayout tabs = page.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("Classic", tabs.getTabAt(0).getText());
        assertEquals("Dark", tabs.getTabAt(2).getText());

        // Neon has five themes: the fifth comes after a full-row ad slot.
        page.viewPager.setCurrentItem(1, false);
        // The tab's fragment is created lazily once it is selected, so the test waits for its view
        // before reading its grid.
        ThemeServers.await(() -> page.pagerAdapter.fragments.get(1).getView() != null);
        ThemeListFragment neon = (ThemeListFragment) page.pagerAdapter.fragments.get(1);
        RecyclerView grid = neon.recyclerView;
        // Six items: five themes, with one ad slot inserted before the fifth.
        ThemeServers.await(() -> grid.getChildCount() == 6);
        assertEquals(6, grid.getAdapter().getItemCount());
        // The ad slot is stored as a null entry at index 4.
        assertEquals(null, neon.arrayListThemeAds.get(4));
        // Span size 2 makes the ad slot fill the whole row of the grid.
        assertEquals(2, new ThemeSpanSizeLookup(neon).getSpanSize(4));

        // Tapping the first theme (lowest priority) opens its download screen.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        started(activity, DownloadThemeServerActivity.class);
        // The tap stores the theme's id and category name in static fields on the download
        // activity; they are not passed as extras.
        assertEquals(Integer.valueOf(22), DownloadThemeServerActivity.themeId);
        assertEquals("Neon", DownloadThemeServerActivity.themeName);
    }

    @Test
    public void withoutCatalogueTheSavedThemesShowAndTheProIconOpensThePaywall() throws Exception {
        // With a null map, the page hides its tabs and shows the saved-themes fragment instead.
        CalreliaServerThemeKb.themeMap = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NordeVioThemesFragment page = themesPage(activity);

        assertEquals(View.GONE, page.tabLayout.getVisibility());
        ThemeServers.await(() -> !page.getChildFragmentManager().getFragments().isEmpty());
        CustomThemeFragment saved = (CustomThemeFragment) page.getChildFragmentManager().getFragments().get(0);
        assertEquals(View.GONE, page.getView().findViewById(R.id.tvNoNetwork).getVisibility());
        // The app's six themes with an ad slot before the fifth; a tap opens the apply pager there.
        ThemeServers.await(() -> saved.recyclerView.getAdapter() != null && saved.recyclerView.getChildCount() > 5);
        // Seven items: six themes plus one ad slot at position 4.
        assertEquals(7, saved.recyclerView.getAdapter().getItemCount());
        // Positions 0 to 3 hold themes 0 to 3 and position 4 is the ad, so position 5 is theme
        // index 4, which the next assertion checks through sel_theme.
        saved.recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        started(activity, EditKeyboardThemesActivity.class);
        assertEquals(4, EditThemesCustom.sel_theme);

        View pro = page.getView().findViewById(R.id.iv_pro);
        // The pro icon is visible in this state; tapping it must open the paywall.
        assertEquals(View.VISIBLE, pro.getVisibility());
        pro.performClick();
        started(activity, ActivitySubscriptionRemoveAds.class);
    }
}
