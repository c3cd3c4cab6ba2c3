/*
 * Long-press handler that empties the input field of one of three fragments, chosen by mode: 0 for
 * NumberStyleFragment, 1 for TextDecorationFragment, any other value for EmojiInputHelper.
 */
package app.fonts.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClearTextLongClickListener implements View.OnLongClickListener {
    public final Fragment fragment;
    public final int mode;

    public ClearTextLongClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {

        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if mode does not match the fragment's actual
                // type.
                NumberStyleFragment fontFragment1 = (NumberStyleFragment) this.fragment;

                fontFragment1.inputField.getText().clear();
                break;
            case 1:
                TextDecorationFragment numberFragment1 = (TextDecorationFragment) this.fragment;
                numberFragment1.inputField.getText().clear();
                break;
            default:
                EmojiInputHelper inputHelper = (EmojiInputHelper) this.fragment;
                inputHelper.inputField.getText().clear();
                break;
        }
        // Returning false reports the long click as not consumed.
        return false;
    }
}
