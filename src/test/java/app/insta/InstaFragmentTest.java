package app.insta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calrelia.instamodule.R;
import com.calrelia.instamodule.activities.InstaBiosActivity;
import com.calrelia.instamodule.activities.InstaEditActivity;
import com.calrelia.instamodule.activities.InstaHighLightCustomActivity;
import com.calrelia.themesManagmenet.MainActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The Insta page as a user meets it: its loaders fill the four tabs, each tab's job. */
@RunWith(RobolectricTestRunner.class)
public class InstaFragmentTest {
    /**
     * Set only by tests that need the sticker API and null in the others, which is why stopServer
     * checks it.
     */
    private MockWebServer server;

    /** The sticker API on the settings' default port, answered from the stand-in's files in stubs/. */
    public static MockWebServer stickerServer() throws Exception {
        MockWebServer server = new MockWebServer();
        // Maps each request path to a file under stubs/stickers/Stickers: any path containing
        // "r=api/index" reads index.json, and any other path has "/Stickers/" removed, so
        // "/Stickers/love_1.png" reads love_1.png.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                File file = new File("stubs/stickers/Stickers", path.contains("r=api/index") ? "index.json" : path.replace("/Stickers/", ""));
                try {
                    return new MockResponse().setBody(new Buffer().write(java.nio.file.Files.readAllBytes(file.toPath())));
                } catch (Exception e) {
                    // A file that can't be read, for example one that doesn't exist, becomes a 404
                    // answer instead of an exception on the server's thread.
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        // Binds the fixed loopback port that the app's settings default to; starting a second
        // server here fails while an earlier one is still running.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8765);
        return server;
    }

    /**
     * Polls for up to 20 seconds. Each pass idles the main looper so posted callbacks and LiveData
     * updates run, fails with "timed out" once the deadline has passed with the condition still
     * false, and sleeps 20 ms so background threads can make progress.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Runs after every test, including failed ones, so port 8765 is always released.
     */
    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    /** The main screen as the app starts it, on its Insta page (the fourth). */
    private AppCompatActivity openInsta() throws InterruptedException {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        // Runs AsyncTask work on the calling thread, so the page's loaders finish during setup
        // instead of on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start and resume; visible() attaches its
        // window so that views can report isShown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Advances the paused main looper by 500 ms, so that callbacks posted with delays up to
        // that long, such as the one that builds the pages, have run before the page is selected.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Index 3 is the fourth page, which hosts the Insta fragment; turning smooth scroll off
        // makes the switch immediate.
        main.viewPager.setCurrentItem(3, false);
        // The inner pager has no adapter until the page's loader has run, so page() would find
        // nothing to select before this point.
        waitFor(() -> main.bannerAdLoader.viewPager != null && main.bannerAdLoader.viewPager.getAdapter() != null);
        return main;
    }

    /**
     * Selects the tab and then polls until the list with listId is found, is actually displayed
     * and has at least one laid-out child. The list is looked up again on every poll, because it
     * may not exist until the tab's fragment has been created.
     */
    private static RecyclerView page(AppCompatActivity activity, int tab, int listId) throws InterruptedException {
        ViewPager2 pager = ((MainActivity) activity).bannerAdLoader.viewPager;
        pager.setCurrentItem(tab, false);
        waitFor(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.isShown() && list.getChildCount() > 0;
        });
        return activity.findViewById(listId);
    }

