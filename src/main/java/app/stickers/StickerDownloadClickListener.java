/*
 * On a download click, shows the progress views, then starts one Glide bitmap load per unlocked
 * sticker with an image path, each handed to a target that saves into Pictures/highlight. Every
 * load gets its own progress action, but all of them share one counter, one total and one mode-0
 * handler. The percentage therefore rises across all loads, and the handler closes the dialog when
 * it reaches 100. The visibility changes happen before any load starts.
 */
package app.stickers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;


import kotlin.text.StringsKt;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calrelia.instamodule.dataclass.StickerFile;

import java.io.File;
import java.util.List;

import app.download.BitmapSaveTarget;

public final class StickerDownloadClickListener implements View.OnClickListener {
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final TextView percentText;
    public final HighlightDialogController controller;

    public StickerDownloadClickListener(ProgressBar progressBar, TextView statusText, TextView percentText, HighlightDialogController controller) {
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.percentText = percentText;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        HighlightDialogController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        progressBar.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        percentText.setVisibility(View.GONE);
        // Mode 0 makes the handler treat its argument as a percentage for these two views and the
        // controller's dialog.
        DownloadResultHandler onProgress = new DownloadResultHandler(progressBar, statusText, controller, 0);
        List<StickerFile> items = controller.selectedItems;
        // Only unlocked items with an image path count toward total, so progress reaches 100 once
        // every one of them is saved.
        int total = 0;
        for (StickerFile item : items) {
            if (item.isUnlocked() && item.getImages() != null) {
                total++;
            }
        }
        // Starts at zero and is shared by every action from this click; each action's call adds
        // one.
        Ref.IntRef counter = new Ref.IntRef();
        // Save every unlocked sticker to Pictures/highlight
        for (StickerFile item : items) {
            if (item.isUnlocked()) {
                DownloadProgressAction updateProgress = new DownloadProgressAction(counter, total, onProgress);
                Activity context = controller.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                // Checked and created per item; the exists test skips mkdirs once the folder is
                // there.
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "highlight");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                String images = item.getImages();
                String external = app.sticker.StickerServer.mediaBaseUrl + images;
                String images2 = item.getImages();
                if (images2 != null) {
                    // The file name is the text after the last slash, or the whole path when it
                    // has none; for example, "a/b/c.png" gives "c.png".
                    String fileName = StringsKt.substringAfterLast(images2, '/', images2);
                    File file = new File(directory, fileName);
                    RequestBuilder requestBuilder2 = (RequestBuilder) Glide.with(context).asBitmap()
                            .apply(new RequestOptions()).load(external)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    // The target receives the file, the item and this item's progress action; the
                    // shared counter advances only through these actions.
                    requestBuilder2.into(new BitmapSaveTarget(context, file, item, updateProgress, fileName));
                }
            }
        }
    }
}
