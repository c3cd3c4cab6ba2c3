package app.adapter;

import com.calrelia.instamodule.dataclass.Sticker;

/**
 * Told when a sticker category is tapped in the highlight list.
 */
public interface StickerClickListener {
    void onStickerClicked(Sticker sticker);
}
