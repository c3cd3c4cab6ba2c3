package app.binding;

import android.view.View;

/**
 * View binding of a layout with two bound children; kind 21 is the sticker title row (its strip of
 * images and its title).
 */
public final class ViewTriple {
    public final View root;
    public final View second;
    public final View third;
    public final int kind;

    public ViewTriple(View root, View second, View third, int kind) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
