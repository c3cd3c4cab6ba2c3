/*
 * Animation callback that clears and hides the suggestion layer, then hides the language panel, of
 * the service reached through the given KeyClickListener once an animation ends. Start and repeat
 * events do nothing.
 */
package app.keyboard2;

import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final KeyClickListener clickListener;

    public AnimationEndListener(KeyClickListener keyClickListener) {
        this.clickListener = keyClickListener;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Runs only after the slide-out ends, so the layer's views are removed once they are off
        // screen rather than while they still animate.
        this.clickListener.service.suggestionLayer.setVisibility(8);
        this.clickListener.service.suggestionLayer.removeAllViews();
        this.clickListener.service.languagePanel.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
