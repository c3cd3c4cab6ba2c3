/*
 * Joins separate x and y keyframe providers into one Keyframes. It builds content from each axis
 * and pairs the two in SplitContent. It counts as static only when both axes are, and it has no
 * flat keyframe list of its own.
 */
package app.animation;

import content.AnimationContent;
import content.ShapeContent;
import content.SplitContent;
import java.util.List;

public final class SplitDimensionKeyframes implements Keyframes {

    public final SingleKeyframesProvider xKeyframes;
    public final SingleKeyframesProvider yKeyframes;

    public SplitDimensionKeyframes(
            SingleKeyframesProvider xKeyframes,
            SingleKeyframesProvider yKeyframes) {
        super();

        this.xKeyframes = xKeyframes;
        this.yKeyframes = yKeyframes;
    }

    @Override
    public final AnimationContent createContent() {
        // Both providers must be non-null, and each must yield ShapeContent, which the casts below
        // rely on.
        AnimationContent xAnimation = xKeyframes.createContent();
        AnimationContent yAnimation = yKeyframes.createContent();

        return new SplitContent(
            (ShapeContent) xAnimation,
            (ShapeContent) yAnimation);
    }

    @Override
    public final List getKeyframes() {
        // Callers must use createContent or isStatic, because asking for a combined list always
        // throws.
        throw new UnsupportedOperationException("Cannot call getKeyframes on" +
                " AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return xKeyframes.isStatic() && yKeyframes.isStatic();
    }
}
