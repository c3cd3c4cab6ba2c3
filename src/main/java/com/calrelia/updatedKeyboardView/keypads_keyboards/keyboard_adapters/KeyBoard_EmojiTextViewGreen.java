/*
 * A plain TextView subclass with only the layout-inflation constructor, so it can be declared in
 * XML; it adds no behaviour.
 */
package com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint({"WrongConstant", "ResourceType"})
 public  class KeyBoard_EmojiTextViewGreen extends TextView {
    public KeyBoard_EmojiTextViewGreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
