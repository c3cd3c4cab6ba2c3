/*
 * Paints a custom soft keyboard on top of KeyboardView, shows key previews in a shared popup,
 * handles long presses and tracks single-finger swipes. onDraw lets the base class draw, then
 * overdraws every key with a semi-transparent background and either a tinted icon chosen by its
 * first key code or a text label, which FontRegistry can replace for listed language indexes.
 * While drawing, it records the position of each character key in keyXs/keyYs, and onTouchEvent's
 * ACTION_MOVE hit-tests against those arrays to append labels to typedText and store gesture Paths
 * in gestureTrails. Colours, language index, flags and the single preview PopupWindow/TextView
 * live in static AppConstants fields, and caps state comes from KeyboardIMEServices. initPopup has
 * to run before any preview or dismiss call, and onDraw has to run before touches and long
 * presses, because it fills keyList, allKeys and the position arrays.
 */
package com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views;

import com.calrelia.stylishkeyboard.R;
import fontconfig.FontRegistry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.settings.AppConstants;

import app.tasks.ActivityTaskRunnable;

/**
 * Keyboard view whose drawing, previews and gesture tracking depend heavily on static state shared
 * through AppConstants and KeyboardIMEServices, so several instances influence one another.
 */
@SuppressLint("WrongConstant")
public class MyKeyboardView extends KeyboardView {

    /**
     * Shared by all instances; each constructor builds a new Paint and stores it here, so the
     * settings of the most recently constructed view win.
     */
    public static Paint strokePaint;
    /**
     * Applied with setAlpha to every key background in onDraw; on the 0 to 255 alpha scale, 128
     * draws backgrounds at roughly half opacity.
     */
    public static int keyAlpha = 128;
    /**
     * Together with keyOffsetX, moves the top-left corner of each key background up and left while
     * the bottom-right corner stays at the key's edge; both start at 0, so backgrounds match the
     * key rectangle.
     */
    public static int keyOffsetY;
    public static int keyOffsetX;
    /**
     * Consulted by onDraw only when keyBackgroundResId is 0; if it is null as well,
     * kb_key_background is loaded instead.
     */
    public static BitmapDrawable defaultKeyBackground;
    /**
     * When non-null, initPopup puts it behind the preview label and uses the font colour for the
     * text; when null, it uses popupDrawable with opaque black text.
     */
    public static BitmapDrawable popupBackground;
    /**
     * When non-zero, onDraw loads a new drawable from this id for every key on every frame, so
     * each key's state and bounds land on their own instance.
     */
    public static int keyBackgroundResId = R.drawable.kb_key_background;

    public boolean smallScreenMode;
    /**
     * The chained assignment gives both flags the same starting value from
     * AppConstants.swipeEnable; updatePaints later recomputes smallScreenMode from the language
     * index, and touch handling changes swipeActive.
     */
    public boolean swipeActive = smallScreenMode = AppConstants.swipeEnable;

    /**
     * allKeys and keyList both get the current keyboard's key list at the start of each onDraw and
     * stay null until the first draw; onLongPress and onTouchEvent read them.
     */
    public List allKeys = null;
    public boolean keyPreviewShown;
    public List keyList = null;
    public final Context context;
    /**
     * The icon and key drawables below are loaded in the constructor and replaced as a group by
     * applyDrawables; onDraw selects one by the key's first code and tints it with the font
     * colour.
     */
    public Drawable backspaceDrawable;
    public Drawable enterKeyDrawable;
    public Drawable normalKeyDrawable;
    public Drawable pressedKeyDrawable;
    public Drawable popupDrawable;
    public Drawable shiftKeyDrawable;
    public Drawable actionKeyDrawable;
    public Drawable spaceKeyDrawable;
    public Drawable emojiKeyDrawable;
    public Drawable languageKeyDrawable;
    public Drawable settingsKeyDrawable;
    public Drawable returnKeyDrawable;
    /**
     * Recent swipe segments, one Path per ACTION_MOVE event; onTouchEvent removes the oldest entry
     * when the list already has more than 15, so it holds at most 16 Paths, and a single-finger
     * ACTION_UP clears it.
     */
    public final ArrayList gestureTrails = new ArrayList<>();

    /**
     * Bounding box of the latest swipe segment, from the previous touch point to the current one,
     * widened by any historical points batched in the move event.
     */
    public final RectF gestureBounds = new RectF();

    /**
     * Field initializers, including the final paints and the null position arrays, run before this
     * body, so updatePaints can use the paints, and the arrays assigned below are not overwritten
     * afterwards.
     */
    public MyKeyboardView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        new Paint();
        context = paramContext;
        // Sets text paints, smallScreenMode and keyWidth from the current language, screen size
        // and density before anything is drawn.
        updatePaints();
        strokePaint = new Paint(1);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeMiter(50.0f);

        int selectedColor = AppConstants.backgroundColor;
        // A value of -1 is read as "no colour chosen" and selects the fallback opaque blue;
        // because -1 is also opaque white as an ARGB int, white cannot be chosen as the stroke
        // colour.
        if (selectedColor != -1) {
            strokePaint.setColor(selectedColor);
        } else {
            strokePaint.setColor(0xFF226CE0);
        }

