package com.calrelia.themesManagmenet.manageDiy.fragments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import adapters.ThemeAdapter;

import diy.CustomDiySettings;

import ui.themes.KeyboardActionHandler;

/**
 * The DIY editor's preview keyboard. It types nothing; it draws each key with the chosen key
 * button (a drawable, or the downloaded bitmap), alpha, width and height offsets (-10..10) and
 * label colour, and behind them the background colour, which the editor's tabs set in the statics
 * below before redrawing it.
 */
public class DummyKeyboardView extends KeyboardView {
    public static int keyTextColor = -1;
    public static int buttonAlpha = 204;
    public static int buttonWidth;
    public static int buttonHeight;
    public static int keyBackgroundRes;
    public static Drawable keyBackgroundDrawable;
    /** A background colour picked in the secondary grid (-1: none since the last draw). */
    public static int selectedPosition = -1;

    public Drawable keyBackground;
    public Drawable altKeyBackground;
    public Drawable spaceKeyDrawable;
    public Drawable symbolKeyDrawable;
    public Drawable shiftKeyDrawable;
    public Drawable deleteKeyDrawable;
    public Drawable enterKeyDrawable;
    public Drawable globeKeyDrawable;
    public Drawable globeMainKeyDrawable;
    public Drawable checkOverDrawable;
    public Drawable popupBackground;
    public final Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DummyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryPaint.setTextAlign(Paint.Align.CENTER);
        primaryPaint.setTextSize(getResources().getDisplayMetrics().density * 18);
        setOnKeyboardActionListener(new KeyboardActionHandler(this));
    }

    /** Takes the statics the editor read from the prefs and redraws. */
    public void applySettings() {
        primaryPaint.setColor(keyTextColor);
        secondaryPaint.setColor(keyTextColor);
        invalidate();
    }

    /** The key button being previewed: the chosen drawable, else the downloaded bitmap, else the default key. */
    public Drawable keyButton() {
        if (keyBackgroundRes != 0) {
            return getContext().getDrawable(keyBackgroundRes);
        }
        return keyBackgroundDrawable != null ? keyBackgroundDrawable.mutate() : keyBackground;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        if (selectedPosition >= 0) {
            // A picked colour replaces a background picture, as a picked picture replaces the colour.
            CustomDiySettings.bgColor = ThemeAdapter.colors[selectedPosition];
            CustomDiySettings.customBackground = false;
            selectedPosition = -1;
        }
        // Without a background picture the keyboard shows its background colour.
        if (!CustomDiySettings.customBackground) {
            canvas.drawColor(CustomDiySettings.bgColor);
        }
        Drawable button = keyButton();
        // A larger offset makes the button fill more of its cell.
        int insetX = Math.max(0, 6 - buttonWidth / 2);
        int insetY = Math.max(0, 6 - buttonHeight / 2);
        for (Keyboard.Key key : keyboard.getKeys()) {
            int left = getPaddingLeft() + key.x + insetX;
            int top = getPaddingTop() + key.y + insetY;
            if (button != null) {
                button.setBounds(left, top, left + Math.max(1, key.width - 2 * insetX), top + Math.max(1, key.height - 2 * insetY));
                button.setAlpha(buttonAlpha);
                button.draw(canvas);
            }
            if (key.label != null) {
                canvas.drawText(key.label.toString(), getPaddingLeft() + key.x + key.width / 2f,
                        getPaddingTop() + key.y + key.height / 2f - (primaryPaint.descent() + primaryPaint.ascent()) / 2, primaryPaint);
            }
        }
    }
}