    @Test
    public void hashtagCategoryUnlocksByRewardedAdThenCopiesAllItsTags() throws Exception {
        AppCompatActivity activity = openInsta();
        assertEquals("Hashtag", ((MainActivity) activity).bannerAdLoader.tabLayout.getTabAt(0).getText());
        RecyclerView list = page(activity, 0, R.id.hashtag_recycler);
        // Before the category is unlocked, this label reads "Get"; after a rewarded ad it reads
        // "Copy All", and the same view then copies the tags.
        TextView button = list.getChildAt(0).findViewById(R.id.hashtagCountText);
        assertEquals("Travel", ((TextView) list.getChildAt(0).findViewById(R.id.titleText)).getText().toString());
        assertEquals("Get", button.getText().toString());
        // An ad slot follows the second category.
        assertNull(((androidx.recyclerview.widget.ListAdapter) list.getAdapter()).getCurrentList().get(2));

        // The first click goes through the rewarded ad. The wait fetches row 0 again on every
        // poll, because rebinding may replace the view that was held before.
        button.performClick();
        waitFor(() -> "Copy All".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.hashtagCountText)).getText()));
        // The second click puts the category's tags on the clipboard, joined by single spaces.
        list.getChildAt(0).findViewById(R.id.hashtagCountText).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#travel #wanderlust #travelgram", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void storyWallpaperOpensTheEditorWithItsSticker() throws Exception {
        AppCompatActivity activity = openInsta();
        // The header's end arrow goes one tab on, to Story.
        activity.findViewById(R.id.endImage1).performClick();
        // The arrow moves the pager from index 0 to index 1.
        assertEquals(1, ((MainActivity) activity).bannerAdLoader.viewPager.getCurrentItem());
        RecyclerView grid = page(activity, 1, R.id.wallpaper_recycler);
        // Two wallpapers, then an ad placeholder across both columns.
        assertEquals("AD_PLACEHOLDER", ((app.adapter.WallpaperAdapter) grid.getAdapter()).items.get(2));
        // Tapping the first wallpaper starts the editor, with the wallpaper and its sticker passed
        // as asset file names.
        grid.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.calrelia.instamodule.activities.InstaEditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("wallpaper_anime.webp", started.getStringExtra("extra_wallpaper_path"));
        assertEquals("sticker_heart.png", started.getStringExtra("extra_sticker_path"));

        // The editor's sticker row lists the stickers the page loaded; a tap adds one.
        InstaEditActivity editor = Robolectric.buildActivity(InstaEditActivity.class, started).setup().visible().get();
        editor.findViewById(R.id.edit_sticker_option).performClick();
        RecyclerView stickers = editor.findViewById(R.id.edit_sticker_list);
        // The adapter holds the two stickers the page loaded; the wait that follows lets the first
        // row be laid out so it can be clicked.
        assertEquals(2, stickers.getAdapter().getItemCount());
        waitFor(() -> stickers.getChildCount() > 0);
        stickers.getChildAt(0).performClick();
        // Two stickers: the one that came with the wallpaper, plus the one just tapped.
        assertEquals(2, editor.stickerView.stickers.size());
    }

    @Test
    public void bioOpensTheBioScreenWhoseCategoriesOpenTheirCovers() throws Exception {
        // The server starts before the page opens, so the categories fetched by the Bio screen can
        // reach it.
        server = stickerServer();
        AppCompatActivity activity = openInsta();
        // Bio is the inner pager's tab at index 3.
        RecyclerView list = page(activity, 3, R.id.bios_recycler);
        // An ad slot follows every fifth bio.
        assertNull(((app.adapter.BioColorAdapter) list.getAdapter()).getBios().get(5));
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstaBiosActivity.class.getName(), started.getComponent().getClassName());

        // The bio screen is built from the same intent the page started, so it receives the tapped
        // bio's text.
        InstaBiosActivity bios = Robolectric.buildActivity(InstaBiosActivity.class, started).setup().get();
        assertEquals("Living my best life", ((TextView) bios.findViewById(R.id.bios_text)).getText().toString());
        RecyclerView categories = bios.findViewById(R.id.bios_sticker_list);
        // index.json lists two categories, so the list is complete once it has exactly two
        // children.
        waitFor(() -> categories.getChildCount() == 2);
        categories.getChildAt(0).performClick();
        started = shadowOf(bios).getNextStartedActivity();
        assertEquals(InstaHighLightCustomActivity.class.getName(), started.getComponent().getClassName());
        // The category's name travels as an extra; the covers screen uses it to pick which images
        // to show.
        assertEquals("Love", started.getStringExtra("category_name_extra"));
    }

    @Test
    public void highlightCoversOfACategoryDownloadIntoPicturesHighlight() throws Exception {
        server = stickerServer();
        AppCompatActivity activity = openInsta();
        RecyclerView list = page(activity, 2, R.id.highlight_recycler);
        // Waits for both categories from index.json to reach the adapter, not just for the first
        // row to be drawn.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Love", ((TextView) list.getChildAt(0).findViewById(R.id.sticker_row_title)).getText().toString());
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("Love", started.getStringExtra("category_name_extra"));

        InstaHighLightCustomActivity covers = Robolectric.buildActivity(InstaHighLightCustomActivity.class, started).setup().visible().get();
        RecyclerView images = covers.findViewById(R.id.hl_sticker_list);
        // The Love category has three cover images.
        waitFor(() -> images.getChildCount() == 3);
        covers.findViewById(R.id.done_text).performClick();
        // Pressing Done with nothing selected only shows a toast; no dialog opens.
        assertEquals("Please select an image first", ShadowToast.getTextOfLatestToast());

        // Selects the first two covers. The download that follows must then write exactly these
        // two files.
        images.getChildAt(0).performClick();
        images.getChildAt(1).performClick();
        covers.findViewById(R.id.done_text).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Idles the looper so the dialog finishes showing before its buttons are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.dialog_watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The download button appears only after the ad has been watched.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_download).getVisibility());
        dialog.findViewById(R.id.dialog_download).performClick();
        // The public Pictures directory gets a "highlight" subfolder; the file names join the
        // lower-cased category with a 1-based index.
        File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "highlight");
        // The success toast is shown after the files are written, so the existence checks below
        // only run once it has appeared.
        waitFor(() -> "Images Save To Gallery".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(folder, "love_1.png").isFile());
        assertTrue(new File(folder, "love_2.png").isFile());
    }

    @Test
    public void highlightsToastTheFetchErrorWithTheServerDown() throws Exception {
        AppCompatActivity activity = openInsta();
        ViewPager2 pager = ((MainActivity) activity).bannerAdLoader.viewPager;
        pager.setCurrentItem(2, false);
        // Only the prefix is checked, because the rest of the message is the underlying
        // exception's text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Error fetching data: "));
    }
}
