/*
 * Writes a picked string into the holder's EditText: modes 0 and 2 insert it at the cursor, and
 * every other mode appends it at the end.
 */
package app.keypad;

import app.styles.FontSelectListener;

public final class InsertTextSink implements FontSelectListener {
    public final int mode;
    public final RadioModeListener holder;

    public InsertTextSink(RadioModeListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onSelect(String str) {
        int mode = this.mode;
        RadioModeListener radioModeListener = this.holder;
        switch (mode) {
            case 0:
                // getSelectionStart returns -1 when the field has no selection, so max clamps it
                // to 0 and the text goes at the start; with the cursor at 3 in "abcd", inserting
                // "x" gives "abcxd".
                radioModeListener.editText.getEditableText().insert(Math.max(radioModeListener.editText.getSelectionStart(), 0), str);
                return;
            case 2:
                radioModeListener.editText.getEditableText().insert(Math.max(radioModeListener.editText.getSelectionStart(), 0), str);
                return;
            case 1:
                radioModeListener.editText.append(str);
                return;
            case 3:
                radioModeListener.editText.append(str);
                return;
            case 4:
                radioModeListener.editText.append(str);
                return;
            case 5:
                radioModeListener.editText.append(str);
                return;
            default:
                radioModeListener.editText.append(str);
                return;
        }
    }
}
