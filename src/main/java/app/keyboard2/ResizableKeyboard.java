/*
 * Keyboard whose reported height is fixed at construction and whose key rows are laid out again at
 * one even row height. The constructor derives rowHeight from the given height and mode, then
 * setKeyHeight resizes every key and moves each row to its new offset.
 */
package app.keyboard2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

import java.util.List;

import app.settings.AppConstants;

public final class ResizableKeyboard extends Keyboard {
    public int yOffset;
    public final int keyboardHeight;
    public final int rowHeight;

    public ResizableKeyboard(Context context, int xmlLayoutResId, int keyboardHeight, int mode) {
        super(context, xmlLayoutResId);
        this.keyboardHeight = keyboardHeight;
        int height;
        // Example: a height of 800 gives rows of 200, or 160 for the three listed language
        // indexes; any mode other than 0 always divides by four, and integer division drops the
        // remainder.
        if (mode == 0) {
            int languageIndex = AppConstants.currentLanguage;
            // These layouts have five rows instead of four.
            if (languageIndex == 21 || languageIndex == 35 || languageIndex == 42) {
                height = keyboardHeight / 5;
            } else {
                height = keyboardHeight / 4;
            }
        } else {
            height = keyboardHeight / 4;
        }
        this.rowHeight = height;
        getKeyHeight();
        getVerticalGap();
        setKeyHeight(this.rowHeight);
        getNearestKeys(0, 0);
    }

    @Override
    public final Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        return super.createKeyFromXml(res, parent, x, y, parser);
    }

    @Override
    public final int getHeight() {
        return this.keyboardHeight;
    }

    @Override
    public final int[] getNearestKeys(int x, int y) {
        List<Key> keys = getKeys();
        int i = 0;
        for (Key key : (Key[]) keys.toArray(new Key[keys.size()])) {
            if (key.isInside(x, y)) {
                return new int[]{i};
            }
            i++;
        }
        return new int[0];
    }

    @Override
    public final void setKeyHeight(int keyHeight) {
        int previousY = 0;
        for (Key key : getKeys()) {
            key.height = keyHeight;
            if (key.y != 0) {
                if (key.y - previousY > 0) {
                    this.yOffset += this.rowHeight;
                    previousY = key.y;
                }
                key.y = this.yOffset;
            }
        }
        super.setKeyHeight(keyHeight);
    }
}
