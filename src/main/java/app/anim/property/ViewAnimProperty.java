/*
 * Adapts one Float property to seven targets chosen by an int variant, so a single animator type
 * can drive view size, relative padding or the state of a progress drawable. get and set switch on
 * the variant. Variants 0 to 3 go through getViewValue and setViewValue, which switch again on the
 * same value. Variants 4 to 6 read or write fields on the drawable directly. The set paths for 5
 * and 6 recompute segment bounds from the stored animation fraction, then invalidate the owning
 * drawable so the new bounds are drawn.
 */
package app.anim.property;

import progress.IndeterminateDrawable;
import progress.ProgressDrawable;
import progress.ProgressSegment;
import progress.SegmentedDrawable;

import android.util.Property;
import android.view.View;

import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Float property whose target depends on the variant: 0-3 are a view's width, height,
 * start padding and end padding, 4-6 drive progress drawables.
 */
public final class ViewAnimProperty extends Property {
    /**
     * Selects the target in get and set, where any value matched by no case (including negatives)
     * takes the segmented-drawable branch; inside the view helpers any value above 2 reaches end
     * padding.
     */
    public final int variant;

    public ViewAnimProperty(String name, int variant) {
        // Declares Float as the value type, so animators on this property must supply Float
        // values; set casts the incoming object to Float.
        super(Float.class, name);
        this.variant = variant;
    }

    /**
     * Width and height come straight from the layout params, so MATCH_PARENT or WRAP_CONTENT
     * return as their negative constants, not a measured size; variant 3 and unmatched values fall
     * to end padding.
     */
    public final Float getViewValue(View view) {
        switch (this.variant) {
            case 0:
                return Float.valueOf((float) view.getLayoutParams().width);
            case 1:
                return Float.valueOf((float) view.getLayoutParams().height);
            case 2:
                WeakHashMap weakHashMap = ViewCompat.a;
                return Float.valueOf((float) view.getPaddingStart());
            default:
                WeakHashMap weakHashMap2 = ViewCompat.a;
                return Float.valueOf((float) view.getPaddingEnd());
        }
    }

    /**
     * Truncates the Float toward zero with intValue, so 12.9 becomes 12 pixels; size changes need
     * requestLayout because writing the params field alone does not relayout the view.
     */
    public final void setViewValue(View view, Float f) {
        int intValue;
        switch (this.variant) {
            case 0:
                view.getLayoutParams().width = f.intValue();
                view.requestLayout();
                return;
            case 1:
                view.getLayoutParams().height = f.intValue();
                view.requestLayout();
                return;
            case 2:
                intValue = f.intValue();
                int paddingTop = view.getPaddingTop();
                WeakHashMap weakHashMap = ViewCompat.a;
                // Replaces only the start side and keeps top, end and bottom as they are; relative
                // padding follows the layout direction in right-to-left layouts.
                view.setPaddingRelative(intValue, paddingTop, view.getPaddingEnd(), view.getPaddingBottom());
                return;
            default:
                // Reads the current start padding first so that only the end side changes.
                intValue = view.getPaddingStart();
                int paddingTop2 = view.getPaddingTop();
                int paddingEnd = f.intValue();
                WeakHashMap weakHashMap2 = ViewCompat.a;
                view.setPaddingRelative(intValue, paddingTop2, paddingEnd, view.getPaddingBottom());
                return;
        }
    }

