/*
 * Listens to key events on a DummyKeyboardView preview. Its only behavior is switching the key
 * preview popup on for letter keys and off for others at each press; every other callback is
 * empty, so presses produce no input.
 */
package ui.themes;

import android.inputmethodservice.KeyboardView;

import com.calrelia.themesManagmenet.manageDiy.fragments.DummyKeyboardView;

public final class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    public final DummyKeyboardView keyboardView;

    public KeyboardActionHandler(DummyKeyboardView keyboardView){
     this.keyboardView = keyboardView;
    }


    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
    }

    @Override
    public final void onPress(int primaryCode) {
        // isLetter treats the key code as a code point, so negative codes return false.
        keyboardView.setPreviewEnabled(Character.isLetter(primaryCode));
    }

    @Override
    public final void onRelease(int primaryCode) {
    }

    @Override
    public final void onText(CharSequence text) {
    }

    @Override
    public final void swipeDown() {
    }

    @Override
    public final void swipeLeft() {
    }

    @Override
    public final void swipeRight() {
    }

    @Override
    public final void swipeUp() {
    }
}
