/*
 * Read-only holder of a pack's title and its sticker categories. With no setters or constructor,
 * both keep what deserialization wrote and stay null if the JSON lacks them.
 */
package com.calrelia.instamodule.dataclass;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A sticker pack: {"title": ..., "stickers": [...]}.
 */
@Keep
public final class Pack {
    private String title;
    private List<Sticker> stickers;

    public final String getTitle() {
        return this.title;
    }

    public final List<Sticker> getStickers() {
        return this.stickers;
    }
}
