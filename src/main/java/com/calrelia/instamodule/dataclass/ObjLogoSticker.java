/*
 * Holds one sticker's file path, display name and two flags, selected and unlocked, all changeable
 * through setters. @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.calrelia.instamodule.dataclass;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;


@Keep
public final class ObjLogoSticker {

    private String stickerName;

    private String stickerpath;
    private boolean isSelected;
    private boolean isUnlocked;

    /**
     * Path and name must be non-null; a null argument throws NullPointerException before any field
     * is set.
     */
    public ObjLogoSticker(String stickerpath, String stickerName, boolean isSelected, boolean isUnlocked) {
        Intrinsics.checkNotNullParameter(stickerpath, "stickerpath");
        Intrinsics.checkNotNullParameter(stickerName, "stickerName");
        this.stickerpath = stickerpath;
        this.stickerName = stickerName;
        this.isSelected = isSelected;
        this.isUnlocked = isUnlocked;
    }

    // Bits 4 and 8 of defaultsMask reset isSelected and isUnlocked to false.
    public ObjLogoSticker(String stickerpath, String stickerName, boolean isSelected, boolean isUnlocked, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 12 makes both flags false whatever was passed, while mask 4 resets
        // only isSelected. Bits 1 and 2 are not consulted, so the path and name are always used as
        // given and must be non-null.
        this(stickerpath, stickerName, (defaultsMask & 4) != 0 ? false : isSelected, (defaultsMask & 8) != 0 ? false : isUnlocked);
    }

    public final String getStickerName() {
        return this.stickerName;
    }

    public final String getStickerpath() {
        return this.stickerpath;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final boolean isUnlocked() {
        return this.isUnlocked;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Like the constructor, the two string setters reject null with NullPointerException.
     */
    public final void setStickerName(String stickerName) {
        Intrinsics.checkNotNullParameter(stickerName, "<set-?>");
        this.stickerName = stickerName;
    }

    public final void setStickerpath(String stickerpath) {
        Intrinsics.checkNotNullParameter(stickerpath, "<set-?>");
        this.stickerpath = stickerpath;
    }

    public final void setUnlocked(boolean isUnlocked) {
        this.isUnlocked = isUnlocked;
    }
}
