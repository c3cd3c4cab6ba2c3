/*
 * Receives a Glide-loaded bitmap, writes it to file as PNG, registers the file with the media
 * scanner and then calls onSaved. A write error or a failed download is only logged, so onSaved
 * runs only for files that were actually written.
 */
package app.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.util.Log;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calrelia.instamodule.dataclass.StickerFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.functions.Function0;

/**
 * Writes one downloaded highlight image as a PNG into its file, has the media scanner see it, and
 * then counts it in the download's progress.
 */
public final class BitmapSaveTarget extends CustomTarget<Bitmap> {
    public final Context context;
    public final File file;
    public final StickerFile item;
    public final Function0 onSaved;
    public final String fileName;

    public BitmapSaveTarget(Context context, File file, StickerFile item, Function0 onSaved, String fileName) {
        this.context = context;
        this.file = file;
        this.item = item;
        this.onSaved = onSaved;
        this.fileName = fileName;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // try-with-resources closes the stream even when compress or the write throws.
        try (FileOutputStream out = new FileOutputStream(this.file)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            resource.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("BitmapSaveTarget", "Failed to save " + this.fileName, e);
            // Returning here skips the scan and onSaved for a file that failed to write.
            return;
        }
        // Passing null MIME types lets the scanner infer the type, and no completion callback is
        // needed.
        MediaScannerConnection.scanFile(this.context, new String[]{this.file.getAbsolutePath()}, null, null);
        this.onSaved.invoke();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Log.e("BitmapSaveTarget", "Failed to download " + this.fileName);
    }
}
