package target;

import android.view.View;

/**
 * Makes the thing a StepIndicator points at.
 */
public final class TargetUtils {

    public static View fromView(View view) {
        return view;
    }
}
