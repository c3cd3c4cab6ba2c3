package androidx.constraintlayout.motion.widget;

import android.app.Activity;
import android.widget.Toast;

/**
 * Runnables chosen by kind: 29 tells, once the media scan of a saved story ends, where it was
 * saved.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public a_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 29:
                Toast.makeText((Activity) this.target, "Image saved to " + this.extra, Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
