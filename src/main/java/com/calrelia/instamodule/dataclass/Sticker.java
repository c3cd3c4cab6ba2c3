/*
 * Read-only holder of a category title and its images. The field name sticker_files matches the
 * JSON key, and the list stays null when that key is absent.
 */
package com.calrelia.instamodule.dataclass;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * A sticker category of a pack: {"title": ..., "sticker_files": [...]}.
 */
@Keep
public final class Sticker {
    private String title;
    private ArrayList<StickerFile> sticker_files;

    public final String getTitle() {
        return this.title;
    }

    public final ArrayList<StickerFile> getSticker_files() {
        return this.sticker_files;
    }
}
