package com.calrelia.instamodule.dataclass;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The sticker API's answer to index.php?r=api/index: {"packs": [...]}.
 */
@Keep
public final class StickerModel {
    private List<Pack> packs;

    public final List<Pack> getPacks() {
        return this.packs;
    }
}
