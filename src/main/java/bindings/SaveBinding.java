package bindings;

import android.view.View;

/**
 * View binding of the story save screen: back icon, image preview and the save text.
 */
public final class SaveBinding {
    public final View rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int kind;

    public SaveBinding(View rootView, View firstView, View secondView, View thirdView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }
}
