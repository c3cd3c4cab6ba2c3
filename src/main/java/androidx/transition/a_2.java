package androidx.transition;

import android.app.Dialog;

import app.reflect.MultiCallback;

import catalog.IconItem;

import iconpicker.IconPickerFragment;

/**
 * Chosen by kind: 9 an app picked in the icon tab's app list; the callback hands it to the row
 * that opened the list, and the list closes.
 */
public final class a_2 {
    public final int kind;
    public final Object target;
    public final Object callback;
    public final Object dialog;

    public a_2(Object target, Object callback, Object dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.dialog = dialog;
    }

    public final void select(int position) {
        switch (kind) {
            case 9:
                IconItem chosen = (IconItem) ((IconPickerFragment) target).allIcons.get(position);
                ((MultiCallback) callback).onAppChosen(chosen);
                ((Dialog) dialog).dismiss();
                break;
        }
    }
}
