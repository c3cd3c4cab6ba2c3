/*
 * Receives a string picked from a list and appends it to the end of the holder's EditText,
 * whatever the cursor position.
 */
package app.keypad;

import app.styles.FontSelectListener;

public final class AppendTextSink implements FontSelectListener {
    public final int mode;
    public final RadioModeListener holder;

    public AppendTextSink(RadioModeListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onSelect(String str) {
        int mode = this.mode;
        RadioModeListener radioModeListener = this.holder;
        // The mode only picks a branch; every branch, including the default for values outside 0
        // to 4, appends the same way, so RadioModeListener's modes 0 to 5 all behave alike here.
        switch (mode) {
            case 0:
                radioModeListener.editText.append(str);
                return;
            case 1:
                radioModeListener.editText.append(str);
                return;
            case 2:
                radioModeListener.editText.append(str);
                return;
            case 3:
                radioModeListener.editText.append(str);
                return;
            case 4:
                radioModeListener.editText.append(str);
                return;
            default:
                radioModeListener.editText.append(str);
                return;
        }
    }
}
