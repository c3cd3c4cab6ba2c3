package app.animations;

import android.view.View;
import android.view.animation.Animation;

/**
 * The fonts page's swipe hint: shown while its animation plays, hidden when it ends.
 */
public final class SwipeAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final Animation animation;

    public SwipeAnimationListener(View view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
