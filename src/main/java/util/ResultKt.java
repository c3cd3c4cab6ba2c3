/*
 * Copies one of the app's assets into the given file, creating or overwriting it. Any I/O failure
 * is rethrown as UncheckedIOException, so callers need no throws clause.
 */
package util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * The app's file helper: copies one of its assets into a file.
 */
public final class ResultKt {
    public static void copyAssetToFile(Context context, String assetName, File file) {
        // Try-with-resources closes both streams, even when opening, reading or writing fails.
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
