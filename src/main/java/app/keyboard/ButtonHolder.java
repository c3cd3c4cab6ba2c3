/*
 * Keeps a grid cell's button in the view tag so that recycled cells skip findViewById.
 */
package app.keyboard;

import android.widget.Button;

public final class ButtonHolder {
    public Button button;
}
