package app.sticker;

/**
 * Where the sticker API and its images are served. Settings: the shipped defaults point at the
 * stand-in sticker server on this machine (stubs/stickers, port 8765, see the README).
 */
public final class StickerServer {
    public static String apiBaseUrl = "http://127.0.0.1:8765/Stickers/";
    public static String mediaBaseUrl = "http://127.0.0.1:8765/Stickers/upload/";

    private StickerServer() {
    }
}
