package app.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calrelia.instamodule.dataclass.StickerModel;
import com.calrelia.themesManagmenet.CalreliaServerThemeKb;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;

import kotlinx.coroutines.GlobalScope;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sticker catalogue: fetched from the sticker API the settings name (127.0.0.1:8765). */
@RunWith(RobolectricTestRunner.class)
public class StickerViewModelSetupTest {

    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Test
    public void packsComeFromTheServerAndAFailedFetchGivesItsMessage() throws Exception {
        MockWebServer server = new MockWebServer();
        // Every path gets index.json. A read failure returns a 500, so the test would then wait
        // for packs that never arrive.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(new File("stubs/stickers/Stickers/index.json").toPath())));
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 8765);
        // Starts the fetch in GlobalScope; the result arrives later through themeLoader's
        // LiveData.
        new StickerViewModelSetup(2, null).invoke(GlobalScope.INSTANCE, null);
        waitUntil(() -> CalreliaServerThemeKb.themeLoader.stickerModel.getValue() != null);
        StickerModel model = CalreliaServerThemeKb.themeLoader.stickerModel.getValue();
        assertEquals("Love", model.getPacks().get(0).getStickers().get(0).getTitle());
        // The first recorded request: its path after "/Stickers/" must be the index endpoint.
        assertEquals("index.php?r=api/index", server.takeRequest().getPath().substring("/Stickers/".length()));
        server.shutdown();

        // The server is down now, so this run's connection fails. The test waits on fetchError,
        // because stickerModel still holds the value from the first run.
        new StickerViewModelSetup(2, null).invoke(GlobalScope.INSTANCE, null);
        waitUntil(() -> CalreliaServerThemeKb.themeLoader.fetchError.getValue() != null);
        // The message must include the address, so a user can tell which server was unreachable.
        assertTrue(CalreliaServerThemeKb.themeLoader.fetchError.getValue().contains("127.0.0.1:8765"));
    }
}
