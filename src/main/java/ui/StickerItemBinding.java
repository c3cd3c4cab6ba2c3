package ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import prefs.SharedPrefsData;

/**
 * Click handlers chosen by kind: 27 the settings' "set as default" dialog button, which opens the
 * system's input-method picker.
 */
public final class StickerItemBinding implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final SharedPrefsData prefs;

    public StickerItemBinding(int kind, Context context, SharedPrefsData prefs) {
        this.kind = kind;
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 27:
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                return;
            default:
                return;
        }
    }
}