    @Override
    public final Object get(Object obj) {
        switch (this.variant) {
            case 0:
                return getViewValue((View) obj);
            case 1:
                return getViewValue((View) obj);
            case 2:
                return getViewValue((View) obj);
            case 3:
                return getViewValue((View) obj);
            case 4:
                ProgressDrawable progressDrawable = (ProgressDrawable) obj;
                // Reads through the drawable's getter, while set writes the indicatorFraction
                // field directly.
                return progressDrawable.getIndicatorFraction();
            case 5:
                return Float.valueOf(((IndeterminateDrawable) obj).animationFraction);
            default:
                return Float.valueOf(((SegmentedDrawable) obj).animationFraction);
        }
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                setViewValue((View) obj, (Float) obj2);
                return;
            case 1:
                setViewValue((View) obj, (Float) obj2);
                return;
            case 2:
                setViewValue((View) obj, (Float) obj2);
                return;
            case 3:
                setViewValue((View) obj, (Float) obj2);
                return;
            case 4:
                ProgressDrawable progressDrawable = (ProgressDrawable) obj;
                float floatValue = ((Float) obj2).floatValue();
                // Skips invalidateSelf when the value is unchanged, so repeated frames with the
                // same fraction cause no redraw.
                if (progressDrawable.indicatorFraction != floatValue) {
                    progressDrawable.indicatorFraction = floatValue;
                    progressDrawable.invalidateSelf();
                    return;
                }
                return;
            case 5:
                // Three consecutive segments whose bounds follow the eased animation time.
                IndeterminateDrawable indeterminateDrawable = (IndeterminateDrawable) obj;
                indeterminateDrawable.animationFraction = ((Float) obj2).floatValue();
                // Scales the fraction by 333, drops the fraction with the int cast, then divides
                // by 667, so f runs from 0 to 333/667 ≈ 0.4993; e.g. fraction 0.5 gives 166.5,
                // then 166, then 166/667 ≈ 0.2489.
                float f = ((float) ((int) (indeterminateDrawable.animationFraction * 333.0f))) / 667;
                // Needs at least three segments; segment 0 always starts at 0, segment 2 always
                // ends at 1, and each inner boundary is shared, so the three segments tile the
                // track without gaps.
                ArrayList segments = indeterminateDrawable.segments;
                ((ProgressSegment) segments.get(0)).startFraction = 0.0f;
                ((ProgressSegment) segments.get(0)).endFraction = indeterminateDrawable.interpolator.getInterpolation(f);
                ((ProgressSegment) segments.get(1)).startFraction = ((ProgressSegment) segments.get(0)).endFraction;
                // Shifts the second boundary's input by 333/667, so it leads the first by that
                // amount and stays below 1 (666/667 at fraction 1) before interpolation.
                f = f + 0.49925038f;
                ((ProgressSegment) segments.get(1)).endFraction = indeterminateDrawable.interpolator.getInterpolation(f);
                ((ProgressSegment) segments.get(2)).startFraction = ((ProgressSegment) segments.get(1)).endFraction;
                ((ProgressSegment) segments.get(2)).endFraction = 1.0f;
                // Colors shift one segment outward and segment 0 takes the current palette color
                // only once the second boundary is below 1; until then the flag stays set and the
                // shift waits for a later frame.
                if (indeterminateDrawable.pendingColorUpdate && ((ProgressSegment) segments.get(1)).endFraction < 1.0f) {
                    ((ProgressSegment) segments.get(2)).color = ((ProgressSegment) segments.get(1)).color;
                    ((ProgressSegment) segments.get(1)).color = ((ProgressSegment) segments.get(0)).color;
                    ((ProgressSegment) segments.get(0)).color = indeterminateDrawable.spec.indicatorColors[indeterminateDrawable.colorIndex];
                    indeterminateDrawable.pendingColorUpdate = false;
                }
                // Invalidates the drawable held in the drawable field, not the object being
                // animated, so that drawable redraws with the new bounds.
                indeterminateDrawable.drawable.invalidateSelf();
                return;
            default:
                // Each segment bound has its own delay, duration and interpolator.
                SegmentedDrawable segmentedDrawable = (SegmentedDrawable) obj;
                segmentedDrawable.animationFraction = ((Float) obj2).floatValue();
                // Maps the fraction onto an 1800-step int timeline; each bound's local progress is
                // (playtime - delay) / duration, e.g. playtime 900, delay 300 and duration 1200
                // give 0.5 before interpolation.
                int playtime = (int) (segmentedDrawable.animationFraction * 1800.0f);
                int index = 0;
                while (true) {
                    ArrayList segmentList = segmentedDrawable.segments;
                    // delays, durations and interpolators are indexed at 2*index and 2*index+1, so
                    // they need two entries for every segment in the list.
                    if (index < segmentList.size()) {
                        ProgressSegment segment = (ProgressSegment) segmentList.get(index);
                        int[] delays = SegmentedDrawable.delays;
                        int[] durations = SegmentedDrawable.durations;
                        int startDelay = delays[index * 2];
                        // Progress is negative before the delay and above 1 after the duration;
                        // clamping after interpolation holds the bound at 0 or 1 outside its
                        // window.
                        segment.startFraction = MathUtils.clamp(segmentedDrawable.interpolators[index * 2].getInterpolation(((float) (playtime - startDelay)) / ((float) durations[index * 2])), 0.0f, 1.0f);
                        int endDelay = delays[(index * 2) + 1];
                        segment.endFraction = MathUtils.clamp(segmentedDrawable.interpolators[(index * 2) + 1].getInterpolation(((float) (playtime - endDelay)) / ((float) durations[(index * 2) + 1])), 0.0f, 1.0f);
                        index++;
                    } else {
                        // Unlike variant 5, gives every segment the same current palette color and
                        // applies it on the first frame that sees the flag.
                        if (segmentedDrawable.pendingColorUpdate) {
                            Iterator it = segmentList.iterator();
                            while (it.hasNext()) {
                                ((ProgressSegment) it.next()).color = segmentedDrawable.spec.indicatorColors[segmentedDrawable.colorIndex];
                            }
                            segmentedDrawable.pendingColorUpdate = false;
                        }
                        segmentedDrawable.drawable.invalidateSelf();
                        return;
                    }
                }
        }
    }
}
