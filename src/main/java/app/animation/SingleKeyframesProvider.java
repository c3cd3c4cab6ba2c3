/*
 * Passes data and index to BaseKeyframes unchanged and always builds ShapeContent. The data must
 * therefore be a List by then, or the cast fails.
 */
package app.animation;

import content.AnimationContent;
import content.ShapeContent;
import java.util.List;

public final class SingleKeyframesProvider extends BaseKeyframes {

    public SingleKeyframesProvider(Object data, int index) {
        super(data, index);
    }

    @Override
    public final AnimationContent createContent() {
        return new ShapeContent((List<String>) data);
    }
}
