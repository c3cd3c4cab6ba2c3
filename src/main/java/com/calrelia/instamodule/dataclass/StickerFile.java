package com.calrelia.instamodule.dataclass;

import androidx.annotation.Keep;

/**
 * One image of a sticker category: {"images": "<path under the media server's upload folder>"},
 * with the screen's selection and unlock state.
 */
@Keep
public final class StickerFile {
    private String images;
    private boolean isSelected;
    private boolean isUnlocked;

    public final String getImages() {
        return this.images;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final boolean isUnlocked() {
        return this.isUnlocked;
    }

    public final void setUnlocked(boolean isUnlocked) {
        this.isUnlocked = isUnlocked;
    }
}