        // onDraw writes one slot per character key on every draw, so the keyboard may have at most
        // 126 keys that pass isCharKey and get past the icon checks; touch hit-testing reads the
        // same slots.
        keyXs = new int[120 + 6];
        keyYs = new int[120 + 6];
        normalKeyDrawable = ContextCompat.getDrawable(context, R.drawable.kb_key_normal);
        pressedKeyDrawable = ContextCompat.getDrawable(context, R.drawable.kb_key_pressed);
        popupDrawable = ContextCompat.getDrawable(context, R.drawable.kb_icon_close);
        actionKeyDrawable = ContextCompat.getDrawable(context, R.drawable.kb_icon_caps_lock);
        ContextCompat.getDrawable(context, R.drawable.kb_key_unused);
        spaceKeyDrawable = ContextCompat.getDrawable(context, R.drawable.kb_icon_theme);
        backspaceDrawable = ContextCompat.getDrawable(context, R.drawable.kb_icon_delete);
        enterKeyDrawable = ContextCompat.getDrawable(context, R.drawable.kb_icon_globe);
        emojiKeyDrawable = ContextCompat.getDrawable(context, R.drawable.kb_icon_number);
        languageKeyDrawable = ContextCompat.getDrawable(context, R.drawable.kb_icon_symbol);
        settingsKeyDrawable = ContextCompat.getDrawable(context, R.drawable.kb_icon_enter);
        returnKeyDrawable = ContextCompat.getDrawable(context, R.drawable.kb_icon_space);
        // Runs last because, when popupBackground is null, it puts the popupDrawable loaded just
        // above behind the preview label.
        initPopup();
    }

    /**
     * True for a fixed set of language indexes; onLongPress uses it to decide whether a 33-key
     * layout handles popup characters at all.
     */
    public static boolean hasSmallChar2() {
        int lang = AppConstants.currentLanguage;
        return lang == 0 || lang == 1 || lang == 2 || lang == 5 || lang == 6 || lang == 7 ||
                lang == 9 || lang == 11 || lang == 13 || lang == 15 || lang == 18 || lang == 19 ||
                lang == 20 || lang == 22 || lang == 24 || lang == 25 || lang == 28 || lang == 29 ||
                lang == 30 || lang == 33 || lang == 34 || lang == 36 || lang == 41 || lang == 42 ||
                lang == 43 || lang == 45;
    }

    /**
     * True for a separate set of language indexes; onLongPress uses it for layouts other than the
     * 33-key one to decide between handling popup characters and sending the key code directly.
     */
    public static boolean hasLongChars() {
        int lang = AppConstants.currentLanguage;
        return lang == 3 || lang == 8 || lang == 10 || lang == 12 || lang == 26 || lang == 27 ||
                lang == 31 || lang == 35 || lang == 38;
    }

    /**
     * A key counts as a character key unless its first code is in the exclusion list; only such
     * keys get slots in keyXs/keyYs and are hit-tested during swipes. The key must have at least
     * one code, or indexing codes[0] throws.
     */
    public static boolean isCharKey(Keyboard.Key key) {
        int code = key.codes[0];
        return !(code == -2830 ||
                code == -9789020 ||
                code == -978902 ||
                code == -2831 ||
                code == -5000 ||
                code == -6002 ||
                code == -6003 ||
                code == -1762 ||
                code == -1763 ||
                code == -1764 ||
                code == -1765 ||
                code == 978907 ||
                code == -97890 ||
                code == -9789001 ||
                code == -972550 ||
                code == -978903 ||
                code == -99255 ||
                code == -97255 ||
                code == -978901);
    }


    /**
     * Any exception is swallowed, which covers a popup window that initPopup has not created yet.
     * The keys are invalidated in every case, so the keyboard repaints after a preview is hidden.
     */
    public final void dismissPopup() {
        try {
            if (AppConstants.popupWindow.isShowing()) {
                AppConstants.popupWindow.dismiss();
            }
        } catch (Exception ex) {
        }
        invalidateAllKeys();
    }

    /**
     * Left inset in pixels for the shift, caps and backspace icons in onDraw; updatePaints sets it
     * to 10 dp on large extended layouts.
     */
    public int keyWidth = 0;

    /**
     * Sets both text paints, smallScreenMode and keyWidth, then requests a redraw; it runs from
     * the constructor and again when the comma long press toggles AppConstants.keyboardShown.
     */
    public final void updatePaints() {
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // On the standard density buckets keyWidth goes back to 0 first, while other densities
        // keep the earlier value unless the size check below sets it.
        if ((densityDpi == 120 || densityDpi == 160 || densityDpi == 240 || densityDpi == 320 || densityDpi == 480 || densityDpi == 640)){
            keyWidth = 0;
        }

        keyTextPaint.setTextAlign(Paint.Align.CENTER);
        keyTextPaint.setTextSize(getResources().getDimension(R.dimen.kb_key_text_size));
        keyTextPaint.setAntiAlias(true);
        // The field's value is passed straight to setColor, so it is treated as an ARGB colour.
        keyTextPaint.setColor(selectedFontIndex);
        keyTextPaint.setStrokeWidth(1.0F);
        keyTextPaint.setStyle(Paint.Style.FILL);
        keyLabelPaint.setTextAlign(Paint.Align.CENTER);
        keyLabelPaint.setColor(selectedFontIndex);
        keyLabelPaint.setStyle(Paint.Style.FILL);
        keyLabelPaint.setAntiAlias(true);
        int lang = AppConstants.currentLanguage;

        // Only language indexes 0, 1 and 2 keep swipe mode; every other language turns it off and
        // also clears AppConstants.autoCorrect.
        if (lang == 0 || lang == 1 || lang == 2) {
            smallScreenMode = AppConstants.swipeEnable;
        } else {
            AppConstants.autoCorrect = false;
            smallScreenMode = false;
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Both dimensions must pass and the layout must be extended; for example, a 1080 by 2340
        // display qualifies and gets a 10 dp inset, while a 720 by 1600 display does not.
        if (width > 1000 && height > 1900 && AppConstants.isExtendedLayout()) {
            keyWidth = AppConstants.dpToPx(10, getContext());
        }

        // Sets both paints to bold; the second configuration block below repeats the earlier
        // settings, and the same language rule for smallScreenMode is applied again without
        // touching autoCorrect.
        keyTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        keyLabelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        keyTextPaint.setTextAlign(Paint.Align.CENTER);
        keyTextPaint.setTextSize(getResources().getDimension(R.dimen.kb_key_text_size) + 0);
        keyTextPaint.setAntiAlias(true);
        keyTextPaint.setAntiAlias(true);
        keyTextPaint.setColor(selectedFontIndex);
        keyTextPaint.setStrokeWidth(1.0F);
        keyTextPaint.setStyle(Paint.Style.FILL);
        keyLabelPaint.setTextAlign(Paint.Align.CENTER);
        keyLabelPaint.setColor(selectedFontIndex);
        keyLabelPaint.setStyle(Paint.Style.FILL);
        keyLabelPaint.setAntiAlias(true);
        int lang2 = AppConstants.currentLanguage;
        if (lang2 == 0 || lang2 == 1 || lang2 == 2) {
            smallScreenMode = AppConstants.swipeEnable;
        } else {
            smallScreenMode = false;
        }

        // Requests a redraw so the new paint settings and inset take effect.
        invalidate();
    }

    /**
     * Snapshot of AppConstants.selectedFontIndex, taken when the view is created and refreshed by
     * applyDrawables; used as the label and text colour.
     */
    public int selectedFontIndex = AppConstants.selectedFontIndex;

    /**
     * The argument order does not match the field order: the 3rd argument becomes the space
     * drawable, the 4th shift, the 5th action, the 6th backspace, the 7th enter, the 8th popup,
     * then emoji, language, settings and return. Callers have to pass them in exactly this order.
     */
    public final void applyDrawables(Drawable fontSolid1, Drawable fontSolid2, Drawable fontSolid3, Drawable iconDarkRegularVariant, Drawable separator, Drawable iconDarkRegularVariant1, Drawable fontSolid4, Drawable fontSolid5, Drawable fontSolid6, Drawable fontSolid7, Drawable fontSolid8, Drawable fontSolid9) {
        normalKeyDrawable = fontSolid1;
        pressedKeyDrawable = fontSolid2;
        backspaceDrawable = iconDarkRegularVariant1;
        enterKeyDrawable = fontSolid4;
        shiftKeyDrawable = iconDarkRegularVariant;
        actionKeyDrawable = separator;
        spaceKeyDrawable = fontSolid3;
        emojiKeyDrawable = fontSolid6;
        languageKeyDrawable = fontSolid7;
        settingsKeyDrawable = fontSolid8;
        returnKeyDrawable = fontSolid9;
        selectedFontIndex = AppConstants.selectedFontIndex;
        popupDrawable = fontSolid5;
        // Label and text colours are refreshed together with the drawables, so a theme change that
        // reaches AppConstants first shows up in both.
        keyLabelPaint.setColor(selectedFontIndex);
        keyTextPaint.setColor(selectedFontIndex);
        // Rebuilds the preview styling, because popupDrawable may have just changed, before the
        // view is redrawn.
        initPopup();
        invalidate();
    }

    /**
     * The PopupWindow and its TextView are created only once and stored statically in
     * AppConstants, so all views share a single preview; later calls only restyle it. The string
     * is the standard value of Context.LAYOUT_INFLATER_SERVICE.
     */
    public final void initPopup() {
        Object systemService = this.context.getSystemService("layout_inflater");
        LayoutInflater layoutInflater = (LayoutInflater) systemService;
        if (AppConstants.popupWindow == null) {

            AppConstants.popupWindow = new PopupWindow(this.context);
        }

        if (AppConstants.popupLabel == null) {
            AppConstants.popupLabel = (TextView) layoutInflater.inflate(R.layout.keyboard_key_preview, null, false);
        }

        Drawable drawable = popupBackground;
        if (drawable != null) {
            AppConstants.popupLabel.setTextColor(AppConstants.selectedFontIndex);
            AppConstants.popupLabel.setBackground(drawable);
        } else {
            AppConstants.popupLabel.setBackground(popupDrawable);
            // -16777216 is 0xFF000000, opaque black.
            AppConstants.popupLabel.setTextColor(-16777216);
        }

        // Adds 13 px of top padding only, which pushes the preview text downward inside its
        // bubble.
        AppConstants.popupLabel.setPadding(0, 13, 0, 0);
        PopupWindow popupWindow = AppConstants.popupWindow;
        popupWindow.setContentView(AppConstants.popupLabel);
        AppConstants.popupWindow.setBackgroundDrawable(null);
        // The popup does not take touches, and it has no window background of its own, so only the
        // label's background is visible.
        AppConstants.popupWindow.setTouchable(false);
        AppConstants.popupWindow.setAnimationStyle(R.style.KeyPreviewAnimation);
    }

    public int windowOffsetY;
    public int[] windowLocation = null;

    /**
     * Sizes the preview from the key and the label, centres it above the key and converts the
     * result to window coordinates. Example: a key at x 100 with width 96 and height 150, with
     * label width 60 and no padding, called with 20 and 25, gives a popup 121 wide and 170 high at
     * x 88 (100 minus 25/2, using integer division) and y equal to key.y minus 170.
     */
    public final void positionPreview(TextView keyPopup, Keyboard.Key key, int extraHeight, int extraWidth) {
        if (key != null) {
            // Two specs of size 0 in mode 0, which is UNSPECIFIED, let the label report its
            // natural size.
            keyPopup.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            int previewTextWidth = keyPopup.getMeasuredWidth();
            int width = key.width + keyPopup.getPaddingLeft() + keyPopup.getPaddingRight();
            int popupWidth = Math.max(previewTextWidth, width) + extraWidth;
            int popupHeight = key.height + extraHeight;
            int x = key.x - ((popupWidth - key.width) / 2);
            int y = key.y - popupHeight;
            // Window and screen positions are read on the first call and cached, so if the view
            // moves afterwards the preview is still placed from the old position.
            if (this.windowLocation == null) {
                this.windowLocation = new int[2];
                this.getLocationInWindow(this.windowLocation);
                int[] screenLocation = new int[2];
                this.getLocationOnScreen(screenLocation);
                // Screen top of the view; adding it to y tells whether the preview would start
                // above the top edge of the screen.
                this.windowOffsetY = screenLocation[1];
            }

            int[] location = this.windowLocation;
            x += location[0];
            y += location[1];
            // Preview would leave the screen at the top: show it beside the key instead
            if (y + this.windowOffsetY < 0) {
                // Keys in the left half shift the preview right, others shift it left, by two and
                // a half key widths (240 px for a 96 px key); adding popupHeight back lowers it to
                // the key's own row.
                if (key.x + key.width <= this.getWidth() / 2) {
                    x += (int) ((double) key.width * 2.5D);
                } else {
                    x -= (int) ((double) key.width * 2.5D);
                }
                y += popupHeight;
            }

            AppConstants.popupLabel.setTypeface(Typeface.DEFAULT);
            // An already showing preview is moved with update, 5 px left and 20 px up, while a new
            // one is shown 18 px up with no horizontal offset, so repeated previews land 2 px
            // higher than the first.
            if (AppConstants.popupWindow.isShowing()) {
                AppConstants.popupWindow.update(x - 5, y - 20, popupWidth, popupHeight);
            } else {
                AppConstants.popupWindow.setWidth(popupWidth);
                AppConstants.popupWindow.setHeight(popupHeight);
                // Gravity 0 means x and y are measured from the top-left of the window.
                AppConstants.popupWindow.showAtLocation(this, 0, x, y - 18);
            }
        }

    }

    /**
     * Shows a single character in the shared preview; listed language indexes use the default
     * typeface (null) and the rest use bold. Portrait adds 20 px height and 25 px width; landscape
     * adds 40 and 15.
     */
    public final void showCharPreview(Keyboard.Key key, char primaryCode) {
        TextView previewLabel = AppConstants.popupLabel;
        String text = "" + primaryCode;
        previewLabel.setText(text);
        int lang = AppConstants.currentLanguage;
        if (lang == 0 || lang == 1 || lang == 2 || lang == 5 || lang == 6 || lang == 7 || lang == 8 || lang == 9 || lang == 10 || lang == 11 || lang == 12 || lang == 18 || lang == 19 || lang == 20 || lang == 24 || lang == 25 || lang == 26 || lang == 28 || lang == 29 || lang == 30 || lang == 33 || lang == 34 || lang == 35 || lang == 36 || lang == 42 || lang == 47 || lang == 48) {
            previewLabel = AppConstants.popupLabel;
            previewLabel.setTypeface(null);
        } else {
            previewLabel = AppConstants.popupLabel;
            previewLabel.setTypeface(Typeface.DEFAULT_BOLD);
        }

        Resources resources = this.getResources();
        if ((resources.getConfiguration()).orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.positionPreview(AppConstants.popupLabel, key, 20, 25);
        } else {
            this.positionPreview(AppConstants.popupLabel, key, 40, 15);
        }
    }

    /**
     * Shows the key's label, which must be non-null: upper case on an extended layout with caps
     * on, lower case on an extended layout with caps off, and unchanged otherwise. Portrait adds
     * 20 px height and 15 px width; landscape adds 40 and 10.
     */
    public final void showLabelPreview(Keyboard.Key key) {
        TextView previewLabel;
        if (AppConstants.isExtendedLayout() && KeyboardIMEServices.isCapsOn) {
            previewLabel = AppConstants.popupLabel;
            previewLabel.setText(key.label.toString().toUpperCase());
        } else if (!AppConstants.isExtendedLayout() || KeyboardIMEServices.isCapsOn) {
            previewLabel = AppConstants.popupLabel;
            previewLabel.setText(key.label.toString());
        } else {
            previewLabel = AppConstants.popupLabel;
            previewLabel.setText(key.label.toString().toLowerCase());
        }

        int lang = AppConstants.currentLanguage;
        if (lang == 0 || lang == 1 || lang == 2 || lang == 5 || lang == 6 || lang == 7 || lang == 8 || lang == 9 || lang == 10 || lang == 11 || lang == 12 || lang == 18 || lang == 19 || lang == 20 || lang == 24 || lang == 25 || lang == 26 || lang == 28 || lang == 29 || lang == 30 || lang == 33 || lang == 34 || lang == 35 || lang == 36 || lang == 42 || lang == 47 || lang == 48) {
            previewLabel = AppConstants.popupLabel;
            previewLabel.setTypeface(null);
        } else {
            previewLabel = AppConstants.popupLabel;
            previewLabel.setTypeface(Typeface.DEFAULT_BOLD);
        }

        Resources resources = this.getResources();
        if ((resources.getConfiguration()).orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.positionPreview(AppConstants.popupLabel, key, 20, 15);
        } else {
            this.positionPreview(AppConstants.popupLabel, key, 40, 10);
        }
    }

    /**
     * Labels collected along the current swipe; onLongPress reads its length, and a single-finger
     * ACTION_UP after a swipe resets it to empty.
     */
    public String typedText = new String();
    /**
     * Size of the last character key drawn; hit-testing uses these two values for every key, so it
     * assumes character keys share one size.
     */
    public int lastKeyWidth = 0;
    public int lastKeyHeight = 0;
    /**
     * Start point of the next swipe segment: set on ACTION_DOWN, then moved to the current point
     * after each processed move.
     */
    public float downX;
    public float downY;
    public int[] keyXs = null;
    public int[] keyYs = null;
    public int pointerCount;

    /**
     * Path of the most recent swipe segment; null until the first swipe move, which is why its
     * reset in ACTION_UP is wrapped in a try.
     */
    public Path gesturePath;
    public final Paint keyTextPaint = new Paint();
    public final Paint keyLabelPaint = new Paint();

    /**
     * The base class draws first, and this method paints over each key. Icon keys are drawn with
     * their icon; label keys get text and have their position recorded. Another draw is scheduled
     * at the end, so the view redraws continuously.
     */
    @Override
    public final void onDraw(Canvas canvas1) {
        // getKeyboard must return a keyboard here; the key lists for touch and long-press handling
        // are taken from it on every frame.
        Keyboard keyboard = this.getKeyboard();
        super.onDraw(canvas1);
        keyList = keyboard.getKeys();
        allKeys = keyboard.getKeys();

        Iterator keyIterator = keyboard.getKeys().iterator();
        int m = 0;

        while (true) {
            while (keyIterator.hasNext()) {
                Keyboard.Key key = (Keyboard.Key) keyIterator.next();
                // The inset scales with screen width: 4 px at 1080 px wide, and 2 px at 720 px
                // wide (2880/1080 truncates to 2).
                int inset = this.getResources().getDisplayMetrics().widthPixels * 4 / 1080;
                Drawable font3 = normalKeyDrawable;
                int far = key.x;
                int xpos = key.y;
                font3.setBounds(far + inset, xpos + inset, far + key.width - inset, xpos + key.height - inset);
                font3 = pressedKeyDrawable;
                far = key.x;
                xpos = key.y;
                font3.setBounds(far + inset, xpos + inset, far + key.width - inset, xpos + key.height - inset);
                font3 = normalKeyDrawable;
                far = key.x;
                xpos = key.y;
                // These setBounds calls replace the inset bounds set just above, so the normal and
                // pressed drawables end up covering the full key rectangle.
                font3.setBounds(far, xpos, key.width + far, key.height + xpos);
                font3 = pressedKeyDrawable;
                far = key.x;
                xpos = key.y;
                font3.setBounds(far, xpos, key.width + far, key.height + xpos);
                int keyBgIndex = keyBackgroundResId;
                Drawable bgDrawable;
                // The background comes from keyBackgroundResId if it is set, otherwise from
                // defaultKeyBackground, and finally from kb_key_background if both of those give
                // null.
                if (keyBgIndex != 0) {
                    bgDrawable = ContextCompat.getDrawable(this.context, keyBgIndex);
                } else {
                    bgDrawable = defaultKeyBackground;
                }

                Drawable def = bgDrawable;
                if (bgDrawable == null) {
                    def = ContextCompat.getDrawable(this.context, R.drawable.kb_key_background);
                }

                int[] stateArray = key.getCurrentDrawableState();
                int keyCode = key.codes[0];
                Drawable bgDrawable1;
                Drawable chosen;
                // Keys whose first code is 0 do not get the pressed or normal state, so they draw
                // in the drawable's current state.
                if (keyCode != 0) {
                    def.setState(stateArray);
                }

                def.setAlpha(keyAlpha);

                // With both offsets at 0 the background covers the key exactly; positive offsets
                // stretch it up and left.
                def.setBounds(key.x - keyOffsetX, key.y - keyOffsetY, key.x + key.width, key.y + key.height);
                def.draw(canvas1);
                keyCode = key.codes[0];
                // The first code chooses an icon: -978903 caps lock, -2264 and -5 backspace, -2258
                // return, -2255 language, -2253 emoji, -2251 settings, -1 shift, 32 space, -4
                // enter. Any other code falls through to label drawing and position recording.
                if (keyCode != -978903) {
                    if (keyCode != -2264) {
                        if (keyCode != -2258) {
                            if (keyCode != -2255) {
                                if (keyCode != -2253) {
                                    if (keyCode != -2251) {
                                        if (keyCode != -1) {
                                            if (keyCode != 32) {
                                                if (keyCode != -5) {
                                                    if (keyCode != -4) {
                                                        if (this.keyList.size() == 33) {
                                                            hasSmallChar2();
                                                        }

                                                        // Keys without a label draw no text, but they can
                                                        // still be recorded as character keys below.
                                                        if (key.label != null) {
                                                            int langIndex = AppConstants.currentLanguage;
                                                            String labelText;
                                                            int textSize;
                                                            // Languages outside this list draw key.label with
                                                            // the label paint. Languages in the list look the
                                                            // character up in FontRegistry first.
                                                            if (langIndex != 0 && langIndex != 1 && langIndex != 2 && langIndex != 5 && langIndex != 6 && langIndex != 7 && langIndex != 8 && langIndex != 9 && langIndex != 10 && langIndex != 11 && langIndex != 12 && langIndex != 18 && langIndex != 19 && langIndex != 20 && langIndex != 24 && langIndex != 25 && langIndex != 26 && langIndex != 28 && langIndex != 29 && langIndex != 30 && langIndex != 33 && langIndex != 34 && langIndex != 35 && langIndex != 36 && langIndex != 42 && langIndex != 47 && langIndex != 48) {
                                                                Log.i("iaminslng", "else MyKeyboardView isdrawText = ");
                                                                Paint labelPaint = this.keyLabelPaint;
                                                                labelText = key.label.toString();
                                                                // "?123" uses the small size, "sym" the symbol size,
                                                                // and everything else the normal label size; when
                                                                // AppConstants.busy is set, the size becomes the
                                                                // label size minus 3 dp plus 0.5, which is 8.75 px
                                                                // at density 2.75.
                                                                textSize = labelText.equals("?123") ? (int) this.getResources().getDimension(R.dimen.kb_label_size_small) : (labelText.equals("sym") ? (int) this.getResources().getDimension(R.dimen.kb_label_size_symbol) : (int) this.getResources().getDimension(R.dimen.kb_label_size));
                                                                labelPaint.setTextSize((float) textSize);
                                                                if (AppConstants.busy) {
                                                                    labelPaint.setTextSize((int) this.getResources().getDimension(R.dimen.kb_label_size) - (3.0F * this.getResources().getDisplayMetrics().density + 0.5F));
                                                                }

                                                                labelPaint.setTypeface(Typeface.DEFAULT);
                                                                // The label is drawn in upper case only when haptic
                                                                // feedback is on, the layout is extended and the
                                                                // busy flag is off.
                                                                if (AppConstants.hapticFeedback && AppConstants.isExtendedLayout()) {
                                                                    if (!AppConstants.busy) {
                                                                        labelText = key.label.toString().toUpperCase();
                                                                    } else {
                                                                        labelText = key.label.toString();
                                                                    }
                                                                } else {
                                                                    labelText = key.label.toString();
                                                                    if (AppConstants.busy) {
                                                                        labelText = key.label.toString();
                                                                    }
                                                                }
                                                            } else {
                                                                // FontRegistry.selectedIndex is clamped to 0 or 1
                                                                // before indexing (5 becomes 1 and -3 becomes 0),
                                                                // and getLetter receives the key's first code and
                                                                // the current shift state.
                                                                CharSequence charSequence = FontRegistry.fonts[Math.max(Math.min(FontRegistry.selectedIndex, 1), 0)].getLetter(key.codes[0], this.isShifted());
                                                                keyLabelPaint.setColor(AppConstants.selectedFontIndex);
                                                                // Unlike the other branch, "?123" gets the normal
                                                                // label size here.
                                                                textSize = key.label.toString().equals("?123") ? (int) this.getResources().getDimension(R.dimen.kb_label_size) : (key.label.toString().equals("sym") ? (int) this.getResources().getDimension(R.dimen.kb_label_size_symbol) : (int) this.getResources().getDimension(R.dimen.kb_label_size));
                                                                this.keyLabelPaint.setTextSize((float) textSize);
                                                                if (AppConstants.busy) {
                                                                    this.keyLabelPaint.setTextSize((int) this.getResources().getDimension(R.dimen.kb_label_size) - (3.0F * this.getResources().getDisplayMetrics().density + 0.5F));
                                                                }

                                                                if (AppConstants.hapticFeedback && AppConstants.isExtendedLayout()) {
                                                                    if (!AppConstants.busy) {
                                                                        labelText = key.label.toString().toUpperCase();
                                                                    } else {
                                                                        labelText = key.label.toString();
                                                                    }
                                                                } else {
                                                                    // Outside the extended uppercase case, the label is
                                                                    // lower-cased unless busy is set.
                                                                    labelText = key.label.toString().toLowerCase();
                                                                    if (AppConstants.busy) {
                                                                        labelText = key.label.toString();
                                                                    }
                                                                }

                                                                // The FontRegistry letter replaces the cased label
                                                                // whenever getLetter returns non-null.
                                                                labelText = charSequence == null ? labelText : charSequence.toString();
                                                            }

                                                            far = key.x;
                                                            xpos = key.width / 2;
                                                            int y = key.y;
                                                            int halfHeight = key.height / 2;
                                                            int textOffset = (int) this.getResources().getDimension(R.dimen.kb_label_offset);
                                                            // The label paint is centre-aligned, so the text is
                                                            // centred on the key's middle x, with its baseline
                                                            // at the key's middle y plus the kb_label_offset
                                                            // dimension.
                                                            canvas1.drawText(labelText, (float) (far + xpos), (float) (y + halfHeight + textOffset), keyLabelPaint);
                                                        }

                                                        // m counts only character keys drawn as labels, so
                                                        // slot m matches the keyIndex that onTouchEvent
                                                        // reaches for the same key, since it skips the same
                                                        // icon codes and uses the same isCharKey filter.
                                                        if (isCharKey(key)) {
                                                            this.keyXs[m] = key.x;
                                                            this.keyYs[m] = key.y;
                                                            this.lastKeyHeight = key.height;
                                                            this.lastKeyWidth = key.width;
                                                            ++m;
                                                        }
                                                        // Label keys have no icon, so the shared icon draw
                                                        // at the end of the loop is skipped.
                                                        continue;
                                                    } else {
                                                        // SRC_IN keeps the icon's alpha shape and replaces
                                                        // its colours with the font colour; every icon
                                                        // branch below tints the same way.
                                                        this.enterKeyDrawable.setColorFilter(new PorterDuffColorFilter(AppConstants.selectedFontIndex, PorterDuff.Mode.SRC_IN));
                                                        bgDrawable1 = this.enterKeyDrawable;
                                                        far = key.x;
                                                        xpos = key.y;
                                                        bgDrawable1.setBounds(far, xpos, key.width + far, key.height + xpos);
                                                        chosen = this.enterKeyDrawable;
                                                    }
                                                } else {
                                                    this.backspaceDrawable.setColorFilter(new PorterDuffColorFilter(AppConstants.selectedFontIndex, PorterDuff.Mode.SRC_IN));
                                                    bgDrawable1 = this.backspaceDrawable;
                                                    far = key.x + this.keyWidth;
                                                    xpos = key.y;
                                                    // The backspace, shift and caps icons start keyWidth
                                                    // pixels to the right of the key's left edge and end
                                                    // at its right edge, so they narrow when the
                                                    // large-screen inset is active.
                                                    bgDrawable1.setBounds(far, xpos, key.x + key.width, key.height + xpos);
                                                    chosen = this.backspaceDrawable;
                                                }
                                            } else {
                                                spaceKeyDrawable.setColorFilter(new PorterDuffColorFilter(AppConstants.selectedFontIndex, PorterDuff.Mode.SRC_IN));
                                                bgDrawable1 = spaceKeyDrawable;
                                                far = key.x;
                                                xpos = key.y;
                                                bgDrawable1.setBounds(far, xpos, key.width + far, key.height + xpos);
                                                chosen = spaceKeyDrawable;
                                            }
                                        } else if (!KeyboardIMEServices.isCapsOn) {
                                            shiftKeyDrawable.setColorFilter(new PorterDuffColorFilter(AppConstants.selectedFontIndex, PorterDuff.Mode.SRC_IN));
                                            bgDrawable1 = shiftKeyDrawable;
                                            far = key.x + this.keyWidth;
                                            xpos = key.y;
                                            bgDrawable1.setBounds(far, xpos, key.x + key.width, key.height + xpos);
                                            chosen = shiftKeyDrawable;
                                        } else {
                                            // With caps on, a new shift-on icon is loaded into
                                            // actionKeyDrawable on every draw, replacing whatever
                                            // applyDrawables put there.
                                            actionKeyDrawable = ContextCompat.getDrawable(this.context, R.drawable.kb_icon_shift_on);
                                            actionKeyDrawable.setColorFilter(new PorterDuffColorFilter(AppConstants.selectedFontIndex, PorterDuff.Mode.SRC_IN));
                                            bgDrawable1 = actionKeyDrawable;
                                            far = key.x + this.keyWidth;
                                            xpos = key.y;
                                            bgDrawable1.setBounds(far, xpos, key.x + key.width, key.height + xpos);
                                            chosen = actionKeyDrawable;
                                        }
                                    } else {
                                        this.settingsKeyDrawable.setColorFilter(new PorterDuffColorFilter(AppConstants.selectedFontIndex, PorterDuff.Mode.SRC_IN));
                                        chosen = this.settingsKeyDrawable;
                                        chosen.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                        chosen = this.settingsKeyDrawable;
                                    }
                                } else {
                                    this.emojiKeyDrawable.setColorFilter(new PorterDuffColorFilter(AppConstants.selectedFontIndex, PorterDuff.Mode.SRC_IN));
                                    chosen = this.emojiKeyDrawable;
                                    chosen.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                    chosen = this.emojiKeyDrawable;
                                }
                            } else {
                                this.languageKeyDrawable.setColorFilter(new PorterDuffColorFilter(AppConstants.selectedFontIndex, PorterDuff.Mode.SRC_IN));
                                chosen = this.languageKeyDrawable;
                                chosen.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                chosen = this.languageKeyDrawable;
                            }
                        } else {
                            this.returnKeyDrawable.setColorFilter(new PorterDuffColorFilter(AppConstants.selectedFontIndex, PorterDuff.Mode.SRC_IN));
                            chosen = this.returnKeyDrawable;
                            chosen.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            chosen = this.returnKeyDrawable;
                        }
                    } else {
                        this.backspaceDrawable.setColorFilter(new PorterDuffColorFilter(AppConstants.selectedFontIndex, PorterDuff.Mode.SRC_IN));
                        bgDrawable1 = this.backspaceDrawable;
                        far = key.x + this.keyWidth;
                        xpos = key.y;
                        bgDrawable1.setBounds(far, xpos, key.x + key.width, key.height + xpos);
                        chosen = this.backspaceDrawable;
                    }
                } else {
                    // The caps-lock key also reloads its icon into actionKeyDrawable on every
                    // frame, so the two keys that share this field each get a fresh drawable.
                    this.actionKeyDrawable = ContextCompat.getDrawable(this.context, R.drawable.kb_icon_caps_lock);
                    this.actionKeyDrawable.setColorFilter(new PorterDuffColorFilter(AppConstants.selectedFontIndex, PorterDuff.Mode.SRC_IN));
                    bgDrawable1 = this.actionKeyDrawable;
                    far = key.x + this.keyWidth;
                    xpos = key.y;
                    bgDrawable1.setBounds(far, xpos, key.x + key.width, key.height + xpos);
                    chosen = this.actionKeyDrawable;
                }

                chosen.draw(canvas1);
            }


            // Runs once the key loop finishes and asks for another frame 2 ms later, so while the
            // view is attached, drawing repeats about every 2 ms; the enclosing while loop runs
            // only once because of the return.
            this.postInvalidateDelayed((long) 2);
            return;

        }
    }

    /**
     * Sends popup characters or the key code through the OnKeyboardActionListener, defers to the
     * base class for keys that have a popup keyboard, and alternates AppConstants.pendingUpdate to
     * decide what it returns.
     */
    @Override
    public final boolean onLongPress(Keyboard.Key popupKey) {

        // autoCorrect follows how much has been swiped: fewer than 2 characters in typedText set
        // it to false, which lets the 33-key branch below handle popup characters.
        if (typedText.length() < 2) {
            AppConstants.autoCorrect = false;
        } else {
            AppConstants.autoCorrect = true;
        }
        int i = popupKey.codes[0];
        boolean sent = false;
        // allKeys is filled by onDraw, so this assumes the keyboard has been drawn at least once.
        Log.i("iaminslng", "MyKeyboardView OnLongPress = " + i + " totalkey.size = " + allKeys.size());
        // A key with an android:popupKeyboard opens the framework's popup of its popupCharacters,
        // whose tapped character goes to onKey like a key of its own.
        if (popupKey.popupResId != 0) {
            return super.onLongPress(popupKey);
        }
        if (i == -978903 || i == -2264 || i == -1 || i == 32 || i == -6003 || i == -6002 || i == -2831 || i == -2830 || i == -5 || i == -4) {
            // Function keys get no long-press handling here
        } else if (allKeys.size() == 33) {
            Log.i("iaminslng", "MyKeyboardView totalkey.size() == 33 hasSmallChar() " + hasSmallChar2());

            if (hasSmallChar2()) {
                try {
                    // Example: with typedText "a", autoCorrect is false and the popup characters
                    // are processed; with "ab" it is true and only the first popup character is
                    // appended to typedText.
                    if (!AppConstants.autoCorrect) {
                        try {
                            CharSequence label = popupKey.popupCharacters;
                            Log.i("iaminslng", "MyKeyboardView try charSequence.length()  = " + label.length());
                            // With several popup characters, the preview is dismissed and nothing
                            // is sent, so sent stays false.
                            if (label.length() > 1) {
                                String[] arrayOfTextSuggetionWords = new String[label.length()];
                                for (int i2 = 0; i2 < label.length(); i2++) {
                                    arrayOfTextSuggetionWords[i2] = "" + label.charAt(i2);
                                }
                                dismissPopup();

                                if (AppConstants.suggestionsEnabled) {
                                    Log.i("iaminslng", "MyKeyboardView if charSequence.length() > 1 isPreviewEnabled = " + i);
                                }
                            } else {
                                // With exactly one popup character, it is previewed if suggestions
                                // are enabled and sent. An empty string or null popupCharacters
                                // throws here and is caught below, so the key's own code is sent
                                // instead.
                                char c = label.charAt(0);
                                if (AppConstants.suggestionsEnabled) {
                                    showCharPreview(popupKey, c);
                                }
                                getOnKeyboardActionListener().onKey(c, null);
                                sent = true;
                            }

                        } catch (Exception e) {
                            // No popup characters: send the key's own code instead
                            if (!AppConstants.isLatinLayout()) {
                                getOnKeyboardActionListener().onKey(popupKey.codes[0], null);
                                sent = true;
                            } else {
                                // On a Latin layout, the comma key with lower-case input toggles
                                // AppConstants.keyboardShown, clears pendingUpdate, reapplies
                                // paints and reports the press as handled without sending a
                                // character.
                                if (popupKey.codes[0] == ',' && KeyboardIMEServices.isLowerCaseInput) {
                                    AppConstants.keyboardShown = !AppConstants.keyboardShown;
                                    dismissPopup();
                                    AppConstants.pendingUpdate = false;
                                    updatePaints();
                                    invalidate();
                                    return true;
                                }
                                getOnKeyboardActionListener().onKey(popupKey.codes[0], null);
                                sent = true;
                            }
                        }

                    } else {
                        // If autoCorrect is true, append character to typedText
                        typedText += popupKey.popupCharacters.charAt(0);
                    }

                } catch (Exception e) {
                }
            }
        } else {
            // Keyboards other than the 33-key layout
            if (!AppConstants.isLatinLayout()) {
                // Non-Latin layouts outside hasLongChars send the key code immediately. Inside it,
                // one or more popup characters only dismiss the preview, while empty or null popup
                // characters send the key code.
                if (hasLongChars()) {
                    try {
                        CharSequence label = popupKey.popupCharacters;
                        if (label.length() >= 1) {
                            String[] arrayOfTextSuggetionWords = new String[label.length()];
                            for (int i2 = 0; i2 < label.length(); i2++) {
                                arrayOfTextSuggetionWords[i2] = "" + label.charAt(i2);

                                // On extended layouts the popup characters are cased to match the
                                // caps state; other layouts keep them as given.
                                if (AppConstants.isExtendedLayout() && KeyboardIMEServices.isCapsOn) {
                                    arrayOfTextSuggetionWords[i2] = arrayOfTextSuggetionWords[i2].toUpperCase();
                                } else if (AppConstants.isExtendedLayout() && !KeyboardIMEServices.isCapsOn) {
                                    arrayOfTextSuggetionWords[i2] = arrayOfTextSuggetionWords[i2].toLowerCase();
                                }
                            }
                            dismissPopup();
                            if (AppConstants.suggestionsEnabled) {
                                Log.i("iaminslng", "MyKeyboardView else if (isLongChars()) isPreviewEnabled 850= " + i);
                            }
                        } else {
                            getOnKeyboardActionListener().onKey(popupKey.codes[0], null);
                            sent = true;
                        }
                    } catch (Exception e) {
                        getOnKeyboardActionListener().onKey(popupKey.codes[0], null);
                        sent = true;
                    }
                } else {
                    getOnKeyboardActionListener().onKey(popupKey.codes[0], null);
                    sent = true;
                }
            } else {
                // Same comma toggle as in the 33-key path; it has to come before the hasLongChars
                // check so that the comma key never sends its code on this path.
                if (popupKey.codes[0] == ',' && KeyboardIMEServices.isLowerCaseInput) {
                    AppConstants.keyboardShown = !AppConstants.keyboardShown;
                    dismissPopup();
                    AppConstants.pendingUpdate = false;
                    updatePaints();
                    invalidate();
                    return true;
                } else if (hasLongChars()) {
                    try {
                        CharSequence label = popupKey.popupCharacters;
                        if (label.length() >= 1) {
                            String[] arrayOfTextSuggetionWords = new String[label.length()];
                            for (int i2 = 0; i2 < label.length(); i2++) {
                                arrayOfTextSuggetionWords[i2] = "" + label.charAt(i2);

                                if (AppConstants.isExtendedLayout() && KeyboardIMEServices.isCapsOn) {
                                    arrayOfTextSuggetionWords[i2] = arrayOfTextSuggetionWords[i2].toUpperCase();
                                } else if (AppConstants.isExtendedLayout()) {
                                    arrayOfTextSuggetionWords[i2] = arrayOfTextSuggetionWords[i2].toLowerCase();
                                }
                            }
                            dismissPopup();
                            if (AppConstants.suggestionsEnabled) {
                                Log.i("iaminslng", "MyKeyboardView else if (isLongChars()) isPreviewEnabled 820 = " + i);
                            }
                        } else {
                            getOnKeyboardActionListener().onKey(popupKey.codes[0], null);
                            sent = true;
                        }
                    } catch (Exception e) {
                        getOnKeyboardActionListener().onKey(popupKey.codes[0], null);
                        sent = true;
                    }
                } else {
                    getOnKeyboardActionListener().onKey(popupKey.codes[0], null);
                    sent = true;
                }
            }
        }

        // Alternate the pending update flag between long presses
        if (AppConstants.pendingUpdate) {
            // A true return tells KeyboardView the long press was handled. Otherwise the long
            // press is passed to the base class unless a character was already sent.
            AppConstants.pendingUpdate = false;
            return true;
        } else {
            AppConstants.pendingUpdate = true;
            return sent;
        }
    }

    /**
     * Down, up and move events update swipe state before the base class handles the event; any
     * exception is swallowed so that touch delivery continues.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only down and move events (without errors) redraw before the base class handles the event
        boolean redraw = false;
        try {
            // The action index picks the pointer that changed; for moves it is 0, so coordinates
            // come from the first pointer.
            int index = event.getActionIndex();
            pointerCount = event.getPointerCount();
            int pointerId = event.getPointerId(index);

            float currentX = event.getX(index);
            float currentY = event.getY(index);
            float touchX = event.getX(index);
            float touchY = event.getY(index);

            int masked = event.getActionMasked();
            // Action mask 0 is ACTION_DOWN; it stores the start point of the first swipe segment.
            if (masked == 0) {
                // ACTION_DOWN
                downX = currentX;
                downY = currentY;
                redraw = true;

            } else if (masked == 1) {
                // ACTION_UP
                try {
                    // Ending a single-finger swipe clears autoCorrect, typedText and the gesture
                    // trails; gesturePath is null if no move was processed, which the inner try
                    // absorbs. Otherwise autoCorrect and swipeActive are cleared.
                    if (pointerCount == 1 && swipeActive) {
                        AppConstants.autoCorrect = false;
                        typedText = "";
                        invalidate();
                        try {
                            gesturePath.reset();
                            gestureTrails.clear();
                        } catch (Exception ignored) {
                        }
                        if (keyList.size() != 33 || !smallScreenMode) {
                            int lang = AppConstants.currentLanguage;
                        }
                    } else {
                        AppConstants.autoCorrect = false;
                        swipeActive = false;
                    }

                } catch (Exception e) {
                    int lang3 = AppConstants.currentLanguage;
                    try {
                        gesturePath.reset();
                        gestureTrails.clear();
                    } catch (Exception ignored) {
                    }
                    invalidate();
                }

                // On every ACTION_UP, an ActivityTaskRunnable built with this view and 17 is
                // posted to run 25 ms later on the Looper of the current thread.
                new Handler().postDelayed(new ActivityTaskRunnable(this, 17), 25);

            } else if (masked == 2) {
                // ACTION_MOVE
                int keyIndex = 0;
                for (Object item : keyList) {
                    Keyboard.Key key = (Keyboard.Key) item;
                    int code = key.codes[0];
                    if (code == -978903 || code == -1 || code == 32 ||
                            code == -6003 || code == -6002 || code == -2831 ||
                            code == -2830 || code == -5 || code == -4 ||
                            code == -2264 || code == -2258 || code == -2255 || code == -2253 || code == -2251) {
                        continue;
                    }
                    if (!isCharKey(key)) {
                        continue;
                    }

                    try {
                        // With one finger, swipeActive is set to true for every key visited, so a
                        // false set on a match below is overwritten by any later key in the loop.
                        if (pointerCount == 1) {
                            swipeActive = true;
                            if (touchX >= keyXs[keyIndex] && touchX <= keyXs[keyIndex] + lastKeyWidth &&
                                    touchY >= keyYs[keyIndex] && touchY <= keyYs[keyIndex] + lastKeyHeight) {

                                // Example: typedText "" over 'h' becomes "h"; another move over
                                // 'h' leaves it unchanged because it already ends with "h"; moving
                                // onto 'e' gives "he" and dismisses any showing preview.
                                if (typedText != null && !typedText.contains("null") && typedText.length() > 0) {
                                    if (!typedText.endsWith(key.label.toString())) {
                                        typedText += key.label;
                                        if (AppConstants.popupWindow.isShowing()) {
                                            dismissPopup();
                                        }
                                    }
                                } else {
                                    swipeActive = false;
                                    int lang = AppConstants.currentLanguage;
                                    typedText += key.label;
                                }
                            }
                            keyIndex++;
                            continue;
                        }

                        // With more than one finger, swipe mode turns off and nothing is appended;
                        // a preview of the touched key appears only if typedText is non-empty,
                        // does not already end with its label and suggestions are enabled.
                        swipeActive = false;
                        if (touchX >= keyXs[keyIndex] && touchX <= keyXs[keyIndex] + lastKeyWidth &&
                                touchY >= keyYs[keyIndex] && touchY <= keyYs[keyIndex] + lastKeyHeight) {

                            if (typedText != null && !typedText.contains("null") && typedText.length() > 0) {
                                if (!typedText.endsWith(key.label.toString()) && AppConstants.suggestionsEnabled) {
                                    int code2 = key.codes[0];
                                    showLabelPreview(key);
                                }
                                keyIndex++;
                                continue;
                            }
                            int lang = AppConstants.currentLanguage;
                        }
                        keyIndex++;
                    } catch (Exception ignored) {
                    }
                }

                try {
                    // Only an active single-finger swipe sets autoCorrect and records a segment;
                    // any other move clears both flags.
                    if (pointerCount != 1 || !swipeActive) {
                        AppConstants.autoCorrect = false;
                        swipeActive = false;
                    } else {
                        AppConstants.autoCorrect = true;
                        // Drops the oldest segment before adding a new one, keeping at most 16.
                        if (gestureTrails.size() > 15) {
                            gestureTrails.remove(0);
                        }

                        // The bounds start as the box spanned by the previous point and the
                        // current point, and the new Path begins at the previous point.
                        gestureBounds.left = Math.min(downX, currentX);
                        gestureBounds.right = Math.max(downX, currentX);
                        gestureBounds.top = Math.min(downY, currentY);
                        gestureBounds.bottom = Math.max(downY, currentY);
                        gesturePath = new Path();
                        gesturePath.moveTo(downX, downY);

                        // Points batched since the last move event widen the bounds and extend the
                        // path, so fast movements are not cut into straight jumps.
                        int historySize = event.getHistorySize();
                        for (int i = 0; i < historySize; i++) {
                            float hx = event.getHistoricalX(i);
                            float hy = event.getHistoricalY(i);
                            if (hx < gestureBounds.left) gestureBounds.left = hx;
                            else if (hx > gestureBounds.right) gestureBounds.right = hx;
                            if (hy < gestureBounds.top) gestureBounds.top = hy;
                            else if (hy > gestureBounds.bottom) gestureBounds.bottom = hy;
                            gesturePath.lineTo(hx, hy);
                        }

                        // The current point becomes the start of the next segment, so each stored
                        // Path covers the movement of a single event.
                        downX = currentX;
                        downY = currentY;
                        gesturePath.lineTo(currentX, currentY);
                        gestureTrails.add(gesturePath);
                    }
                } catch (Exception ignored) {
                }
                // Every move event requests a redraw, including moves that do not extend a swipe.
                redraw = true;
            }

        } catch (Exception ignored) {
        }
        if (redraw) {
            try {
                invalidate();
            } catch (Exception ignored) {
            }
        }
        // Reached after the catch blocks, so the base class still handles key presses for every
        // event, and its result is returned.
        return super.onTouchEvent(event);
    }


}
