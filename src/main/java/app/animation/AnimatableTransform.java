/*
 * Holds the animated properties of a transform (anchor, position, scale, rotation, opacity range
 * and skew) as references fixed once at construction. Each property is a keyframe source of its
 * own kind, so a reader asks the relevant field for its keyframes or content. Nothing is checked
 * or copied, so any field may be null.
 */
package app.animation;

import core.LayerContext;
import core.PrefsMessage;
import node.AnimationNode;
import model.AnimationFactory;
import provider.ValueProvider;

public final class AnimatableTransform implements AnimationFactory {

    public final KeyframesData anchorPoint;
    public final Keyframes position;
    public final KeyframesProvider scale;
    public final SingleKeyframesProvider rotation;
    public final KeyframesProvider opacity;

    public final SingleKeyframesProvider startOpacity;
    public final SingleKeyframesProvider endOpacity;
    public final SingleKeyframesProvider skew;
    public final SingleKeyframesProvider skewAngle;

    /**
     * The only mutable field. It starts false, and no code in this class changes it.
     */
    public boolean dirty = false;

    /**
     * Delegates with all nine properties null, so every field of an instance built this way must
     * be null-checked before use.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each argument as given. Null is accepted for any property, and no argument is copied.
     */
    public AnimatableTransform(
            KeyframesData anchorPoint,
            Keyframes position,
            KeyframesProvider scale,
            SingleKeyframesProvider rotation,
            KeyframesProvider opacity,
            SingleKeyframesProvider startOpacity,
            SingleKeyframesProvider endOpacity,
            SingleKeyframesProvider skew,
            SingleKeyframesProvider skewAngle) {
        super();

        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;

        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override
    public final AnimationNode createAnimation(
            PrefsMessage message,
            LayerContext layerContext,
            ValueProvider valueProvider) {
        return null;
    }
}
