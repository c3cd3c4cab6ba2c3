/*
 * Pairs a Sticker with the StickerTitleAdapter it belongs to; both are fixed at construction.
 */
package app.adapter;

import com.calrelia.instamodule.dataclass.Sticker;

public final class StickerEntry {

    public final StickerTitleAdapter owner;

    public final Sticker sticker;

    public StickerEntry(StickerTitleAdapter stickerTitleAdapter, Sticker sticker) {
        this.owner = stickerTitleAdapter;
        this.sticker = sticker;
    }
}
