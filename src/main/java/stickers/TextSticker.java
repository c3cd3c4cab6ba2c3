package stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

/**
 * A line of text on the story canvas, in the paint's size, colour and typeface. initialize()
 * measures it once the text and paint are set; refresh() measures it again after a change.
 */
public class TextSticker extends Sticker {
    public final Context context;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public String text = "";
    public float textSize;
    private final Rect textBounds = new Rect();

    public TextSticker(Context context) {
        this.context = context;
        this.textSize = 24f * context.getResources().getDisplayMetrics().scaledDensity;
        this.paint.setTextSize(this.textSize);
    }

    public void initialize() {
        refresh();
    }

    public void refresh() {
        this.paint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(this.matrix);
        canvas.drawText(this.text, -this.textBounds.left, -this.textBounds.top, this.paint);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return Math.max(1, this.textBounds.width());
    }

    @Override
    public int getHeight() {
        return Math.max(1, this.textBounds.height());
    }
}
