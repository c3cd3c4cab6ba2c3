package input;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touch listeners chosen by kind: 1 hides the soft keyboard when the story canvas is touched and
 * leaves the touch to the canvas.
 */
public final class KeyboardLayouts implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public KeyboardLayouts(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 1: {
                Activity activity = (Activity) this.target;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return false;
            }
            default:
                return false;
        }
    }
}
