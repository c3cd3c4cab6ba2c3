/*
 * Holds a StickerListAdapter together with the Sticker that a nested BioImageAdapter was built
 * for. StickerListAdapter assigns it during each bind.
 */
package app.adapter;

import com.calrelia.instamodule.dataclass.Sticker;

public final class StickerBinding {
    public final StickerListAdapter adapter;
    public final Sticker sticker;

    public StickerBinding(StickerListAdapter stickerListAdapter, Sticker sticker) {
        this.adapter = stickerListAdapter;
        this.sticker = sticker;
    }
}
