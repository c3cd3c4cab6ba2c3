/*
 * Wraps keyframe data from BaseKeyframes with an integer type code. The code picks both the
 * content class that createContent builds and the interpolator that createKeyframes builds. The
 * pairs constructor also normalises float keyframes so that each start/end pair shares one set of
 * sample values, and it fixes the code at 1. Codes outside 0–5 fall back to text content, and
 * codes above 1 fall back to hold interpolation.
 */
package app.animation;

import content.AnimationContent;
import content.ColorContent;
import content.GradientContent;
import content.IndexedContent;
import content.ListContent;
import content.TextContent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model.FloatKeyframeValues;
import keyframe.KeyframePair;
import interpolator.BezierInterpolator;
import interpolator.HoldInterpolator;
import interpolator.KeyframeInterpolator;
import interpolator.LinearInterpolator;

public final class KeyframesProvider extends BaseKeyframes {
    /**
     * The same code maps differently in each method. For example, 1 gives IndexedContent with
     * index 0 and a BezierInterpolator.
     */
    public final int type;

    public KeyframesProvider(int type) {
        // Passes 1 to BaseKeyframes and supplies no keyframe data here.
        super(1);

        this.type = type;
    }

    @Override
    public AnimationContent createContent() {
        int type = this.type;
        Object data = this.data;

        // Codes 1, 3 and 4 all build IndexedContent and differ only in the index passed (0, 1, 2).
        // Any other code, such as 6 or -1, reaches the TextContent below.
        switch (type) {
            case 0: return new ListContent((List<String>) data);
            case 1: return new IndexedContent((List<String>) data, 0);
            case 2: return new ColorContent((List<String>) data);
            case 3: return new IndexedContent((List<String>) data, 1);

            case 4: return new IndexedContent((List<String>) data, 2);
            case 5: return new GradientContent((List<String>) data);
        }

        return new TextContent((List<String>) data);
    }

    public KeyframeInterpolator createKeyframes() {
        KeyframeInterpolator keyframes;

        switch (type) {
            case 0: keyframes = new LinearInterpolator(this); break;
            case 1: keyframes = new BezierInterpolator(this); break;
            default: keyframes = new HoldInterpolator(this);
        }

        return keyframes;
    }

    /**
     * Rewrites the caller's list in place. Each index is set back, either to a resampled pair when
     * the start and end value arrays differ in length or to the original pair. Pairs with a null
     * side are left unchanged.
     */
    public KeyframesProvider(ArrayList<KeyframePair> pairs) {
        super(pairs, 0);

        this.type = 1;

        for (int i = 0; i < pairs.size(); i++) {
            KeyframePair keyframePair = pairs.get(i);
            FloatKeyframeValues startKeyframe = (FloatKeyframeValues) keyframePair.startValue;
            FloatKeyframeValues endKeyframe = (FloatKeyframeValues) keyframePair.endValue;

            if (startKeyframe != null && endKeyframe != null) {
                int startDimensions = startKeyframe.values.length;
                int endDimensions = endKeyframe.values.length;

                if (startDimensions != endDimensions) {
                    // Merge both value sets into one sorted set without duplicates
                    // and resample both keyframes onto it.
                    int maxDimensions = startDimensions + endDimensions;
                    // Example: start values [0, 0.5, 1] and end values [0, 1] merge to [0, 0.5, 1,
                    // 0, 1]. They sort to [0, 0, 0.5, 1, 1], and the dedupe pass leaves [0, 0.5,
                    // 1], the three points both keyframes are resampled at.
                    float[] timesArray = new float[maxDimensions];
                    System.arraycopy(startKeyframe.values, 0, timesArray,
                            0, startDimensions);
                    System.arraycopy(endKeyframe.values, 0, timesArray,
                            startDimensions, endDimensions);

                    Arrays.sort(timesArray);
                    //noinspection FloatingPointEquality
                    float previousNumber = Float.NaN;
                    // NaN compares unequal to every float, so the first element is always kept.
                    // The write index never runs ahead of j, which lets the compaction reuse the
                    // same array.
                    int uniqueTimesCount = 0;

                    for (int j = 0; j < maxDimensions; j++) {
                        if (timesArray[j] != previousNumber) {
                            timesArray[uniqueTimesCount] = timesArray[j];
                            ++uniqueTimesCount;
                            previousNumber = timesArray[j];
                        }
                    }

                    float[] times = Arrays.copyOfRange(timesArray, 0, uniqueTimesCount);
                    startKeyframe = startKeyframe.resample(times);
                    endKeyframe = endKeyframe.resample(times);
                    keyframePair = new KeyframePair(startKeyframe, endKeyframe);
                }
            }

            pairs.set(i, keyframePair);
        }
    }

    /**
     * Stores the list with base index 0 and the given code, without any resampling.
     */
    public KeyframesProvider(List list, int type) {
        super(list, 0);

        this.type = type;
    }
}
