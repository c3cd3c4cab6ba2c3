/*
 * Turns a press on a key view into a click that repeats while the view is held. On press it clicks
 * once immediately and posts repeatRunnable after initialDelayMillis (400 ms). Release or cancel
 * removes that post and clears pressedView.
 */
package app.settings;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.tasks.ActivityTaskRunnable;

import app.keyboard2.KeyClickListener;

public final class AutoRepeatTouchListener implements View.OnTouchListener {
    public final android.view.View.OnClickListener clickListener;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs it, so this listener
     * must be created on a thread with a Looper, such as the UI thread.
     */
    public final Handler handler = new Handler();
    public View pressedView;
    public final ActivityTaskRunnable repeatRunnable = new ActivityTaskRunnable(this, 15);
    public final int initialDelayMillis;
    public final int repeatIntervalMillis;

    public AutoRepeatTouchListener(KeyClickListener keyClickListener) {
        this.initialDelayMillis = 400;
        this.repeatIntervalMillis = 100;
        this.clickListener = keyClickListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        ActivityTaskRunnable runnable = this.repeatRunnable;
        Handler handler = this.handler;
        
        // 0 is ACTION_DOWN. Any pending post is removed first, so a second press never leaves two
        // repeat posts queued.
        if (action == 0) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, this.initialDelayMillis);
            this.pressedView = view;
            this.clickListener.onClick(view);
            return true;
        }
        
        // 1 is ACTION_UP and 3 is ACTION_CANCEL. Other actions, such as moves, return false and
        // leave the pending repeat in place.
        if (action != 1 && action != 3) {
            return false;
        }

        handler.removeCallbacks(runnable);
        this.pressedView = null;
        return true;
    }
}
