/*
 * Draws a colour-wheel disc. It paints two circles with the same centre and radius: a sweep of
 * hues first, then a white-to-transparent radial fade on top, so the centre is white and the edge
 * shows the full hue. Both shaders, the centre and the radius are set in onSizeChanged, so onDraw
 * depends on that having run. Until then the radius is 0.
 */
package ui.widget;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;


public final class RingGradientView extends View {
    public float centerY;
    public int[] gradientColors;
    public float radius;
    public Paint radialPaint;
    public Paint sweepPaint;
    public float centerX;

    public RingGradientView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.radialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The hues around the wheel, back to red where the sweep closes
        this.gradientColors = new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.sweepPaint);
        // The radial paint goes second so the white fade covers the hues.
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.radialPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The usable size is the smaller padded dimension. For example, 300x200 with padding 10 on
        // every side gives min(280, 180) = 180, so the radius is 90.
        int size = Math.min((w - getPaddingLeft()) - getPaddingRight(), (h - getPaddingTop()) - getPaddingBottom());
        this.radius = size * 0.5f;
        // A negative radius only happens when padding is larger than the view. In that case the
        // earlier centre and shaders are kept.
        if (this.radius < 0.0f) {
            return;
        }
        // The centre is taken from the full width and height, not the padded area.
        this.centerX = w * 0.5f;
        this.centerY = h * 0.5f;
        Paint paint3 = this.sweepPaint;
        float centerX3 = this.centerX;
        float centerY3 = this.centerY;
        // With null positions, the seven colours are spread evenly around the circle, one every 60
        // degrees.
        paint3.setShader(new SweepGradient(centerX3, centerY3, this.gradientColors, (float[]) null));
        Paint paint4 = this.radialPaint;
        float centerX4 = this.centerX;
        float centerY4 = this.centerY;
        float radius3 = this.radius;
        // Opaque white in the centre fading to transparent white at the edge
        paint4.setShader(new RadialGradient(centerX4, centerY4, radius3, -1, 16777215, Shader.TileMode.CLAMP));
    }
}
