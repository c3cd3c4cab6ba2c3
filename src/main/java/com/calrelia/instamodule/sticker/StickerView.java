/*
 * Keeps an ordered list of stickers and draws it after the child views, so stickers sit on top.
 * One currentSticker receives every edit. onTouchEvent is the only input path. ACTION_DOWN chooses
 * between a corner icon of the selected sticker and a new selection. ACTION_MOVE scales or
 * translates through the sticker's matrix. ACTION_UP runs an icon's action only for a tap with no
 * movement. lastX and lastY carry the previous touch point between events, so every move step is a
 * delta from it.
 */
package com.calrelia.instamodule.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import stickers.BitmapStickerIcon;
import stickers.Sticker;
import stickers.StickerListener;

/**
 * The story canvas: its children (the wallpaper) with the stickers drawn over them. Unless locked,
 * a touch selects the sticker under it (telling stickerListener), a drag moves it, and the icons
 * at its corners remove, flip or scale it. constrained keeps a moved sticker's centre inside.
 */
public class StickerView extends FrameLayout {
    /**
     * Drawing order: the last entry is painted on top and is also the first that findSticker
     * finds.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    public List<BitmapStickerIcon> icons = new ArrayList<>();
    public Sticker currentSticker;
    public StickerListener stickerListener;
    public boolean locked;
    public boolean constrained;
    /**
     * The icon hit on ACTION_DOWN, kept until ACTION_UP, so a drag that starts on the scale icon
     * scales the sticker instead of moving it.
     */
    private BitmapStickerIcon touchedIcon;
    private float lastX;
    private float lastY;
    /**
     * Set by any ACTION_MOVE and reset on ACTION_DOWN; it tells a tap from a drag at ACTION_UP.
     */
    private boolean moved;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Adds the sticker in the middle of the canvas and selects it. */
    public void addSticker(Sticker sticker) {
        // setTranslate replaces any earlier transform on the matrix. For example, a 100x100
        // sticker on a 1080x1920 view starts at (490, 910); before layout, getWidth() is 0 and the
        // offsets go negative.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        this.stickers.add(sticker);
        this.currentSticker = sticker;
        invalidate();
    }

    public void updateSticker(Sticker sticker) {
        invalidate();
    }

    /** Ends editing: no sticker stays selected. */
    public void setEditing(boolean editing) {
        // Passing true keeps the current selection; either way the view redraws.
        if (!editing) {
            this.currentSticker = null;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : this.stickers) {
            sticker.draw(canvas);
        }
        // Locked views still draw every sticker; only the selection icons are hidden.
        if (this.locked || this.currentSticker == null) {
            return;
        }
        RectF bound = this.currentSticker.getMappedBound();
        for (BitmapStickerIcon icon : this.icons) {
            // Gravity 0 and 2 go on the left edge and any other value on the right; 0 and 1 go on
            // the top and any other on the bottom, so each icon is centred on a corner of the
            // mapped bound.
            icon.x = icon.gravity == 0 || icon.gravity == 2 ? bound.left : bound.right;
            icon.y = icon.gravity == 0 || icon.gravity == 1 ? bound.top : bound.bottom;
            // icon.x and icon.y are also the points findIcon tests against, so icons become
            // tappable only after a draw has placed them.
            icon.matrix.setTranslate(icon.x - icon.getWidth() / 2f, icon.y - icon.getHeight() / 2f);
            icon.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.locked) {
            // A locked view falls back to FrameLayout handling and leaves lastX and lastY
            // untouched.
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.moved = false;
                // Icons are tested only while a sticker is selected. A touch away from every icon
                // reselects, and it sets currentSticker to null when it lands on empty space.
                this.touchedIcon = this.currentSticker == null ? null : findIcon(x, y);
                if (this.touchedIcon == null) {
                    this.currentSticker = findSticker(x, y);
                    if (this.currentSticker != null && this.stickerListener != null) {
                        this.stickerListener.onStickerSelected(this.currentSticker);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.moved = true;
                if (this.currentSticker != null) {
                    // Kind 2 scales by the finger's current distance from the sticker centre over
                    // its previous distance; 150 over 100 grows the sticker 1.5 times about that
                    // centre. A previous distance of zero is skipped so nothing divides by zero.
                    if (this.touchedIcon != null && this.touchedIcon.action != null && this.touchedIcon.action.kind == 2) {
                        RectF bound = this.currentSticker.getMappedBound();
                        float before = (float) Math.hypot(this.lastX - bound.centerX(), this.lastY - bound.centerY());
                        float after = (float) Math.hypot(x - bound.centerX(), y - bound.centerY());
                        if (before > 0) {
                            this.currentSticker.matrix.postScale(after / before, after / before, bound.centerX(), bound.centerY());
                        }
                    } else if (this.touchedIcon == null) {
                        this.currentSticker.matrix.postTranslate(x - this.lastX, y - this.lastY);
                        RectF bound = this.currentSticker.getMappedBound();
                        // When constrained, a step that would put the centre outside the view is
                        // undone, so the sticker stays at its last position inside.
                        if (this.constrained && !new RectF(0, 0, getWidth(), getHeight()).contains(bound.centerX(), bound.centerY())) {
                            this.currentSticker.matrix.postTranslate(this.lastX - x, this.lastY - y);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Any movement cancels an icon's action. A plain tap away from icons calls
                // performClick so click listeners still fire.
                if (this.touchedIcon != null && !this.moved && this.touchedIcon.action != null) {
                    runIconAction(this.touchedIcon.action.kind);
                } else if (!this.moved) {
                    performClick();
                }
                this.touchedIcon = null;
                break;
            default:
                break;
        }
        // Saved after every event, including DOWN, so the first MOVE delta is measured from the
        // touch-down point.
        this.lastX = x;
        this.lastY = y;
        invalidate();
        return true;
    }

    /**
     * Kind 0 removes the sticker and clears the selection. Kind 2 does nothing here because
     * scaling happens during MOVE. Every other kind mirrors the sticker horizontally about its
     * centre and toggles flipped.
     */
    private void runIconAction(int kind) {
        Sticker sticker = this.currentSticker;
        if (kind == 0) {
            this.stickers.remove(sticker);
            this.currentSticker = null;
        } else if (kind != 2) {
            RectF bound = sticker.getMappedBound();
            sticker.matrix.postScale(-1f, 1f, bound.centerX(), bound.centerY());
            sticker.flipped = !sticker.flipped;
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        for (BitmapStickerIcon icon : this.icons) {
            // The hit radius is the icon's larger side, twice its drawn half-size, so the touch
            // area reaches beyond the drawn icon; the first icon in list order within range wins.
            if (Math.hypot(x - icon.x, y - icon.y) <= Math.max(icon.getWidth(), icon.getHeight())) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        // Scanned from the end so that, where stickers overlap, the topmost (last drawn) one wins.
        for (int i = this.stickers.size() - 1; i >= 0; i--) {
            if (this.stickers.get(i).contains(x, y)) {
                return this.stickers.get(i);
            }
        }
        return null;
    }
}
