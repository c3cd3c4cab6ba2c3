/*
 * Mirrors typed text into NumberStyleFragment's static digits field and adapter; numberAdapter
 * must be set before the first edit, or these calls throw NullPointerException.
 */
package app.keypad;

import app.fonts.ui.NumberStyleFragment;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Android calls this after onTextChanged for the same edit, so digits ends each edit as
        // "0123456789" even though the adapter was given the typed text.
        NumberStyleFragment.digits = "0123456789";
        NumberStyleFragment.numberAdapter.notifyDataSetChanged();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Empty input is passed on as a single space, and only this branch refreshes the list at
        // once.
        if (charSequence.length() == 0) {
            NumberStyleFragment.digits = " ";
            NumberStyleFragment.numberAdapter.setName(NumberStyleFragment.digits, 1);
            NumberStyleFragment.numberAdapter.notifyDataSetChanged();
        } else if (charSequence.length() >= 1) {
            NumberStyleFragment.digits = charSequence.toString();
            NumberStyleFragment.numberAdapter.setName(NumberStyleFragment.digits, 1);
        }
    }
}
