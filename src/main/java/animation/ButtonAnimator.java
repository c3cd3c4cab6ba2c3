/*
 * Scales each view in views between 100% and 106%, taking 600 ms each way and reversing endlessly.
 * It keeps every animator that start creates so that stop can cancel them.
 */
package animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pulses its views (a gentle grow and shrink, repeated) from start() until stop().
 */
public final class ButtonAnimator {
    public final Context context;
    /**
     * Must be filled before start. Views added afterwards are not animated until start runs again.
     */
    public List views = new ArrayList();
    public final List<ObjectAnimator> animators = new ArrayList<>();

    public ButtonAnimator(Context context) {
        this.context = context;
    }

    /**
     * Calling start twice without stop animates each view twice, and both sets of animators stay
     * in animators.
     */
    public final void start() {
        for (Object view : views) {
            ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.06f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.06f));
            pulse.setDuration(600L);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.start();
            animators.add(pulse);
        }
    }

    public final void stop() {
        for (ObjectAnimator pulse : animators) {
            pulse.cancel();
        }
        // Clearing lets a later start begin again from an empty list.
        animators.clear();
    }
}
