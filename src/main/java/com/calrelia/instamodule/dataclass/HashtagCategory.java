package com.calrelia.instamodule.dataclass;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One hashtag category from assets/hashtags.json: its name, its hashtags, and whether its rewarded
 * ad has been watched (kept under the name in InstaTinyDab).
 */
@Keep
public final class HashtagCategory {
    private final String name;
    private final List<String> hashtags;
    private boolean adWatched;

    public HashtagCategory(String name, List<String> hashtags, boolean adWatched) {
        this.name = name;
        this.hashtags = hashtags;
        this.adWatched = adWatched;
    }

    // Bit 4 of defaultsMask leaves adWatched at false.
    public HashtagCategory(String name, List<String> hashtags, boolean adWatched, int defaultsMask, DefaultConstructorMarker marker) {
        this(name, hashtags, (defaultsMask & 4) != 0 ? false : adWatched);
    }

    public final String getName() {
        return this.name;
    }

    public final List<String> getHashtags() {
        return this.hashtags;
    }

    public final void setAdWatched(boolean adWatched) {
        this.adWatched = adWatched;
    }
}
