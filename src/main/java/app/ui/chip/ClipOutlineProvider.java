/*
 * Supplies a view's outline, chosen by kind: 0 for a Chip, any other value for a CircleImageView
 * (the one-argument constructor uses 1). A chip takes its outline from its ChipState, or a fully
 * transparent outline when that state is null. A circle image uses BACKGROUND's outline when civ.t
 * is set, otherwise a rounded rectangle from civ.b.
 */
package app.ui.chip;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ClipOutlineProvider extends ViewOutlineProvider {

    public int kind = 0;
    public final @NonNull View view;

    public ClipOutlineProvider(@NonNull CircleImageView view) {
        this(1, view);
    }
    public ClipOutlineProvider(int kind,@NonNull View view) {
        this.kind=kind;
        this.view=view;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                // The cast needs kind 0 to be paired with a Chip; any other view throws
                // ClassCastException here.
                ChipState state = ((Chip) this.view).e;
                if (state != null) {
                    state.getOutline(outline);
                } else {
                    outline.setAlpha(0.0F);
                }
                break;
            default:
                CircleImageView civ = (CircleImageView) this.view;
                if (civ.t) {
                    BACKGROUND.getOutline(view, outline);
                } else {
                    Rect bounds = new Rect();
                    // roundOut expands civ.b outward to whole pixels; a bounds 100 pixels wide
                    // gives a radius of 50, which is a full circle when the bounds are square.
                    civ.b.roundOut(bounds);
                    outline.setRoundRect(bounds, (float) bounds.width() / 2.0F);
                }
        }


    }

}
