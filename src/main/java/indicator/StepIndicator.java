package indicator;

import android.content.Context;
import android.view.View;

/**
 * Points the user at the setup step to do next: while shown, its target view is marked
 * selected (its layout's selected state draws the highlight).
 */
public final class StepIndicator {
    public final Context context;
    public View target;
    public boolean shown;

    public StepIndicator(Context context) {
        this.context = context;
    }

    public final void show() {
        shown = true;
        if (target != null) {
            target.setSelected(true);
        }
    }

    public final void hide() {
        shown = false;
        if (target != null) {
            target.setSelected(false);
        }
    }
}
