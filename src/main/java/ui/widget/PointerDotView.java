/*
 * Draws one filled dot at a point supplied from outside. onDraw draws nothing until
 * setCurrentPoint has given a point, and every call to setCurrentPoint schedules a redraw at the
 * new position.
 */
package ui.widget;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;


public final class PointerDotView extends View {
    public float pointerRadius;
    public PointF currentPoint;
    public Paint paint = new Paint();

    public PointerDotView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Nothing is drawn until currentPoint is set. The dot radius is two thirds of
        // pointerRadius, so 30 gives 19.8.
        if (this.currentPoint == null) {
            return;
        }
        canvas.drawCircle(this.currentPoint.x, this.currentPoint.y, this.pointerRadius * 0.66f, this.paint);
    }

    public final void setCurrentPoint(PointF point) {
        Intrinsics.checkNotNullParameter(point, "point");
        this.currentPoint = point;
        // invalidate schedules onDraw so the dot appears at the new point.
        invalidate();
    }

    public final void setPointerRadius(float radius) {
        // No redraw is requested here. The new radius shows on the next draw, for example after
        // the next setCurrentPoint.
        this.pointerRadius = radius;
    }
}
