/*
 * ViewPager2 page transformer that shrinks and fades pages as they move away from the center, plus
 * a helper that builds a bottom-pivoted shake animation and a method that plays an animator
 * assigned beforehand.
 */
package keyboard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

public final class ZoomPageTransformer implements ViewPager2.PageTransformer {
    public AnimatorSet animator;

    /**
     * The pivot is the horizontal content center at the bottom inner edge, read when this is
     * called; for example, width 100 with 10 px side padding gives pivotX 50. The rotation runs
     * 12, −12, 3, −3, 0 degrees, a wobble that fades out.
     */
    public static AnimatorSet createShakeAnimator(ImageView imageView) {
        int contentWidth = (imageView.getWidth() - imageView.getPaddingLeft()) - imageView.getPaddingRight();
        int halfWidth = contentWidth / 2;
        float pivotX = imageView.getPaddingLeft() + halfWidth;
        float pivotY = imageView.getHeight() - imageView.getPaddingBottom();
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 12.0f, -12.0f, 3.0f, -3.0f, 0.0f);
        ObjectAnimator pivotXAnimator = ObjectAnimator.ofFloat(imageView, "pivotX", pivotX, pivotX, pivotX, pivotX, pivotX);
        ObjectAnimator pivotYAnimator = ObjectAnimator.ofFloat(imageView, "pivotY", pivotY, pivotY, pivotY, pivotY, pivotY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(rotationAnimator, pivotXAnimator, pivotYAnimator);
        return animatorSet;
    }

    /**
     * The animator field must be assigned before this is called; nothing in this class sets it.
     */
    public final void playAnimation() {
        this.animator.setDuration(1000);
        this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animator.start();
    }

    @Override
    public final void transformPage(View view, float position) {
        int width = view.getWidth();
        float height = view.getHeight();
        // Scale is 1 at the center and bottoms out at 0.85 once |position| reaches 0.15. For
        // example, position 0.1 gives scale 0.9, shifts of −0.05×height and 0.05×width, and alpha
        // about 0.67. Here 0.14999998 is 1 − 0.85 in float, so alpha spans 0.5 to about 1.
        float max = Math.max(0.85f, 1.0f - Math.abs(position));
        float scaleLoss = 1.0f - max;
        view.setTranslationY((-(height * scaleLoss)) / 2.0f);
        view.setTranslationX((scaleLoss * width) / 2.0f);
        view.setScaleX(max);
        view.setScaleY(max);
        view.setAlpha(((max - 0.85f) / 0.14999998f * 0.5f) + 0.5f);
    }
}
