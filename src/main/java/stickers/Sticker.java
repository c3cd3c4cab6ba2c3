package stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A sticker on the story canvas: its content, drawn through its own matrix (move, scale, flip).
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public boolean flipped;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /** The sticker's bounds on the canvas. */
    public final RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        this.matrix.mapRect(bound);
        return bound;
    }

    public final boolean contains(float x, float y) {
        return getMappedBound().contains(x, y);
    }
}
