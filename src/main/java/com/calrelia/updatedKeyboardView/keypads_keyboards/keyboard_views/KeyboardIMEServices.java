/*
 * Runs a soft keyboard as an InputMethodService, building XML key layouts from tables indexed by
 * AppConstants.currentLanguage and langChangeFlag and turning presses into edits on the current
 * InputConnection. onCreateInputView inflates and sizes the views and attaches a first layout;
 * onStartInputView reloads preferences and theme and picks the layout and suggestion mode from
 * each field's input type. Every key goes through onKey into handleKeyCode, which swaps layouts,
 * runs editing and cursor commands, toggles the emoji grid or commits a character and hands it to
 * updateSuggestionsForWord. State lives in static flags here and in AppConstants, and key handling
 * needs the views onCreateInputView found.
 */
package com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views;

import app.keyboard.EmojiGridAdapter;
import app.keyboard.LanguageAdapter;
import app.keyboard.LanguageListAdapter;
import app.keyboard.LanguageListener;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.customFonts.TinyDB;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.dictionary.FileSaveCoroutine;
import app.dictionary.FileStorage;

import fontconfig.FontRegistry;

import app.bios.FontRepository;

import fontstyles.FontStyle;

import app.keyboard2.CacheWarmer;
import app.keyboard2.KeyClickListener;
import app.keyboard2.ResizableKeyboard;
import app.keyboard2.SuggestionHolder;
import app.keyboard2.SuggestionRefresher;
import app.keyboard2.SuggestionUpdater;

import app.settings.AppConstants;
import keyboardutils.EmojiData;
import app.settings.AutoRepeatTouchListener;

import prefs.SharedPrefsData;

import app.tasks.ActivityTaskRunnable;

import app.prediction.WordPredictor;
import app.reflect.EditTextAction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobImpl;

/**
 * Lint's WrongConstant check is off for the whole class, which passes plain int literals where
 * framework constants are expected, such as setGravity(17), new KeyEvent(0, 66) and
 * performHapticFeedback(3, 2).
 */
@SuppressLint("WrongConstant")
public class KeyboardIMEServices extends InputMethodService implements KeyboardView.OnKeyboardActionListener, SpellCheckerSession.SpellCheckerSessionListener, LanguageListener {
    /**
     * Static and shared with other code: when true, the default key branch commits letters in
     * uppercase. Caps lock, the shift key and auto-capitalisation at a new sentence or in an empty
     * field set it, and the main number and symbol keys clear it.
     */
    public static boolean isCapsOn;
    /**
     * Set true only when an email field starts with currentLanguage 0; onCreateInputView and
     * onStartInputView reset it to false.
     */
    public static boolean isSpecialInputField;
    /**
     * Static handle to the most recently constructed service; the constructor overwrites it each
     * time.
     */
    public static KeyboardIMEServices instance;
    /**
     * When true, switchToCapsLayout, switchToShiftOnLayout and switchToShiftOffLayout take their
     * layout from the EmojiData email arrays indexed by langChangeFlag instead of the language
     * tables. onStartInputView sets it only for email fields in currentLanguage 0 and clears it
     * for every other field.
     */
    public static boolean isEmailAddressField;
    /**
     * True only for short-message text fields. requestSuggestions takes its first branch only when
     * this is set together with AppConstants.isLatinLayout() and AppConstants.keyboardShown; that
     * branch lowercases the word and clears currentWord before asking.
     */
    public static boolean isLowerCaseInput;
    /**
     * The icon drawables are loaded in onCreateInputView. Twelve of them are handed to
     * keyboardView.applyDrawables in one fixed order, which must match that method's parameters;
     * the other three style the toolbar buttons.
     */
    public Drawable emojiDrawable;
    public Drawable spaceDrawable;
    /**
     * Plays the key click in onPress; fetched once in onCreateInputView.
     */
    public AudioManager audioManager;
    public Drawable numberDrawable;
    /**
     * Created in onCreateInputView only while auto-spell is on, and closed and nulled in
     * onDestroy, so it can be null; every getSuggestions call on it sits inside a try block that
     * swallows the failure.
     */
    public SpellCheckerSession spellCheckerSession;
    public Drawable symbolDrawable;
    public Drawable enterDrawable;
    public Drawable shiftOnDrawable;
    public Drawable backspaceDrawable;
    /**
     * Reloaded in onStartInputView for every field: the globe icon by default, or the action icon
     * when the field asks for Go, Search, Send, Next or Done.
     */
    public Drawable globeDrawable;
    public Drawable clearDrawable;
    /**
     * Shows the theme background that onStartInputView loads from preferences: a plain color, a
     * Glide-loaded image, a decoded file or a Base64 string.
     */
    public ImageView keyboardBgImage;
    public Drawable settingsDrawable;
    /**
     * A new WordPredictor is made for every field in onStartInputView and wrapped in an
     * EditTextAction that the CacheWarmer coroutine receives.
     */
    public WordPredictor serverThemeManager;
    public Drawable themeDrawable;
    /**
     * Tints the keyboard: its view alpha comes from AppConstants.maxAlpha in onCreateInputView and
     * its black background alpha from the OverlayAlfa preference in onStartInputView.
     */
    public ImageView overlayImage;
    public Drawable shiftOffDrawable;
    /**
     * Hidden when the emoji grid or language panel opens, and hidden and emptied by the -2256
     * close command.
     */
    public RelativeLayout suggestionLayer;
    public ImageView menuImage;
    public Drawable closeDrawable;
    public ImageView emojiButton;
    public SharedPreferences prefs;
    public ImageView gifButton;
    /**
     * Holds the emoji GridView; handleKeyCode removes the grid from it at the start of every call,
     * and the -5000 key adds a freshly built one back.
     */
    public RelativeLayout gridContainer;
    public AppCompatButton leftTabButton;
    public AppCompatButton rightTabButton;
    public Drawable secondaryDrawable;
    public Drawable shiftDrawable;
    /**
     * Height of the top bar, from AppConstants.dpToPx(40, ...); showEmojiGrid subtracts it from
     * the key view's height.
     */
    public int topBarHeight;
    public ImageButton shiftButton;
    /**
     * Set to AppConstants.dpToPx(45, ...) by both setBodyHeight and setSuggestionBarHeight, each
     * of which adds its argument to it for the view height it writes.
     */
    public int keyboardHeight;
    /**
     * Created together with prefs in onCreateInputView; the language switches write
     * flg_lang_change through it with a synchronous commit.
     */
    public SharedPreferences.Editor prefsEditor;
    public View inputView;
    public LinearLayout gridPanel;
    public RecyclerView suggestionRecycler;
    /**
     * suggestionBar and defaultBar are shown one at a time: most paths that bring one back hide
     * the other first.
     */
    public LinearLayout suggestionBar;
    /**
     * The custom key view; found in onCreateInputView, and every layout switch sets its keyboard
     * and invalidates it.
     */
    public MyKeyboardView keyboardView;
    public SharedPrefsData sharedPrefsData;
    public RelativeLayout defaultBar;
    /**
     * Cleared in onCreateInputView and by the -2256 close command.
     */
    public boolean isSuggestionsVisible;
    public HashMap<String, Integer> wordMap;
    public RecyclerView symbolRecycler;
    /**
     * The layout most recently built. Most switches construct a new ResizableKeyboard here and
     * then pass it to keyboardView.setKeyboard; selectLayoutForLanguage only builds it, so its
     * callers must attach it.
     */
    public ResizableKeyboard currentKeyboard;
    /**
     * Its child views are removed and it is hidden whenever the emoji grid opens or closes or the
     * -2256 command runs.
     */
    public RelativeLayout secondaryContainer;
    /**
     * Replaces the key view while the language list is open; showLanguagePanel sizes it to the key
     * view's height plus extraHeight.
     */
    public LinearLayout languagePanel;
    /**
     * Layout tables indexed by AppConstants.currentLanguage. The shift state and langChangeFlag
     * choose the table: shift off uses O, N, A, B, C for flags 0 to 4, shift on uses M, D, G, H,
     * I, and caps lock uses F, E, J, K, L. The 51-entry tables accept currentLanguage 0 to 50; the
     * 3-entry tables for flags 2 to 4 accept only 0 to 2. For example, flag 3 with currentLanguage
     * 1 and shift off builds layoutSetB[1].
     */
    public final int[] layoutSetA = {R.xml.kb_set2_lang00_off, R.xml.kb_set0_lang01_off, R.xml.kb_set0_lang02_off};
    public final int[] layoutSetB = {R.xml.kb_set3_lang00_off, R.xml.kb_set0_lang01_off, R.xml.kb_set0_lang02_off};
    public final int[] layoutSetC = {R.xml.kb_set4_lang00_off, R.xml.kb_set0_lang01_off, R.xml.kb_set0_lang02_off};
    /**
     * Shift-on table for langChangeFlag 1, read by switchToShiftOnLayout.
     */
    public final int[] layoutSetD = {R.xml.kb_set1_lang00_on, R.xml.kb_set1_lang01_on, R.xml.kb_set1_lang02_on, R.xml.kb_set1_lang03_on, R.xml.kb_set1_lang04_on, R.xml.kb_set1_lang05_on, R.xml.kb_set1_lang06_on,
            R.xml.kb_set1_lang07_on, R.xml.kb_set1_lang08_on, R.xml.kb_set1_lang09_on, R.xml.kb_set1_lang10_on, R.xml.kb_set1_lang11_on, R.xml.kb_set1_lang12_on, R.xml.kb_set1_lang14_on, R.xml.kb_set1_lang14_on, R.xml.kb_set1_lang15_on,
            R.xml.kb_set1_lang16_on, R.xml.kb_set1_lang17_on, R.xml.kb_set1_lang18_on, R.xml.kb_set1_lang19_on, R.xml.kb_set1_lang20_on, R.xml.kb_set1_lang21_on, R.xml.kb_set1_lang22_on, R.xml.kb_set1_lang23_on, R.xml.kb_set1_lang24_on,
            R.xml.kb_set1_lang25_on, R.xml.kb_set1_lang26_on, R.xml.kb_set1_lang27_on, R.xml.kb_set1_lang28_on, R.xml.kb_set1_lang29_on, R.xml.kb_set1_lang30_on, R.xml.kb_set1_lang31_on, R.xml.kb_set1_lang32_on, R.xml.kb_set1_lang33_on,
            R.xml.kb_set1_lang34_on, R.xml.kb_set1_lang35_on, R.xml.kb_set1_lang36_on, R.xml.kb_set1_lang37_on, R.xml.kb_set1_lang38_on, R.xml.kb_set1_lang39_on, R.xml.kb_set1_lang40_on, R.xml.kb_set1_lang41_on, R.xml.kb_set1_lang42_on,
            R.xml.kb_set1_lang43_on, R.xml.kb_set1_lang44_on, R.xml.kb_set1_lang45_on, R.xml.kb_set1_lang46_on, R.xml.kb_set1_lang47_on, R.xml.kb_set1_lang48_on, R.xml.kb_set1_lang49_on, R.xml.kb_set1_lang49_on};
    /**
     * Caps-lock table for langChangeFlag 1, read by switchToCapsLayout.
     */
    public final int[] layoutSetE = {R.xml.kb_set1_lang00_caps, R.xml.kb_set1_lang01_caps, R.xml.kb_set1_lang02_caps, R.xml.kb_set1_lang03_caps, R.xml.kb_set1_lang04_caps, R.xml.kb_set1_lang05_caps, R.xml.kb_set1_lang06_caps,
            R.xml.kb_set1_lang07_caps, R.xml.kb_set1_lang08_caps, R.xml.kb_set1_lang09_caps, R.xml.kb_set1_lang10_caps, R.xml.kb_set1_lang11_caps, R.xml.kb_set1_lang12_caps, R.xml.kb_set1_lang14_caps, R.xml.kb_set1_lang14_caps, R.xml.kb_set1_lang15_caps,
            R.xml.kb_set1_lang16_caps, R.xml.kb_set1_lang17_caps, R.xml.kb_set1_lang18_caps, R.xml.kb_set1_lang19_caps, R.xml.kb_set1_lang20_caps, R.xml.kb_set1_lang21_caps, R.xml.kb_set1_lang22_caps, R.xml.kb_set1_lang23_caps, R.xml.kb_set1_lang24_caps,
            R.xml.kb_set1_lang25_caps, R.xml.kb_set1_lang26_caps, R.xml.kb_set1_lang27_caps, R.xml.kb_set1_lang28_caps, R.xml.kb_set1_lang29_caps, R.xml.kb_set1_lang30_caps, R.xml.kb_set1_lang31_caps, R.xml.kb_set1_lang32_caps, R.xml.kb_set1_lang33_caps,
            R.xml.kb_set1_lang34_caps, R.xml.kb_set1_lang35_caps, R.xml.kb_set1_lang36_caps, R.xml.kb_set1_lang37_caps, R.xml.kb_set1_lang38_caps, R.xml.kb_set1_lang39_caps, R.xml.kb_set1_lang40_caps, R.xml.kb_set1_lang41_caps, R.xml.kb_set1_lang42_caps,
            R.xml.kb_set1_lang43_caps, R.xml.kb_set1_lang44_caps, R.xml.kb_set1_lang45_caps, R.xml.kb_set1_lang46_caps, R.xml.kb_set1_lang47_caps, R.xml.kb_set1_lang48_caps, R.xml.kb_set1_lang49_caps, R.xml.kb_set1_lang49_caps};
    /**
     * Caps-lock table for langChangeFlag 0.
     */
    public final int[] layoutSetF = {R.xml.kb_set0_lang00_caps, R.xml.kb_set0_lang01_caps, R.xml.kb_set0_lang02_caps, R.xml.kb_set0_lang03_caps, R.xml.kb_set0_lang04_caps, R.xml.kb_set0_lang05_caps, R.xml.kb_set0_lang06_caps,
            R.xml.kb_set0_lang07_caps, R.xml.kb_set0_lang08_caps, R.xml.kb_set0_lang09_caps, R.xml.kb_set0_lang10_caps, R.xml.kb_set0_lang11_caps, R.xml.kb_set0_lang12_caps, R.xml.kb_set0_lang13_caps, R.xml.kb_set0_lang14_caps, R.xml.kb_set0_lang15_caps,
            R.xml.kb_set0_lang16_caps, R.xml.kb_set0_lang17_caps, R.xml.kb_set0_lang18_caps, R.xml.kb_set0_lang19_caps, R.xml.kb_set0_lang20_caps, R.xml.kb_set0_lang21_caps, R.xml.kb_set0_lang22_caps, R.xml.kb_set0_lang23_caps, R.xml.kb_set0_lang24_caps,
            R.xml.kb_set0_lang25_caps, R.xml.kb_set0_lang26_caps, R.xml.kb_set0_lang27_caps, R.xml.kb_set0_lang28_caps, R.xml.kb_set0_lang29_caps, R.xml.kb_set0_lang30_caps, R.xml.kb_set0_lang31_caps, R.xml.kb_set0_lang32_caps, R.xml.kb_set0_lang33_caps,
            R.xml.kb_set0_lang34_caps, R.xml.kb_set0_lang35_caps, R.xml.kb_set0_lang36_caps, R.xml.kb_set0_lang37_caps, R.xml.kb_set0_lang38_caps, R.xml.kb_set0_lang39_caps, R.xml.kb_set0_lang40_caps, R.xml.kb_set0_lang41_caps, R.xml.kb_set0_lang42_caps,
            R.xml.kb_set0_lang43_caps, R.xml.kb_set0_lang44_caps, R.xml.kb_set0_lang45_caps, R.xml.kb_set0_lang46_caps, R.xml.kb_set0_lang47_caps, R.xml.kb_set0_lang48_caps, R.xml.kb_set0_lang49_caps, R.xml.kb_set0_lang50_on};
    /**
     * Shift-on tables for langChangeFlag 2, 3 and 4; only their first entry differs between them.
     */
    public final int[] layoutSetG = {R.xml.kb_set2_lang00_on, R.xml.kb_set0_lang01_on, R.xml.kb_set0_lang02_on};
    public final int[] layoutSetH = {R.xml.kb_set3_lang00_on, R.xml.kb_set0_lang01_on, R.xml.kb_set0_lang02_on};
    public final int[] layoutSetI = {R.xml.kb_set4_lang00_on, R.xml.kb_set0_lang01_on, R.xml.kb_set0_lang02_on};
    /**
     * Caps-lock tables for langChangeFlag 2, 3 and 4, built the same way as the shift-on ones
     * above.
     */
    public final int[] layoutSetJ = {R.xml.kb_set2_lang00_caps, R.xml.kb_set0_lang01_caps, R.xml.kb_set0_lang02_caps};
    public final int[] layoutSetK = {R.xml.kb_set3_lang00_caps, R.xml.kb_set0_lang01_caps, R.xml.kb_set0_lang02_caps};
    public final int[] layoutSetL = {R.xml.kb_set4_lang00_caps, R.xml.kb_set0_lang01_caps, R.xml.kb_set0_lang02_caps};
    /**
     * Shift-on table for langChangeFlag 0.
     */
    public final int[] layoutSetM = {R.xml.kb_set0_lang00_on, R.xml.kb_set0_lang01_on, R.xml.kb_set0_lang02_on, R.xml.kb_set0_lang03_on, R.xml.kb_set0_lang04_on, R.xml.kb_set0_lang05_on, R.xml.kb_set0_lang06_on,
            R.xml.kb_set0_lang07_on, R.xml.kb_set0_lang08_on, R.xml.kb_set0_lang09_on, R.xml.kb_set0_lang10_on, R.xml.kb_set0_lang11_on, R.xml.kb_set0_lang12_on, R.xml.kb_set0_lang13_on, R.xml.kb_set0_lang14_on, R.xml.kb_set0_lang15_on,
            R.xml.kb_set0_lang16_on, R.xml.kb_set0_lang17_on, R.xml.kb_set0_lang18_on, R.xml.kb_set0_lang19_on, R.xml.kb_set0_lang20_on, R.xml.kb_set0_lang21_on, R.xml.kb_set0_lang22_on, R.xml.kb_set0_lang23_on, R.xml.kb_set0_lang24_on,
            R.xml.kb_set0_lang25_on, R.xml.kb_set0_lang26_on, R.xml.kb_set0_lang27_on, R.xml.kb_set0_lang28_on, R.xml.kb_set0_lang29_on, R.xml.kb_set0_lang30_on, R.xml.kb_set0_lang31_on, R.xml.kb_set0_lang32_on, R.xml.kb_set0_lang33_on,
            R.xml.kb_set0_lang34_on, R.xml.kb_set0_lang35_on, R.xml.kb_set0_lang36_on, R.xml.kb_set0_lang37_on, R.xml.kb_set0_lang38_on, R.xml.kb_set0_lang39_on, R.xml.kb_set0_lang40_on, R.xml.kb_set0_lang41_on, R.xml.kb_set0_lang42_on,
            R.xml.kb_set0_lang43_on, R.xml.kb_set0_lang44_on, R.xml.kb_set0_lang45_on, R.xml.kb_set0_lang46_on, R.xml.kb_set0_lang47_on, R.xml.kb_set0_lang48_on, R.xml.kb_set0_lang49_on, R.xml.kb_set0_lang50_on};
    /**
     * Shift-off table for langChangeFlag 1.
     */
    public final int[] layoutSetN = {R.xml.kb_set1_lang00_off, R.xml.kb_set1_lang01_off, R.xml.kb_set1_lang02_off, R.xml.kb_set1_lang03_off, R.xml.kb_set1_lang04_off, R.xml.kb_set1_lang05_off, R.xml.kb_set1_lang06_off,
            R.xml.kb_set1_lang07_off, R.xml.kb_set1_lang08_off, R.xml.kb_set1_lang09_off, R.xml.kb_set1_lang10_off, R.xml.kb_set1_lang11_off, R.xml.kb_set1_lang12_off, R.xml.kb_set1_lang14_off, R.xml.kb_set1_lang14_off, R.xml.kb_set1_lang15_off,
            R.xml.kb_set1_lang16_off, R.xml.kb_set1_lang17_off, R.xml.kb_set1_lang18_off, R.xml.kb_set1_lang19_off, R.xml.kb_set1_lang20_off, R.xml.kb_set1_lang21_off, R.xml.kb_set1_lang22_off, R.xml.kb_set1_lang23_off, R.xml.kb_set1_lang24_off,
            R.xml.kb_set1_lang25_off, R.xml.kb_set1_lang26_off, R.xml.kb_set1_lang27_off, R.xml.kb_set1_lang28_off, R.xml.kb_set1_lang29_off, R.xml.kb_set1_lang30_off, R.xml.kb_set1_lang31_off, R.xml.kb_set1_lang32_off, R.xml.kb_set1_lang33_off,
            R.xml.kb_set1_lang34_off, R.xml.kb_set1_lang35_off, R.xml.kb_set1_lang36_off, R.xml.kb_set1_lang37_off, R.xml.kb_set1_lang38_off, R.xml.kb_set1_lang39_off, R.xml.kb_set1_lang40_off, R.xml.kb_set1_lang41_off, R.xml.kb_set1_lang42_off,
            R.xml.kb_set1_lang43_off, R.xml.kb_set1_lang44_off, R.xml.kb_set1_lang45_off, R.xml.kb_set1_lang46_off, R.xml.kb_set1_lang47_off, R.xml.kb_set1_lang48_off, R.xml.kb_set1_lang49_off, R.xml.kb_set1_lang49_off};
    /**
     * Shift-off table for langChangeFlag 0; onStartInputView also reaches it through
     * setDefaultKeyboard for password, filter and no-suggestion fields.
     */
    public final int[] layoutSetO = {R.xml.kb_set0_lang00_off, R.xml.kb_set0_lang01_off, R.xml.kb_set0_lang02_off, R.xml.kb_set0_lang03_off, R.xml.kb_set0_lang04_off, R.xml.kb_set0_lang05_off, R.xml.kb_set0_lang06_off,
            R.xml.kb_set0_lang07_off, R.xml.kb_set0_lang08_off, R.xml.kb_set0_lang09_off, R.xml.kb_set0_lang10_off, R.xml.kb_set0_lang11_off, R.xml.kb_set0_lang12_off, R.xml.kb_set0_lang13_off, R.xml.kb_set0_lang14_off, R.xml.kb_set0_lang15_off,
            R.xml.kb_set0_lang16_off, R.xml.kb_set0_lang17_off, R.xml.kb_set0_lang18_off, R.xml.kb_set0_lang19_off, R.xml.kb_set0_lang20_off, R.xml.kb_set0_lang21_off, R.xml.kb_set0_lang22_off, R.xml.kb_set0_lang23_off, R.xml.kb_set0_lang24_off,
            R.xml.kb_set0_lang25_off, R.xml.kb_set0_lang26_off, R.xml.kb_set0_lang27_off, R.xml.kb_set0_lang28_off, R.xml.kb_set0_lang29_off, R.xml.kb_set0_lang30_off, R.xml.kb_set0_lang31_off, R.xml.kb_set0_lang32_off, R.xml.kb_set0_lang33_off,
            R.xml.kb_set0_lang34_off, R.xml.kb_set0_lang35_off, R.xml.kb_set0_lang36_off, R.xml.kb_set0_lang37_off, R.xml.kb_set0_lang38_off, R.xml.kb_set0_lang39_off, R.xml.kb_set0_lang40_off, R.xml.kb_set0_lang41_off, R.xml.kb_set0_lang42_off,
            R.xml.kb_set0_lang43_off, R.xml.kb_set0_lang44_off, R.xml.kb_set0_lang45_off, R.xml.kb_set0_lang46_off, R.xml.kb_set0_lang47_off, R.xml.kb_set0_lang48_off, R.xml.kb_set0_lang49_off, R.xml.kb_set0_lang50_off};
    /**
     * Emoji tab icons, indexed by the integer tag of each toolbar button from 0 to 4;
     * updateToolbarSelection gives the selected button its entry here and the rest their
     * normalIcons entry.
     */
    public final int[] selectedIcons = {R.drawable.kb_emoji_tab_recent_on, R.drawable.kb_emoji_tab_one_on, R.drawable.kb_emoji_tab_two_on, R.drawable.kb_emoji_tab_three_on, R.drawable.kb_emoji_tab_four_on};
    public final int[] normalIcons = {R.drawable.kb_emoji_tab_recent_off, R.drawable.kb_emoji_tab_one_off, R.drawable.kb_emoji_tab_two_off, R.drawable.kb_emoji_tab_three_off, R.drawable.kb_emoji_tab_four_off};
    /**
     * Gates the suggestion work after each committed character and the auto-capitalisation after a
     * period. onStartInputView turns it off for password, email, URI, filter, number, phone, date
     * and action fields, and back on when a plain text field follows or when currentLanguage has
     * changed.
     */
    public boolean showSuggestions = true;
    /**
     * Toggled by -2254. While true, -2259 and -2257 extend the selection instead of moving the
     * cursor; the clipboard, delete and close commands clear it.
     */
    public boolean isMetaKeyOn = false;
    /**
     * Extra pixels added to the emoji grid and language panel heights; onCreateInputView replaces
     * the starting 6 with 3 dp in pixels, e.g. 8 at density 2.75 since 8.25 is truncated.
     */
    public int extraHeight = 6;
    /**
     * Word kept for the auto-spell delete path; extractLastWord sets it and manageSpaceCommaDot
     * empties it.
     */
    public String composingWord = "";
    /**
     * False while a word is being typed, set so in updateSuggestionsForWord; true once
     * manageSpaceCommaDot has rewritten a word or when whitespace precedes a new separator.
     * manageSpaceCommaDot rewrites in the selected font only while it is false, so a second space
     * in a row does not rewrite again.
     */
    public boolean isAtWordStart = true;
    /**
     * Spell-checker suggestions, lowercased; onGetSuggestions clears and refills it in place on
     * every reply.
     */
    public final ArrayList<String> suggestionList = new ArrayList<>();
    /**
     * The five emoji tab buttons in the order recent, one, two, three, four; onCreateInputView
     * rebuilds the list for each new view.
     */
    public ArrayList<ImageButton> toolbarButtons = new ArrayList<>();
    /**
     * One-shot guard for the task posted after an uppercase letter: the default key branch posts
     * it only while this is false and sets it true at once. Typing a lowercase a to z, turning
     * shift off or caps lock set it true; turning one-shot caps on sets it false.
     */
    public boolean shiftPending = false;
    /**
     * True on number and symbol layouts; while set, deleting into an empty field does not turn
     * caps back on. The letter-layout keys -2830 and -2831 and the language panel clear it.
     */
    public boolean isNumbersMode = false;
    /**
     * Whether -5000 last opened the emoji grid; the next -5000 closes it. hideEmojiPanel clears
     * it.
     */
    public boolean isGridOpen = false;
    /**
     * Rebuilt by every showEmojiGrid call; handleKeyCode detaches it from gridContainer at the
     * start of every call.
     */
    public GridView emojiGrid = null;
    public boolean isPopupHidden = false;
    /**
     * Names p1 to p189 handed to EmojiGridAdapter; showEmojiGrid replaces the list on each call.
     */
    public ArrayList<String> emojiNames = new ArrayList<>();
    /**
     * Set only when a space reaches updateSuggestionsForWord; handleKeyCode resets it on every
     * key.
     */
    public boolean spacePressed = false;
    /**
     * Pixel height derived from the screen in onCreateInputView and passed as the third argument
     * of every ResizableKeyboard. For a 2400-pixel-tall portrait screen it is 2400 / 3.5 = 685
     * after truncation; in landscape the divisor is 2.5.
     */
    public int keyboardMode = 0;
    /**
     * Caps lock. Set by -978903 and by the locking shift press when auto-capitalise is off; shift
     * presses with auto-capitalise on, the unlocking press and the language switches clear it.
     * While set, the letter-layout keys return to the caps layout.
     */
    public boolean isShiftLocked = false;
    public ArrayList<String> pendingSuggestions = null;
    public boolean isGridShowing = false;
    /**
     * Alternates shift presses when auto-capitalise is off: false means the next press locks caps,
     * true means it turns shift off.
     */
    public boolean isShiftToggled = false;
    /**
     * The word being typed, recomputed by updateSuggestionsForWord from the text before the
     * cursor; onSuggestionSelected deletes exactly its length before inserting the chosen word.
     */
    public String currentWord = "";
    /**
     * The word manageSpaceCommaDot finished last, copied from currentWord before that is cleared.
     */
    public String lastWord = "";
    /**
     * The space-key suggestion coroutine is launched in this scope, and it is handed to each
     * SuggestionHolder.
     */
    public final CoroutineScope scope;
    /**
     * Listener with selector 14, attached to the settings toggle button in onCreateInputView.
     */
    public final KeyClickListener actionListener;

    /**
     * No view exists yet at construction; only the scope, the listener and the static instance are
     * set up here.
     */
    public KeyboardIMEServices() {
        // A parentless job plus the main dispatcher forms the scope's context, so coroutines
        // launched in it start on the UI thread.
        JobImpl job = new JobImpl(null);
        CoroutineContext context = job.plus(Dispatchers.getMain());
        scope = CoroutineScopeKt.CoroutineScope(context);
        actionListener = new KeyClickListener(this, 14);
        instance = this;
    }

    /**
     * Sizes kb_suggestion_area to the dpToPx(45) value plus the given height, at full parent
     * width. With a dpToPx result of 124 and an argument of 685, the area is 809 pixels tall.
     * inputView must already be inflated; onCreateInputView calls this right after setBodyHeight
     * with the same keyboardMode, so both areas match.
     */
    public final void setSuggestionBarHeight(int i) {
        this.keyboardHeight = AppConstants.dpToPx(45, this);
        View view = (RelativeLayout) this.inputView.findViewById(R.id.kb_suggestion_area);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = this.keyboardHeight + i;
        layoutParams.width = -1;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Attaches the caps-lock layout for the current language and langChangeFlag: the email caps
     * array for email fields, otherwise F, E, J, K or L for flags 0 to 4. It sets isCapsOn to
     * false, and each caller here sets it back to true right after. A flag outside 0 to 4 keeps
     * the old keyboard, whose keys still go through the loop below.
     */
    public final void switchToCapsLayout() {
        isCapsOn = false;
        Log.i("iaminsgq", "CapsOn KeyBoard_KeypadGreenUtils.flg_lang_change =  " + AppConstants.langChangeFlag + "  isEmailAddress = " + isEmailAddressField);

        if (isEmailAddressField) {
            this.currentKeyboard = new ResizableKeyboard(this, EmojiData.emailCapsLayouts[AppConstants.langChangeFlag], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 0) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetF[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 1) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetE[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 2) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetJ[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 3) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetK[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 4) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetL[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        }

        // Function keys are drawn without their icon
        for (Keyboard.Key value : this.currentKeyboard.getKeys()) {
            switch (Integer.parseInt("" + value.codes[0])) {
                case -978903:
                case -2264:
                case -1:
                case 32:
                case -5:
                case -4:
                    value.icon = null;
            }
            switch (Integer.parseInt("" + value.codes[0])) {
                case -6003:
                case -6002:
                case -2831:
                case -2830:
                    value.label = value.label;
            }
        }
        this.keyboardView.invalidateAllKeys();
    }

    /**
     * Email fields take their layout from EmojiData by langChangeFlag. Otherwise languages 0 to 4
     * map as in the layout table, and any other langChangeFlag keeps the current keyboard.
     */
    public final void switchToShiftOffLayout() {
        Log.i("iaminsgq", "SelectQuertyShiftOff caps =  " + isCapsOn);

        if (isEmailAddressField) {
            this.currentKeyboard = new ResizableKeyboard(this, EmojiData.emailShiftOffLayouts[AppConstants.langChangeFlag], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 0) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetO[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 1) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetN[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 2) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetA[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 3) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetB[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 4) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetC[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        }
        // Unlike the caps and shift-on switches, this one leaves each key's icon as the layout
        // defines it.
        this.keyboardView.invalidateAllKeys();
    }

    public final void switchToShiftOnLayout() {
        Log.i("iaminsgq", "SelectQuertyShiftOn caps =  " + isCapsOn);

        if (isEmailAddressField) {
            this.currentKeyboard = new ResizableKeyboard(this, EmojiData.emailShiftOnLayouts[AppConstants.langChangeFlag], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 0) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetM[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 1) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetD[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 2) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetG[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 3) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetH[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        } else if (AppConstants.langChangeFlag == 4) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetI[AppConstants.currentLanguage], this.keyboardMode, 0);
            this.keyboardView.setKeyboard(this.currentKeyboard);
        }

        // Function keys are drawn without their icon
        for (Keyboard.Key value : this.currentKeyboard.getKeys()) {
            switch (Integer.parseInt("" + value.codes[0])) {
                case -978903:
                case -2264:
                case -1:
                case 32:
                case -5:
                case -4:
                    value.icon = null;
            }
            switch (Integer.parseInt("" + value.codes[0])) {
                case -6003:
                case -6002:
                case -2831:
                case -2830:
                    value.label = value.label;
            }
        }

        this.keyboardView.invalidateAllKeys();
    }

    /**
     * Builds the shift-off layout of the current language into currentKeyboard without attaching
     * it; callers must pass it to keyboardView.setKeyboard. A langChangeFlag outside 0 to 4 leaves
     * currentKeyboard unchanged.
     */
    public final void selectLayoutForLanguage() {
        if (AppConstants.langChangeFlag == 0) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetO[AppConstants.currentLanguage], this.keyboardMode, 0);
        } else if (AppConstants.langChangeFlag == 1) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetN[AppConstants.currentLanguage], this.keyboardMode, 0);
        } else if (AppConstants.langChangeFlag == 2) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetA[AppConstants.currentLanguage], this.keyboardMode, 0);
        } else if (AppConstants.langChangeFlag == 3) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetB[AppConstants.currentLanguage], this.keyboardMode, 0);
        } else if (AppConstants.langChangeFlag == 4) {
            this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetC[AppConstants.currentLanguage], this.keyboardMode, 0);
        }
    }

    /**
     * Switches to the first language set, langChangeFlag 0, from the language panel: hides the
     * panel and emoji grid, attaches the shift-off layout, turns caps on if auto-capitalise is
     * set, stores the flag and slides the keyboard in. prefsEditor must exist, so
     * onCreateInputView has to have run.
     */
    public final void switchLanguageOne() {
        isGridShowing = false;
        this.isShiftLocked = false;
        this.languagePanel.setVisibility(View.GONE);
        this.keyboardView.setVisibility(View.VISIBLE);
        gridContainer.removeView(emojiGrid);
        gridPanel.setVisibility(View.GONE);
        AppConstants.langChangeFlag = 0;
        selectLayoutForLanguage();
        this.keyboardView.setKeyboard(this.currentKeyboard);
        // isShiftLocked was cleared just above, so only autoCapitalize decides. With isCapsOn
        // forced false, the -1 toggle flips it to true and attaches the shift-on layout, unless
        // AppConstants.isRefreshPending makes handleKeyCode only redraw and return.
        if (!isShiftLocked && AppConstants.autoCapitalize) {
            this.shiftPending = false;
            isCapsOn = false;
            handleKeyCode(-1);
        }
        // commit blocks until the flag is written, unlike apply.
        prefsEditor.putInt("flg_lang_change", 0);
        prefsEditor.commit();
        this.keyboardView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));
    }

    /**
     * Switches to the second language set, langChangeFlag 1: the same steps as switchLanguageOne,
     * except that the alphabet layout comes from the -2830 key handler, which may already turn
     * caps on from the text before the cursor.
     */
    public final void switchLanguageTwo() {
        isGridShowing = false;
        this.isShiftLocked = false;
        languagePanel.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        gridContainer.removeView(emojiGrid);
        gridPanel.setVisibility(View.GONE);
        AppConstants.langChangeFlag = 1;
        // Runs once langChangeFlag holds the new language, so the alphabet layout attached here
        // is built for that one.
        handleKeyCode(-2830);
        // Whatever -2830 left, this forces isCapsOn false and toggles it, so with auto-capitalise
        // on the keyboard ends on a shift-on layout.
        if (!isShiftLocked && AppConstants.autoCapitalize) {
            this.shiftPending = false;
            isCapsOn = false;
            handleKeyCode(-1);
        }

        prefsEditor.putInt("flg_lang_change", 1);
        prefsEditor.commit();
        this.keyboardView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));
    }

    /**
     * Besides logging, its only effect is to set isAtWordStart to true when the character just
     * before the cursor is whitespace; a letter, another character or empty text leaves the flag
     * as it was. handleKeyCode calls it before committing a space, newline, period or comma, so
     * the check sees the character that precedes the separator.
     */
    public final void logCharBeforeCursor(InputConnection inputConnection) {
        String logMessage;
        CharSequence beforeCursor = inputConnection.getTextBeforeCursor(1, 0);
        if (beforeCursor != null && beforeCursor.length() > 0) {
            char charBeforeCursor = beforeCursor.charAt(beforeCursor.length() - 1);
            Log.i("iaminsgs", "The character before the cursor is charBeforeCursor. =  " + charBeforeCursor);
            if (Character.isWhitespace(charBeforeCursor)) {
                Log.i("iaminsgs", "The character before the cursor is a space. =  ");
                isAtWordStart = true;
                return;
            }
            logMessage = Character.isLetter(charBeforeCursor)
                    ? "The character before the cursor is a letter. =  "
                    : "The character before the cursor is neither a letter nor a space. =  ";
        } else {
            logMessage = "No character before the cursor. =  ";
        }
        Log.i("iaminsgs", logMessage);
    }

    /**
     * Turns caps on when the given field text is empty and AppConstants.isExtendedLayout() holds;
     * it only marks keyboardView as shifted and does not swap the layout. Non-empty text changes
     * nothing.
     */
    public final void enableAutoCapIfEmpty(String commitStr) {
        if (commitStr.length() <= 0 && AppConstants.isExtendedLayout()) {
            isCapsOn = true;
            shiftPending = false;
            AppConstants.hapticFeedback = true;
            keyboardView.setShifted(true);
            keyboardView.invalidate();
        }
    }

    /**
     * Asks the spell checker for up to 5 suggestions, only for currentLanguage 0 to 2 with auto spell
     * on. Results arrive in onGetSuggestions. Any exception, such as a missing session, is
     * dropped.
     */
    public final void requestSuggestions() {
        try {
            if (AppConstants.isLatinLayout() && isLowerCaseInput && AppConstants.keyboardShown) {
                // The word is taken and currentWord cleared before the language check, so this
                // branch empties currentWord even when it returns without asking.
                String word = currentWord;
                currentWord = "";
                if (!AppConstants.isAutoSpell ||
                        (AppConstants.currentLanguage != 0 && AppConstants.currentLanguage != 1 && AppConstants.currentLanguage != 2)) {
                    return;
                }
                String str_cap = word.trim().toLowerCase();
                // 5 caps the number of suggestions for the word, and the reply arrives later in
                // onGetSuggestions. E.g. " Helo " is sent as "helo".
                spellCheckerSession.getSuggestions(new TextInfo(str_cap), 5);
            } else if (AppConstants.isAutoSpell &&
                    (AppConstants.currentLanguage == 0 || AppConstants.currentLanguage == 1 || AppConstants.currentLanguage == 2)) {
                // Here currentWord is only trimmed, keeping its case, and is not cleared.
                spellCheckerSession.getSuggestions(new TextInfo(currentWord.trim()), 5);
            }
        } catch (Exception e) {
        }
    }

    //this function hide emoji panel
    public final void hideEmojiPanel() {
        // The null checks let this run from onWindowShown even before onCreateInputView has found
        // the views.
        if (gridContainer != null && emojiGrid != null) {
            gridContainer.removeView(emojiGrid);
        }
        if (gridPanel != null && gridPanel.getVisibility() == View.VISIBLE) {
            gridPanel.setVisibility(View.GONE);
        }

        isGridOpen = false;
    }

    /**
     * Hides the font list inside inputView; does nothing until the view has been inflated.
     */
    public final void hidePopupView() {
        View view = inputView;
        if (view != null) {
            view.findViewById(R.id.kb_font_list).setVisibility(View.GONE);
            isPopupHidden = false;
        }
    }

    /**
     * Rebuilds the emoji grid but does not put it on screen; the -5000 handler adds it to
     * gridContainer afterwards. The grid has 8 centered columns over the 189 names, and its height
     * is the key view's current height minus topBarHeight plus extraHeight, e.g. 800 - 110 + 8 =
     * 698 pixels.
     */
    public final void showEmojiGrid() {
        emojiNames = null;
        emojiNames = new ArrayList<>();
        for (int i = 1; i <= 189; i++) {
            emojiNames.add("p" + i);
        }
        // Removing before the reference is replaced detaches the previous grid; afterwards only
        // the new one could be named.
        gridContainer.removeView(emojiGrid);
        emojiGrid = null;
        emojiGrid = new GridView(this);
        emojiGrid.setNumColumns(8);

        emojiGrid.setGravity(17);
        emojiGrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight() - topBarHeight + extraHeight));

        EmojiGridAdapter adapter = new EmojiGridAdapter(this, emojiNames, EmojiData.emojiCodes, 0);
        emojiGrid.setAdapter(adapter);
    }

    /**
     * Marks the right tab as selected when FontRegistry.selectedIndex is 1 and the left tab for
     * any other value. Both buttons must be present; before onCreateInputView finds them it does
     * nothing.
     */
    public final void updateTabButtonStyles() {
        if (rightTabButton != null && leftTabButton != null) {
            if (FontRegistry.selectedIndex == 1) {
                rightTabButton.setBackgroundResource(R.drawable.kb_tab_selected);
                rightTabButton.setTextColor(getResources().getColor(R.color.kb_tab_text_selected));
                leftTabButton.setBackgroundResource(R.drawable.kb_tab_unselected);
                leftTabButton.setTextColor(getResources().getColor(R.color.kb_tab_text));
            } else {
                leftTabButton.setBackgroundResource(R.drawable.kb_tab_selected);
                leftTabButton.setTextColor(getResources().getColor(R.color.kb_tab_text_selected));
                rightTabButton.setBackgroundResource(R.drawable.kb_tab_unselected);
                rightTabButton.setTextColor(getResources().getColor(R.color.kb_tab_text));
            }
        }
    }

    /**
     * Central key handler, reached through onKey and called directly by the language switches and
     * showLanguagePanel. Every call first detaches the emoji grid and shows the key view. If
     * AppConstants.isRefreshPending is set, the key is consumed: keys are redrawn, the flag is
     * cleared, and nothing else happens. Code 145 resets to the default layout. Other codes swap
     * the layout, run an editing or cursor command, or fall to the default branch, which commits
     * the code as a character.
     */
    public final void handleKeyCode(int primaryCode) {
        Log.i("iaminsgsk", "enter onKey code =  " + primaryCode);
        spacePressed = false;
        InputConnection inputConnection = getCurrentInputConnection();
        isGridShowing = false;
        gridContainer.removeView(emojiGrid);
        keyboardView.setVisibility(View.VISIBLE);

        if (gridPanel.getVisibility() == View.VISIBLE) {
            gridPanel.setVisibility(View.GONE);
        }

        if (AppConstants.isRefreshPending) {
            keyboardView.invalidateAllKeys();
            AppConstants.isRefreshPending = false;
            return;
        }
        if (primaryCode == 145) {
            setDefaultKeyboard();
            return;
        }
        String text = "";
        switch (primaryCode) {
            // Numbers layout for the current set: flags 0, 2, 3 and 4 each have their own, while
            // flag 1 and any other value re-attach currentKeyboard unchanged. Caps is turned off
            // for the numbers page.
            case -6003: {
                isNumbersMode = true;
                if (AppConstants.langChangeFlag == 0) {
                    this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_numbers_set0, this.keyboardMode, 1);
                    this.keyboardView.setKeyboard(this.currentKeyboard);
                } else if (AppConstants.langChangeFlag == 2) {
                    this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_numbers_set2, this.keyboardMode, 1);
                    this.keyboardView.setKeyboard(this.currentKeyboard);
                } else if (AppConstants.langChangeFlag == 3) {
                    this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_numbers_set3, this.keyboardMode, 1);
                    this.keyboardView.setKeyboard(this.currentKeyboard);
                } else if (AppConstants.langChangeFlag != 4) {
                    this.keyboardView.setKeyboard(this.currentKeyboard);
                } else {
                    this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_numbers_set4, this.keyboardMode, 1);
                    this.keyboardView.setKeyboard(this.currentKeyboard);
                }
                this.keyboardView.invalidateAllKeys();
                isCapsOn = false;
                return;
            }
            // Symbols page, the same for every language set.
            case -6002: {
                isNumbersMode = true;
                this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_symbols, this.keyboardMode, 1);
                this.keyboardView.setKeyboard(this.currentKeyboard);
                this.keyboardView.invalidateAllKeys();
                isCapsOn = false;
                return;
            }
            // Returns to letters: builds the shift-off layout for the current flag and language,
            // then settles the shift state. With caps lock the caps layout replaces it. Otherwise
            // the character before the cursor decides: reading it throws on an empty field, and
            // the catch turns caps on with the shift-on layout even when auto-capitalise is off;
            // an uppercase letter with auto-capitalise on also ends with caps on through the -1
            // toggle; anything else keeps shift off.
            case -2831: {
                isNumbersMode = false;
                if (AppConstants.langChangeFlag == 0) {
                    this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetO[AppConstants.currentLanguage], this.keyboardMode, 0);
                } else if (AppConstants.langChangeFlag == 1) {
                    this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetN[AppConstants.currentLanguage], this.keyboardMode, 0);
                } else if (AppConstants.langChangeFlag == 2) {
                    this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetA[AppConstants.currentLanguage], this.keyboardMode, 0);
                } else if (AppConstants.langChangeFlag == 3) {
                    this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetB[AppConstants.currentLanguage], this.keyboardMode, 0);
                } else if (AppConstants.langChangeFlag == 4) {
                    this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetC[AppConstants.currentLanguage], this.keyboardMode, 0);
                }
                this.keyboardView.setKeyboard(this.currentKeyboard);
                this.keyboardView.invalidateAllKeys();
                try {
                    if (isShiftLocked) {
                        switchToCapsLayout();
                        this.shiftPending = true;
                        isCapsOn = true;
                    }
                    Log.d("TAGKey", "onKey: LineNumber: 1828 start on key");
                    char c = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);

                    if (Character.isLetter(c) && Character.isUpperCase(c) && !isShiftLocked && AppConstants.autoCapitalize) {
                        this.shiftPending = false;
                        isCapsOn = false;
                        onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                    return;
                } catch (Exception e3) {
                    if (isShiftLocked) {
                        return;
                    }
                }
                isCapsOn = true;
                this.shiftPending = false;
                switchToShiftOnLayout();
                return;
            }
            // Same steps as -2831; switchLanguageTwo uses this code to attach the alphabet layout.
            case -2830: {
                isNumbersMode = false;
                if (AppConstants.langChangeFlag == 0) {
                    this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetO[AppConstants.currentLanguage], this.keyboardMode, 0);
                } else if (AppConstants.langChangeFlag == 1) {
                    this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetN[AppConstants.currentLanguage], this.keyboardMode, 0);
                } else if (AppConstants.langChangeFlag == 2) {
                    this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetA[AppConstants.currentLanguage], this.keyboardMode, 0);
                } else if (AppConstants.langChangeFlag == 3) {
                    this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetB[AppConstants.currentLanguage], this.keyboardMode, 0);
                } else if (AppConstants.langChangeFlag == 4) {
                    this.currentKeyboard = new ResizableKeyboard(this, this.layoutSetC[AppConstants.currentLanguage], this.keyboardMode, 0);
                }
                this.keyboardView.setKeyboard(this.currentKeyboard);
                this.keyboardView.invalidateAllKeys();
                try {
                    if (isShiftLocked) {
                        switchToCapsLayout();
                        this.shiftPending = true;
                        isCapsOn = true;
                    }
                    Log.d("TAGKey", "onKey: LineNumber: 1864 ");
                    char c = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);

                    if (Character.isLetter(c) && Character.isUpperCase(c) && !isShiftLocked && AppConstants.autoCapitalize) {
                        this.shiftPending = false;
                        isCapsOn = false;
                        onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                    return;
                } catch (Exception e4) {
                    if (isShiftLocked) {
                        return;
                    }
                }
                isCapsOn = true;
                this.shiftPending = false;
                switchToShiftOnLayout();
                return;
            }
            // There is no branch for langChangeFlag 1 here, so currentKeyboard stays as it was.
            case -1763: {
                isNumbersMode = true;
                if (AppConstants.langChangeFlag == 0) {
                    this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_numbers_alt_set0, this.keyboardMode, 1);
                } else if (AppConstants.langChangeFlag == 2) {
                    this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_numbers_alt_set2, this.keyboardMode, 1);
                } else if (AppConstants.langChangeFlag == 3) {
                    this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_numbers_alt_set3, this.keyboardMode, 1);
                } else if (AppConstants.langChangeFlag == 4) {
                    this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_numbers_alt_set4, this.keyboardMode, 1);
                }
                this.keyboardView.setKeyboard(this.currentKeyboard);
                this.keyboardView.invalidateAllKeys();
                isCapsOn = false;
                return;
            }
            // Alternate symbols page, the same for every set.
            case -1762: {
                isNumbersMode = true;
                this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_symbols_alt, this.keyboardMode, 1);
                this.keyboardView.setKeyboard(this.currentKeyboard);
                this.keyboardView.invalidateAllKeys();
                isCapsOn = false;
                return;
            }
            // Delete key: prefers the auto-spell replacement below, then a two-unit delete for an
            // emoji, then a one-character delete.
            case -5: {
                suggestionBar.setVisibility(View.GONE);
                if (defaultBar.getVisibility() == View.GONE) {
                    defaultBar.setVisibility(View.VISIBLE);
                }

                // onRelease clears composingWord after every key, so this auto-spell path runs
                // only when something has set it since the last release. Only currentLanguage 0 to 2
                // take part, matching requestSuggestions.
                if ((AppConstants.currentLanguage == 0 || AppConstants.currentLanguage == 1 || AppConstants.currentLanguage == 2) && AppConstants.isAutoSpell && composingWord.length() > 0) {
                    try {
                        // First auto-spell path, for a field with no space in it, where everything
                        // before the cursor is the mistyped word. E.g. with "helo " before the
                        // cursor and composingWord "hello", str is "helo", 5 characters are
                        // deleted and "hello " is committed.
                        ExtractedText eText = inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
                        Log.d("TAGKeyString", "onKey: Linenumber 1925 extractedText_start = ");
                        if (eText != null && eText.text != null && !eText.text.toString().trim().contains(" ")
                                && AppConstants.autoCapitalize && !composingWord.isEmpty()) {
                            String str;
                            try {
                                Log.d("TAGKeyString", "onKey: Linenumber 1929 ");
                                String string = inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0).toString().trim();
                                // Text of length 1 or less, or auto-spell off, gives an empty str,
                                // so only the single character before the cursor is deleted.
                                str = string.length() > 1 && AppConstants.isAutoSpell ? string.trim() : "";
                            } catch (Exception ex2) {
                                str = composingWord;
                            }
                            getCurrentInputConnection().deleteSurroundingText(str.length() + 1, 0);
                            // The replacement is capitalised only while the keyboard is not
                            // flagged as shown, e.g. "hello" becomes "Hello".
                            if (!AppConstants.keyboardShown) {
                                String capitalSecond = composingWord.substring(0, 1).toUpperCase();
                                String substringCapitalSecond = composingWord.substring(1);
                                Log.d("TAGKeyString", "onKey: Linenumber 1946 ");
                                composingWord = capitalSecond + substringCapitalSecond;
                            }

                            getCurrentInputConnection().commitText(composingWord + " ", 1);
                            Log.i("iaminsg", "onKey if (KeypadGreenUtils.isCapsOn) autospellString str =  " + composingWord);
                            Log.d("TAGKeyString", "onKey: Linenumber 1950 ");
                            composingWord = "";
                            return;
                        }
                        if (!composingWord.isEmpty()) {
                            String str;
                            try {
                                Log.d("TAGKeyString", "onKey: Linenumber 1960 ");
                                String string = inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0).toString().trim();
                                str = string.length() > 1 && AppConstants.isAutoSpell
                                        ? string.substring(string.lastIndexOf(" ")).trim() : "";
                            } catch (Exception ex2) {
                                str = composingWord;
                            }

                            getCurrentInputConnection().deleteSurroundingText(str.length() + 1, 0);
                            getCurrentInputConnection().commitText(composingWord + " ", 1);
                            Log.i("iaminsg", "onKey autospellString.length() > 0 str =  " + composingWord);
                            Log.d("TAGKeyString", "onKey: Linenumber 1975 ");
                            composingWord = "";
                            requestSuggestions();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // An empty field has nothing to delete, so the key does nothing more.
                ExtractedText extractedText_top = inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
                Log.d("TAGKeyString", "onKey: Linenumber 1990 extractedText_top.text = ");
                if (extractedText_top == null || extractedText_top.text == null || extractedText_top.text.toString().isEmpty()) {
                    return;
                }
                Log.d("TAGKeyString", "onKey: Linenumber 1992 ");
                Log.d("TAGKey", "onKey: LineNumber: 1981 ");

                CharSequence cs1 = getCurrentInputConnection().getTextBeforeCursor(1, 0);
                // Empty or missing text yields the char 0, which lands in the control branch that
                // only logs.
                char charAt = (cs1 == null || cs1.length() <= 0) ? (char) 0 : cs1.charAt(0);
                Log.d("TAGKey", "onKey: LineNumber: 1984 charAt3 = " + charAt);

                // Only the last branch acts. A lone low surrogate, the second half of an emoji, is
                // not a letter, control, digit, high surrogate or whitespace, so it reaches the
                // isDefined test.
                if (Character.isLetter(charAt)) {
                    Log.d("main", "isLetter");
                } else if (Character.isISOControl(charAt)) {
                    Log.d("main", "isIsoCHar");
                } else if (Character.isDigit(charAt)) {
                    Log.d("main", "isDigit");
                } else if (Character.isHighSurrogate(charAt)) {
                    Log.d("main", "isHigh Surrigate");
                } else if (Character.isWhitespace(charAt)) {
                    Log.d("main", " isWhitespace ");
                } else if (Character.isDefined(charAt)) {
                    Log.d("main", "isDefined");
                    Log.d("TAGKey", "onKey: LineNumber: 2012 ");

                    // Check if the character before the last one is a high surrogate (part of emoji surrogate pair)
                    if (Character.isHighSurrogate(inputConnection.getTextBeforeCursor(2, 0).charAt(0))) {
                        Log.d("TAGKey", "onKey: LineNumber: 2016 ");
                        Log.d("main", "isEmoji");
                        // Deleting both UTF-16 units removes the whole emoji; e.g. with "hi" and
                        // one emoji before the cursor, two units go and "hi" remains.
                        inputConnection.deleteSurroundingText(2, 0);
                        return;
                    }
                }

                // For currentLanguage 22 and 23 this handler deletes nothing and only re-requests
                // suggestions.
                if (AppConstants.currentLanguage != 22 && AppConstants.currentLanguage != 23) {
                    inputConnection.deleteSurroundingText(1, 0);
                    Log.d("TAGKeyString", "onKey: Linenumber 2054 ");
                    // After the delete, the remaining text picks the next suggestion word: the
                    // whole trimmed text if it has a space, otherwise the text minus its last
                    // character, e.g. "abc" gives "ab".
                    CharSequence str11 = inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0);
                    if (str11 != null) {
                        text = str11.toString().trim();
                    }

                    Log.e("====", "onKey: " + text.length());
                    if (text.length() > 1 && AppConstants.isAutoSpell) {
                        currentWord = text.contains(" ") ? text.trim() : text.substring(0, text.length() - 1);
                        requestSuggestions();
                    }

                    // The mask keeps IME_FLAG_NO_ENTER_ACTION, so a field with that flag matches
                    // none of the action constants and is treated as plain text here, as in the
                    // enter key.
                    int i6 = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                    Log.d("TAGKeyString", "onKey: Linenumber 1211 i2 = " + i6);
                    if (i6 != EditorInfo.IME_ACTION_GO && i6 != EditorInfo.IME_ACTION_SEARCH
                            && i6 != EditorInfo.IME_ACTION_SEND && i6 != EditorInfo.IME_ACTION_NEXT
                            && i6 != EditorInfo.IME_ACTION_DONE && !isShiftLocked && !isNumbersMode && AppConstants.autoCapitalize) {
                        ExtractedText extractedText_d = inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
                        if (extractedText_d != null) {
                            try {
                                CharSequence textD = extractedText_d.text;
                                if (textD != null) {
                                    // After the delete, an empty field turns caps on again. This
                                    // happens only where AppConstants.isExtendedLayout() is true.
                                    // Action fields, shift lock and number mode are already
                                    // excluded by the condition above.
                                    enableAutoCapIfEmpty(textD.toString());
                                    return;
                                }
                            } catch (Exception e) {
                                Log.d("TAGKeyString", "onKey: Linenumber 1211 Exception = " + e);
                            }
                        }
                    }
                    return;
                }
                // If anything here throws, currentWord falls back to composingWord.
                try {
                    Log.d("TAGKeyString", "onKey: Linenumber 2078 ");
                    CharSequence string2 = inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0);
                    if (string2 != null) {
                        string2.toString();
                    }
                    requestSuggestions();
                } catch (Exception e) {
                    currentWord = composingWord;
                }
                int imeOptions = getCurrentInputEditorInfo().imeOptions;
                return;
            }
            // Enter key: for a field whose action is Go, Search, Send, Next or Done the action is
            // performed and nothing is typed. Otherwise the word before the cursor is finished
            // first, an enter key event is sent, and unless caps lock is on or auto-capitalise is
            // off the new line starts with caps on and the shift-on layout.
            case -4: {
                if (defaultBar.getVisibility() == View.GONE) {
                    suggestionBar.setVisibility(View.GONE);
                    defaultBar.setVisibility(View.VISIBLE);
                }

                int i4 = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                if (i4 == EditorInfo.IME_ACTION_GO) {
                    inputConnection.performEditorAction(EditorInfo.IME_ACTION_GO);
                    return;
                } else if (i4 == EditorInfo.IME_ACTION_SEARCH) {
                    inputConnection.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                    return;
                } else if (i4 == EditorInfo.IME_ACTION_SEND) {
                    inputConnection.performEditorAction(EditorInfo.IME_ACTION_SEND);
                    return;
                } else if (i4 == EditorInfo.IME_ACTION_NEXT) {
                    inputConnection.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                    return;
                } else if (i4 == EditorInfo.IME_ACTION_DONE) {
                    inputConnection.performEditorAction(EditorInfo.IME_ACTION_DONE);
                    return;
                } else {
                    // With code -4, manageSpaceCommaDot deletes only the word and appends no
                    // separator, because the newline has not been sent yet.
                    manageSpaceCommaDot(primaryCode);
                    // KeyEvent(0, 66) is an ACTION_DOWN event for KEYCODE_ENTER.
                    inputConnection.sendKeyEvent(new KeyEvent(0, 66));
                    if (isShiftLocked || !AppConstants.autoCapitalize) {
                        return;
                    } else {
                        this.shiftPending = false;
                        isCapsOn = true;
                        currentWord = "";
                        AppConstants.hapticFeedback = true;
                        switchToShiftOnLayout();
                        return;
                    }
                }
            }
            // Extra symbol pages, each reached by two codes: these two open page 3, and the next
            // pairs open page 4, the alternate symbols and page 2. Unlike the main number and
            // symbol keys they leave isCapsOn as it is.
            case -9789020:
            case -9789001:
                isNumbersMode = true;
                this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_symbols_page3, this.keyboardMode, 1);
                this.keyboardView.setKeyboard(this.currentKeyboard);
                this.keyboardView.invalidateAllKeys();
                return;
            case -972550:
            case -97255:
                isNumbersMode = true;
                this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_symbols_page4, this.keyboardMode, 1);
                this.keyboardView.setKeyboard(this.currentKeyboard);
                this.keyboardView.invalidateAllKeys();
                return;
            case -99255:
            case -978901:
                isNumbersMode = true;
                this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_symbols_alt, this.keyboardMode, 1);
                this.keyboardView.setKeyboard(this.currentKeyboard);
                this.keyboardView.invalidateAllKeys();
                return;
            case -97890:
            case -978902:
                isNumbersMode = true;
                this.currentKeyboard = new ResizableKeyboard(this, R.xml.kb_symbols_page2, this.keyboardMode, 1);
                this.keyboardView.setKeyboard(this.currentKeyboard);
                this.keyboardView.invalidateAllKeys();
                return;
            // The .com key. With caps on it commits ".COM"; if shiftPending was still false, it is
            // set and, with auto-capitalise on, the -1 toggle turns caps off first, so one-shot
            // caps end with this key. With caps off it commits ".com".
            case -5242:
                if (isCapsOn) {
                    if (!shiftPending) {
                        shiftPending = true;
                        if (AppConstants.autoCapitalize) {
                            onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                        }
                    }
                    inputConnection.commitText(".COM", 1);
                    return;
                }
                inputConnection.commitText(".com", 1);
                return;
            // Emoji toggle; keyboardShown is cleared either way. Opening hides the popup, language
            // panel, suggestion layer and secondary container, restores the default bar, builds
            // the grid before the key view is hidden, then hides the key view and adds the grid
            // with a fade.
            case -5000:
                AppConstants.keyboardShown = false;
                if (!isGridOpen) {
                    isGridOpen = true;
                    isGridShowing = true;
                    hidePopupView();
                    if (defaultBar.getVisibility() == View.GONE) {
                        suggestionBar.setVisibility(View.GONE);
                        defaultBar.setVisibility(View.VISIBLE);
                    }
                    if (languagePanel.getVisibility() == View.VISIBLE) {
                        languagePanel.setVisibility(View.GONE);
                    }
                    if (suggestionLayer.getVisibility() == View.VISIBLE) {
                        suggestionLayer.setVisibility(View.GONE);
                    }

                    if (secondaryContainer.getVisibility() == View.VISIBLE) {
                        secondaryContainer.removeAllViews();
                        secondaryContainer.setVisibility(View.GONE);
                    }

                    gridPanel.setVisibility(View.VISIBLE);
                    showEmojiGrid();
                    keyboardView.setVisibility(View.GONE);
                    gridContainer.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    gridContainer.addView(emojiGrid);
                    return;
                }
                // Closing path: the start of handleKeyCode has already detached the grid and
                // hidden gridPanel, so only the key view, its animation and, when needsLayoutReset
                // is set, the shift-off layout are restored here.
                isGridOpen = false;
                isGridShowing = false;

                if (secondaryContainer.getVisibility() == View.VISIBLE) {
                    secondaryContainer.removeAllViews();
                    secondaryContainer.setVisibility(View.GONE);
                }
                hidePopupView();
                if (keyboardView != null) {
                    keyboardView.setVisibility(View.VISIBLE);
                    keyboardView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));
                }
                Log.i("iaminsgr", " simple green emoji hide ");
                if (AppConstants.needsLayoutReset) {
                    AppConstants.needsLayoutReset = false;
                    selectLayoutForLanguage();
                    this.keyboardView.setKeyboard(currentKeyboard);
                }
                return;
            // Shift key. With auto-capitalise on it toggles one-shot caps and clears any lock:
            // caps on attaches the shift-on layout with shiftPending false, caps off the shift-off
            // layout with shiftPending true; extended layouts also mirror the state through
            // keyboardView.setShifted and hapticFeedback.
            case -1:
                if (AppConstants.autoCapitalize) {
                    isShiftLocked = false;
                    isCapsOn = !isCapsOn;
                    Log.i("iaminsgq", "case -1: if (KeyBoardConstants.isCapsOn)  caps =  " + isCapsOn);

                    if (isCapsOn) {
                        switchToShiftOnLayout();
                        this.shiftPending = false;
                    } else {
                        switchToShiftOffLayout();
                        this.shiftPending = true;
                    }
                    this.keyboardView.invalidateAllKeys();

                    if (AppConstants.isExtendedLayout()) {
                        if (isCapsOn) {
                            this.shiftPending = false;
                            AppConstants.hapticFeedback = true;
                        } else {
                            AppConstants.hapticFeedback = false;
                            this.shiftPending = true;
                        }

                        this.keyboardView.setShifted(isCapsOn);
                        this.keyboardView.invalidate();
                    }
                    return;
                }
                // With auto-capitalise off, presses alternate on isShiftToggled: this press
                // releases a lock and returns to the shift-off layout.
                if (isShiftToggled) {
                    Log.i("iaminsgq", "case -1: else if ( shiftonoffbtn)  caps =  " + isCapsOn);
                    isShiftToggled = false;
                    switchToShiftOffLayout();
                    if (AppConstants.isExtendedLayout()) {
                        AppConstants.hapticFeedback = false;
                        this.keyboardView.setShifted(false);
                    }
                    isCapsOn = false;
                    this.shiftPending = true;
                    isShiftLocked = false;
                    this.keyboardView.invalidate();
                    this.keyboardView.invalidateAllKeys();
                    return;
                }
                // The other press locks caps with the caps layout; switchToCapsLayout clears
                // isCapsOn, so it is set again after the call.
                Log.i("iaminsgq", "case -1: else if ( shiftonoffbtn)  caps =  " + isCapsOn);
                isShiftToggled = true;
                switchToCapsLayout();
                if (AppConstants.isExtendedLayout()) {
                    AppConstants.hapticFeedback = true;
                    this.keyboardView.setShifted(true);
                }
                isCapsOn = true;
                this.shiftPending = true;
                isShiftLocked = true;
                this.keyboardView.invalidate();
                return;
            case 66:
                return;
            // Caps-lock key: it locks whatever the current state, so pressing it again keeps the
            // lock.
            case -978903:
                Log.i("iaminsgq", "KeyBoardConstants.SHIFT_CODE :   caps =  " + isCapsOn);
                switchToCapsLayout();
                isCapsOn = true;
                this.shiftPending = true;
                isShiftLocked = true;
                if (AppConstants.isExtendedLayout()) {
                    this.keyboardView.setShifted(true);
                    this.keyboardView.invalidate();
                }
                return;
            // Backspace through key events: clears the meta state and sends a KEYCODE_DEL down and
            // up, leaving the deletion to the field.
            case -2264:
                try {
                    if (defaultBar.getVisibility() == View.GONE) {
                        suggestionBar.setVisibility(View.GONE);
                        defaultBar.setVisibility(View.VISIBLE);
                    }
                    isMetaKeyOn = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    sendDownUpKeyEvents(67);
                } catch (Exception e5) {
                }
                return;
            case -2263:
                try {
                    isMetaKeyOn = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    InputConnection connection = getCurrentInputConnection();
                    connection.setSelection(connection.getExtractedText(new ExtractedTextRequest(), 0).selectionStart + 5, 0);
                } catch (Exception ex) {
                }
                return;
            // Paste, cut and copy run as context-menu actions on the field after the meta state is
            // cleared; any failure is ignored.
            case -2262:
                try {
                    isMetaKeyOn = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
                } catch (Exception e) {
                }
                return;
            case -2261:
                try {
                    isMetaKeyOn = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
                } catch (Exception e) {
                }
                return;
            case -2260:
                try {
                    isMetaKeyOn = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                } catch (Exception e) {
                }
                return;
            // Moves right or, while meta is on, selects from the selection start to the end of the
            // text. Without meta the cursor jumps two characters ahead, or one when the second
            // character after it is a newline or carriage return. E.g. with "ab" before and "cde"
            // after the cursor, it lands at 2 + 2 = 4. With only one character after, it moves by
            // one.
            case -2259:
                try {
                    if (isMetaKeyOn) {
                        InputConnection connection = getCurrentInputConnection();
                        ExtractedText extractedText = connection.getExtractedText(new ExtractedTextRequest(), 1);
                        if (extractedText != null) {
                            CharSequence fullText = extractedText.text;
                            if (fullText != null) {
                                connection.setSelection(extractedText.selectionStart, fullText.length());
                            }
                        }
                        return;
                    }
                    if (getCurrentInputConnection() != null) {
                        CharSequence cs1 = getCurrentInputConnection().getTextAfterCursor(1024, 0);
                        if (TextUtils.isEmpty(cs1)) {
                            return;
                        }
                        if (1 < cs1.length()) {
                            int selPos = 2;
                            char c = cs1.charAt(1);
                            if (c == '\n' || c == '\r') {
                                selPos = 1;
                            }
                            if (selPos > cs1.length()) selPos = cs1.length();

                            CharSequence cs2 = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            if (!TextUtils.isEmpty(cs2)) {
                                // The offset becomes absolute by adding the length of all text
                                // before the cursor.
                                selPos += cs2.length();
                            }

                            getCurrentInputConnection().setSelection(selPos, selPos);
                            return;
                        }
                        cs1.length();
                        try {
                            CharSequence before = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            int pos = TextUtils.isEmpty(before) ? 1 : before.length() + 1;
                            getCurrentInputConnection().setSelection(pos, pos);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                } catch (Exception ex) {
                }
                return;
            // -2258, -2251, -2253 and -2255 send D-pad down, up, left and right. Left is sent only
            // when some text precedes the cursor, and right only when the text before the cursor
            // is shorter than the whole field, so the cursor stops at either end.
            case -2258:
                try {
                    sendDownUpKeyEvents(20);
                } catch (Exception e) {
                }
                return;
            // Move to start: without meta the cursor goes to offset 0; with meta the selection
            // runs from the cursor back to the start, e.g. 5 characters before the cursor select 5
            // to 0.
            case -2257:
                try {
                    if (!isMetaKeyOn) {
                        getCurrentInputConnection().setSelection(0, 0);
                    } else {
                        Log.d("TAGKeyString", "onKey: Linenumber 2408 ");
                        CharSequence cs1 = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                        if (cs1 != null) {
                            text = cs1.toString();
                        }
                        if (!text.isEmpty()) {
                            getCurrentInputConnection().setSelection(text.length(), 0);
                        }
                    }
                } catch (Exception e) {
                }
                return;
            // Close command: clears meta, hides the suggestion layer, secondary container and
            // language panel, shows the key view with the shift-off layout and clears
            // needsLayoutReset. For non-action fields it then reads the character before the
            // cursor; only if that read throws does the -1 toggle run with caps forced off, which
            // turns caps on.
            case -2256:
                try {
                    isMetaKeyOn = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    this.suggestionLayer.setVisibility(View.GONE);
                    this.suggestionLayer.removeAllViews();
                    this.secondaryContainer.setVisibility(View.GONE);
                    this.secondaryContainer.removeAllViews();
                    this.languagePanel.setVisibility(View.GONE);
                    this.keyboardView.setVisibility(View.VISIBLE);
                    selectLayoutForLanguage();
                    this.keyboardView.setKeyboard(this.currentKeyboard);
                    this.keyboardView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));
                    AppConstants.needsLayoutReset = false;
                    this.isSuggestionsVisible = false;
                    if (AppConstants.isExtendedLayout()) {
                        AppConstants.hapticFeedback = false;
                    }
                    int i8 = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                    if (i8 != EditorInfo.IME_ACTION_GO
                            && i8 != EditorInfo.IME_ACTION_SEARCH
                            && i8 != EditorInfo.IME_ACTION_SEND
                            && i8 != EditorInfo.IME_ACTION_NEXT
                            && i8 != EditorInfo.IME_ACTION_DONE) {
                        try {
                            Log.d("TAGKey", "onKey: LineNumber: 2408 ");
                            CharSequence cs7 = getCurrentInputConnection().getTextBeforeCursor(1, 0);
                            if (cs7 != null && cs7.length() > 0) {
                                Log.d("TAGKey", "onKey: LineNumber: 2412 ");
                                cs7.charAt(0);
                                Log.d("TAGKey", "onKey: LineNumber: 2417 ");
                            }
                            return;
                        } catch (Exception e) {
                            if (AppConstants.autoCapitalize && showSuggestions) {
                                shiftPending = false;
                                isCapsOn = false;
                                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                            }
                            return;
                        }
                    }
                } catch (Exception e6) {
                }
                return;
            case -2255:
                try {
                    Log.d("TAGKeyString", "onKey: Linenumber 2471 ");
                    ExtractedText extractedText2 = inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
                    if (extractedText2 != null && extractedText2.text != null) {
                        CharSequence cs2 = inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 1);
                        if (cs2.toString().length() != extractedText2.text.toString().length()) {
                            sendDownUpKeyEvents(22);
                        }
                    }
                } catch (Exception e8) {
                }
                return;
            // Meta toggle: turning it on sends a KEYCODE_SHIFT_LEFT key-down to the field and
            // shows "on"; turning it off clears the meta state and shows "off". The flag changes
            // how -2259 and -2257 move the cursor.
            case -2254:
                try {
                    if (!isMetaKeyOn) {
                        isMetaKeyOn = true;
                        getCurrentInputConnection().sendKeyEvent(new KeyEvent(0, 59));
                        Toast.makeText(this, "on", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    isMetaKeyOn = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    Toast.makeText(this, "off", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                return;
            case -2253:
                try {
                    Log.d("TAGKeyString", "onKey: Linenumber 2501 ");
                    CharSequence cs2 = inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 1);
                    if (!cs2.toString().isEmpty()) {
                        sendDownUpKeyEvents(21);
                    }
                } catch (Exception ex) {
                }
                return;
            // Clears the field by selecting everything and committing an empty string over it.
            case -2252:
                try {
                    isMetaKeyOn = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    inputConnection.performContextMenuAction(android.R.id.selectAll);
                    inputConnection.commitText("", 1);
                } catch (Exception e) {
                }
                return;
            case -2251:
                try {
                    sendDownUpKeyEvents(19);
                } catch (Exception e) {
                }
                return;
            // Selects everything by setting the selection from 0 to the full extracted text
            // length.
            case -2250:
                try {
                    ExtractedText extractedText3 = inputConnection.getExtractedText(new ExtractedTextRequest(), 1);
                    if (extractedText3 != null && extractedText3.text != null) {
                        inputConnection.setSelection(0, extractedText3.text.length());
                    }
                } catch (Exception ex) {
                }
                return;
            // Any other code is committed as its char. Letters with caps on are uppercased and
            // skip the separator handling further down.
            default: {
                char c = (char) primaryCode;
                Log.i("iaminsgsk", "enter onKey chr_letter =  " + c);
                if (Character.isLetter(c) && isCapsOn) {
                    Log.i("iaminsg", "below !Character.isLetter(chr_letter) || !caps =  tmpShowSuggestion = " + showSuggestions);
                    inputConnection.commitText(String.valueOf(Character.toUpperCase(c)), 1);
                    Log.i("iaminsg", "String.valueOf(upperCase) 2 =  ");
                    this.keyboardView.keyPreviewShown = false;

                    if (!shiftPending) {
                        // shiftPending is set before posting, so capitals typed before the task
                        // runs post nothing more. The task waits 800 ms only for langChangeFlag 1
                        // without shift lock; otherwise it is queued with no delay.
                        int delay = (AppConstants.langChangeFlag == 1 && !isShiftLocked) ? 800 : 0;
                        shiftPending = true;
                        new Handler().postDelayed(new ActivityTaskRunnable(this, 16), delay);
                    }

                    if (showSuggestions) {
                        updateSuggestionsForWord(primaryCode, inputConnection);
                    }
                    return;
                }
                Log.i("iaminsg", "In !Character.isLetter(chr_letter) || !caps =  entered key = " + primaryCode);

                if (primaryCode == 32 || primaryCode == 10 || primaryCode == 46 || primaryCode == 44) {
                    logCharBeforeCursor(inputConnection);
                }
                inputConnection.commitText(String.valueOf(c), 1);
                Log.i("iaminsg", "String.valueOf(c)  =  " + String.valueOf(c));
                this.keyboardView.keyPreviewShown = false;

                // A period starts a new sentence, so with auto-capitalise and suggestions on, caps
                // turns on with the shift-on layout.
                if (primaryCode == 46 && AppConstants.autoCapitalize && showSuggestions) {
                    isCapsOn = true;
                    AppConstants.hapticFeedback = true;
                    this.shiftPending = false;
                    switchToShiftOnLayout();
                }

                Log.i("iaminsgt", " showhint() tmpShowSuggestion =  " + showSuggestions);
                if (showSuggestions) {
                    // For a space, text is still empty here, so currentWord resets;
                    // updateSuggestionsForWord recomputes it from the text before the cursor
                    // either way.
                    currentWord = !String.valueOf(c).equals(" ") ? currentWord + c : text;
                    Log.i("iaminsg", new StringBuilder("String.valueOf(c) word =  ").append(currentWord).toString());
                    updateSuggestionsForWord(primaryCode, inputConnection);
                }

                // Lowercase ASCII a to z, codes 97 to 122, set shiftPending, so a later capital
                // posts no delayed task until something clears it.
                if (primaryCode >= 97 && primaryCode <= 122) {
                    this.shiftPending = true;
                }
                return;
            }
        }
    }

    /**
     * Builds the input view: opens the spell checker, inflates the layout, sizes the keyboard from
     * the screen, finds every view, wires the toolbar listeners, loads icons and attaches the
     * first shift-off layout. It resets the field and panel flags, so views and flags agree before
     * onStartInputView runs.
     */
    @Override
    public final View onCreateInputView() {
        spacePressed = false;

        FontStyle[] fonts = FontRegistry.fonts;
        FontStyle selectedFont = fonts[1];
        // indexOf returns the first element equal to fonts[1], so the index is 1 unless an earlier
        // entry compares equal; updateTabButtonStyles then marks the right tab.
        int fontIndex = Arrays.asList(fonts).indexOf(selectedFont);
        Log.i("iaminft", "font index = " + fontIndex);

        // store globally
        FontRegistry.selectedIndex = fontIndex;

        if (AppConstants.isAutoSpell) {
            try {
                if (spellCheckerSession != null) {
                    spellCheckerSession.close();
                }
                // Any previous session is closed before a new one replaces it; failures are
                // ignored.
                spellCheckerSession = ((TextServicesManager) getSystemService("textservices")).newSpellCheckerSession(null, Locale.ENGLISH, this, true);
            } catch (Exception e) {
            }
        }

        spacePressed = false;
        AppConstants.loadSettings(this);
        inputView = getLayoutInflater().inflate(R.layout.keyboard_input_view, null);
        Display defaultDisplay = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        double screenHeight;
        double divisor;
        // Orientation 1 is portrait, where the keyboard takes heightPixels / 3.5; otherwise
        // heightPixels / 2.5. E.g. 2400 gives 685 in portrait, and 1080 in landscape gives 432.
        if (getResources().getConfiguration().orientation == 1) {
            screenHeight = displayMetrics.heightPixels;
            divisor = 3.5;
        } else {
            screenHeight = displayMetrics.heightPixels;
            divisor = 2.5;
        }
        keyboardMode = (int) (screenHeight / divisor);
        // Both height setters need inputView, which is inflated just above.
        setBodyHeight(keyboardMode);
        setSuggestionBarHeight(keyboardMode);

        topBarHeight = AppConstants.dpToPx(40, this);
        showSuggestions = true;

        extraHeight = (int) (getResources().getDisplayMetrics().density * 3.0f);
        AppConstants.needsLayoutReset = false;
        isSuggestionsVisible = false;
        isEmailAddressField = false;
        isSpecialInputField = false;
        isGridOpen = false;
        isGridShowing = false;

        // prefs and prefsEditor are created once and kept across later view rebuilds.
        if (prefs == null) {
            prefs = getSharedPreferences(AppConstants.themePrefsName, MODE_PRIVATE);
            prefsEditor = prefs.edit();
        }

        // A probe query: if it throws, for example because no session was created, auto-spell is
        // switched off and a toast asks the user to enable the system spell checker. A successful
        // probe's reply arrives later in onGetSuggestions and replaces suggestionList.
        try {
            if (AppConstants.isAutoSpell && (AppConstants.currentLanguage == 0 || AppConstants.currentLanguage == 1 || AppConstants.currentLanguage == 2)) {
                spellCheckerSession.getSuggestions(new TextInfo("hellp"), 5);
                suggestionList.clear();
            }
        } catch (Exception e2) {
            AppConstants.isAutoSpell = false;
            Toast.makeText(this, "Please! Enable Android Spell Checker From Android Setting", Toast.LENGTH_LONG).show();
        }

        // Toolbar controls each get a KeyClickListener that differs only in its selector number.
        ImageButton keyboardByBtn = inputView.findViewById(R.id.kb_settings_toggle);
        keyboardByBtn.setOnClickListener(actionListener);
        shiftButton = inputView.findViewById(R.id.kb_hide_button);
        menuImage = inputView.findViewById(R.id.kb_emoji_menu);

        ImageView fontImage = inputView.findViewById(R.id.kb_font_button);
        fontImage.setOnClickListener(new KeyClickListener(this, 10));
        emojiButton = inputView.findViewById(R.id.kb_app_button);
        emojiButton.setOnClickListener(new KeyClickListener(this, 15));
        gifButton = inputView.findViewById(R.id.kb_language_button);
        gifButton.setOnClickListener(new KeyClickListener(this, 16));
        rightTabButton = inputView.findViewById(R.id.kb_styled_tab);
        rightTabButton.setOnClickListener(new KeyClickListener(this, 17));
        leftTabButton = inputView.findViewById(R.id.kb_plain_tab);
        leftTabButton.setOnClickListener(new KeyClickListener(this, 18));

        overlayImage = inputView.findViewById(R.id.kb_overlay);

        // Builds the shift-off layout now; it is attached at the end, once keyboardView has been
        // found.
        selectLayoutForLanguage();

        emojiDrawable = ContextCompat.getDrawable(this, R.drawable.kb_bar_app);
        secondaryDrawable = ContextCompat.getDrawable(this, R.drawable.kb_bar_language);
        shiftDrawable = ContextCompat.getDrawable(this, R.drawable.kb_bar_hide);

        // maxAlpha runs from 0 to 255; dividing gives a View alpha of 0.0 to 1.0, e.g. 128
        // gives about 0.5.
        overlayImage.setAlpha(AppConstants.maxAlpha / 255.0f);

        // Both shift states use the same icon resource.
        shiftOnDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_shift);
        shiftOffDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_shift);
        clearDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_clear);
        settingsDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_caps_lock);
        themeDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_theme);
        backspaceDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_delete);
        globeDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_globe);
        closeDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_close);
        numberDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_number);
        symbolDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_symbol);
        enterDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_enter);
        spaceDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_space);

        emojiButton.setBackground(this.emojiDrawable);
        gifButton.setBackground(this.secondaryDrawable);
        shiftButton.setBackground(shiftDrawable);

        keyboardBgImage = (ImageView) inputView.findViewById(R.id.kb_background);

        isMetaKeyOn = false;
        AppConstants.loadFontManager(this);
        isNumbersMode = false;
        isCapsOn = false;
        gridPanel = inputView.findViewById(R.id.kb_emoji_panel);
        gridContainer = inputView.findViewById(R.id.kb_grid_container);
        keyboardView = inputView.findViewById(R.id.kb_keyboard_view);
        languagePanel = (LinearLayout) inputView.findViewById(R.id.kb_language_panel);
        suggestionBar = inputView.findViewById(R.id.kb_suggestion_bar);
        suggestionRecycler = (RecyclerView) inputView.findViewById(R.id.kb_suggestion_list);
        suggestionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        suggestionLayer = inputView.findViewById(R.id.kb_panel_layer);
        secondaryContainer = inputView.findViewById(R.id.kb_secondary_container);

        shiftButton.setOnClickListener(new KeyClickListener(this, 19));

        inputView.findViewById(R.id.kb_language_one).setOnClickListener(new KeyClickListener(this, 20));
        inputView.findViewById(R.id.kb_language_two).setOnClickListener(new KeyClickListener(this, 21));

        toolbarButtons = null;
        toolbarButtons = new ArrayList<>();
        toolbarButtons.add((ImageButton) inputView.findViewById(R.id.kb_emoji_tab_recent));
        toolbarButtons.add((ImageButton) inputView.findViewById(R.id.kb_emoji_tab_one));
        toolbarButtons.add((ImageButton) inputView.findViewById(R.id.kb_emoji_tab_two));
        toolbarButtons.add((ImageButton) inputView.findViewById(R.id.kb_emoji_tab_three));
        toolbarButtons.add((ImageButton) inputView.findViewById(R.id.kb_emoji_tab_four));

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        defaultBar = (RelativeLayout) inputView.findViewById(R.id.kb_default_bar);

        menuImage.setOnClickListener(new KeyClickListener(this, 6));
        // The emoji delete button wraps selector 7 in AutoRepeatTouchListener as a touch listener
        // instead of a click listener.
        inputView.findViewById(R.id.kb_emoji_delete).setOnTouchListener(new AutoRepeatTouchListener(new KeyClickListener(this, 7)));

        inputView.findViewById(R.id.kb_emoji_tab_one).setOnClickListener(new KeyClickListener(this, 8));
        inputView.findViewById(R.id.kb_emoji_tab_three).setOnClickListener(new KeyClickListener(this, 9));
        inputView.findViewById(R.id.kb_emoji_tab_four).setOnClickListener(new KeyClickListener(this, 11));
        inputView.findViewById(R.id.kb_emoji_tab_two).setOnClickListener(new KeyClickListener(this, 12));
        inputView.findViewById(R.id.kb_emoji_tab_recent).setOnClickListener(new KeyClickListener(this, 13));

        shiftOnDrawable.setAlpha(AppConstants.fullAlpha);
        shiftOffDrawable.setAlpha(AppConstants.fullAlpha);

        // applyDrawables takes the twelve icons in this fixed order; onStartInputView repeats the
        // same order.
        keyboardView.applyDrawables(shiftOnDrawable, shiftOffDrawable, themeDrawable, clearDrawable, settingsDrawable, backspaceDrawable, globeDrawable, closeDrawable, numberDrawable, symbolDrawable, enterDrawable, spaceDrawable);
        // A BitmapDrawable with no bitmap draws nothing, leaving the key view's own background
        // empty.
        keyboardView.setBackgroundDrawable(new BitmapDrawable());
        keyboardView.setKeyboard(currentKeyboard);
        // This service receives the key view's press, key, release, text and swipe callbacks.
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();

        return inputView;
    }

    /**
     * Runs on every key press before onKey. The framework preview is always disabled; when
     * AppConstants.keyPreview is on, character keys get the view's own label preview instead,
     * while the listed function codes get none. Then the click sound and haptic feedback play if
     * enabled.
     */
    @Override
    public final void onPress(int code) {
        Log.i("iaminsg", "onPress code  =  " + code);

        if (!AppConstants.keyPreview) {
            this.keyboardView.setPreviewEnabled(false);
        } else {
            this.keyboardView.setPreviewEnabled(false);
            MyKeyboardView view = this.keyboardView;
            getCurrentInputConnection();
            if (code != -1 && code != -5 && code != -978903 && code != -4 && code != 32 && code != -2830 && code != -2831
                    && code != -6002 && code != -6003 && code != -1762 && code != -1763 && code != -1764 && code != -1765
                    && code != -97890 && code != -9789001 && code != -972550 && code != -978901 && code != -978902
                    && code != -9789020 && code != -99255 && code != -97255 && code != -2250 && code != -2251 && code != -2252
                    && code != -2264 && code != -2253 && code != -2254 && code != -2255 && code != -2256 && code != -2257
                    && code != -2258 && code != -2259 && code != -2260 && code != -2261 && code != -2262 && code != -2263) {
                try {
                    // Every key with this primary code shows a preview, so duplicated keys each
                    // get one; an exception, such as allKeys being null, is ignored.
                    for (Keyboard.Key key : (List<Keyboard.Key>) view.allKeys) {
                        if (key.codes[0] == code) {
                            view.showLabelPreview(key);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // The sound is chosen by code: -5 plays the delete sound, -4 the return sound, 32 the
        // spacebar sound and anything else the standard click, e.g. code 97 plays
        // FX_KEYPRESS_STANDARD. A keyScale of 0 plays nothing.
        if (AppConstants.isSound && AppConstants.isSound) {
            int effect = code != -5 ? code != -4 ? code != 32 ? AudioManager.FX_KEYPRESS_STANDARD : AudioManager.FX_KEYPRESS_SPACEBAR : AudioManager.FX_KEYPRESS_RETURN : AudioManager.FX_KEYPRESS_DELETE;
            float volume = AppConstants.keyScale;
            if (volume != 0.0) {
                audioManager.playSoundEffect(effect, volume);
            }
        }

        // Haptic feedback needs only the vibration preference and a key view.
        if (AppConstants.vibrateEnabled && keyboardView != null) {
            keyboardView.performHapticFeedback(3, 2);
        }
    }

    /**
     * Sets up each new field: reloads the sound, vibration, auto-spell and suggestion preferences,
     * loads fonts and the dictionary if they are missing, chooses the layout and suggestion mode
     * from the field's input class, variation and action, then applies the theme from preferences.
     */
    @Override
    public final void onStartInputView(EditorInfo editorInfo, boolean z) {
        super.onStartInputView(editorInfo, z);

        if (sharedPrefsData == null) {
            sharedPrefsData = new SharedPrefsData(this);
        }
        // Custom fonts are built once, with the count stored under FontNumListKb, 38 by default.
        if (FontRepository.customFonts == null) {
            Log.i("iaminsfl", "SimpleGreenIme FontsGenerator.charSequenceList==null sharedPrefsData_obj.getFontNumList() = " + sharedPrefsData.preferences.getInt("FontNumListKb", 38));
            new FontRepository(this).saveCustomFonts(sharedPrefsData.preferences.getInt("FontNumListKb", 38), new TinyDB(this));
        }
        AppConstants.isSound = sharedPrefsData.preferences.getBoolean("isSound", false);
        AppConstants.vibrateEnabled = sharedPrefsData.preferences.getBoolean("isVibration", false);
        AppConstants.isAutoSpell = sharedPrefsData.preferences.getBoolean("isAutoSpell", true);
        AppConstants.isSuggestion = sharedPrefsData.preferences.getBoolean("isSuggestion", true);

        // The dictionary file name is the language name cut at its first "(", or else at its first
        // "."; e.g. "English(US)" loads dictionaries/English.txt under the files directory.
        if (AppConstants.cachedItems.isEmpty()) {
            Log.d("iaminkp", "onCreateInputView KeyBoard_KeypadGreenUtils.SuggestionWords.isEmpty() = true  ");
            try {
                String v = AppConstants.selectedLanguageName;
                if (v.contains("(")) {
                    v = v.substring(0, v.indexOf("("));
                } else if (v.indexOf(".") >= 0) {
                    v = v.substring(0, v.indexOf("."));
                }
                // The files directory is resolved once and cached in AppConstants.
                if (AppConstants.filesDirPath == null) {
                    AppConstants.filesDirPath = getFilesDir().getAbsolutePath();
                }
                File file = new File(AppConstants.filesDirPath + "/dictionaries/" + v + ".txt");
                Log.d("iaminkp", "file exist? " + file.exists() + "  FilePAth: " + file.getAbsolutePath());
                if (file.exists()) {
                    FileStorage storage = new FileStorage(0);
                    // The file is loaded asynchronously, and only while cachedItems is still
                    // empty.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileSaveCoroutine(storage, file));
                }
            } catch (Exception ex) {
                Log.d("iaminkp", "loadDictrionaryAgain file Exception? " + ex);
            }
        }

        updateTabButtonStyles();

        // Field-specific flags start cleared; the branches below set them for this field.
        isLowerCaseInput = false;
        isEmailAddressField = false;
        isSpecialInputField = false;

        // The field is classified by variation, class and action; the action mask keeps
        // IME_FLAG_NO_ENTER_ACTION, so a field with that flag never counts as an action field
        // below.
        int i3 = editorInfo.inputType & InputType.TYPE_MASK_VARIATION;
        int i4 = editorInfo.inputType & InputType.TYPE_MASK_CLASS;
        int i5 = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        Log.i("iaminsinfo", "onStartInputView getCurrentInputEditorInfo().imeOptions = " + getCurrentInputEditorInfo().imeOptions + ", i5 = " + i5);
        Log.i("iaminsinfo", " onStartInputView editorInfo.inputType i =" + i3 + "  i2 = " + i4);

        // The globe icon is restored for every field before the action check below may replace it.
        if (keyboardView != null) {
            this.globeDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_globe);
            keyboardView.applyDrawables(shiftOnDrawable, shiftOffDrawable, themeDrawable, clearDrawable, settingsDrawable, backspaceDrawable, globeDrawable, closeDrawable, numberDrawable, symbolDrawable, enterDrawable, spaceDrawable);
        }

        // Text class: the variation picks the layout and whether suggestions show.
        if (i4 == 1) {
            // A changed currentLanguage takes this branch whatever the variation. It records the new
            // index so later fields don't reset again.
            if ((i3 == 0 && !showSuggestions) || (AppConstants.currentLanguage != AppConstants.previousLayoutIndex)) {
                showSuggestions = true;
                setDefaultKeyboard();
                AppConstants.previousLayoutIndex = AppConstants.currentLanguage;
            } else if (i3 == 128 || i3 == 144) {
                showSuggestions = false;
                setDefaultKeyboard();
            } else if (i3 == 32) {
                // The email layout is used only with currentLanguage 0. Other layouts keep their
                // keyboard and just lose suggestions.
                if (AppConstants.currentLanguage == 0) {
                    isEmailAddressField = true;
                    isSpecialInputField = true;
                    currentKeyboard = new ResizableKeyboard(this, EmojiData.emailShiftOffLayouts[AppConstants.langChangeFlag], keyboardMode, 1);
                    keyboardView.setKeyboard(currentKeyboard);
                }
                showSuggestions = false;
            } else if (i3 == 16) {
                showSuggestions = false;
                isEmailAddressField = false;
            } else if (i3 == 64) {
                isLowerCaseInput = true;
            } else if (i3 == 176) {
                isEmailAddressField = false;
                showSuggestions = false;
                setDefaultKeyboard();
            }

            // The no-suggestions flag overrides the variation branches above and resets to the
            // default layout, so an email field with this flag, for example, leaves the email
            // layout.
            if ((editorInfo.inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0) {
                showSuggestions = false;
                isEmailAddressField = false;
                Log.i("iaminsinfo", " onStartInputView (editorInfo.inputType & 524288) != 0 ");

                setDefaultKeyboard();
            }
            // Auto-complete fields lose suggestions but keep whichever layout was chosen.
            if ((editorInfo.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                showSuggestions = false;
                isEmailAddressField = false;
                Log.i("iaminsinfo", " onStartInputView (editorInfo.inputType & 65536) != 0 ");
            }
        } else if (i4 == 2) {
            currentKeyboard = new ResizableKeyboard(this, R.xml.kb_number_pad, keyboardMode, 0);
            keyboardView.setKeyboard(currentKeyboard);
            showSuggestions = false;
        } else if (i4 == 3) {
            currentKeyboard = new ResizableKeyboard(this, R.xml.kb_number_pad, keyboardMode, 0);
            keyboardView.setKeyboard(currentKeyboard);
            isEmailAddressField = false;
            showSuggestions = false;
        } else if (i4 == 4) {
            currentKeyboard = new ResizableKeyboard(this, R.xml.kb_number_pad, keyboardMode, 0);
            keyboardView.setKeyboard(currentKeyboard);
            showSuggestions = false;
        } else {
            setDefaultKeyboard();
        }

        // Actions 2 to 6 are Go, Search, Send, Next and Done: such fields show no suggestions, and
        // the action icon takes the globe icon's slot.
        if (i5 >= 2 && i5 <= 6) {
            showSuggestions = false;
            if (keyboardView != null) {
                this.globeDrawable = ContextCompat.getDrawable(this, R.drawable.kb_icon_action);
                keyboardView.applyDrawables(shiftOnDrawable, shiftOffDrawable, themeDrawable, clearDrawable, settingsDrawable, backspaceDrawable, globeDrawable, closeDrawable, numberDrawable, symbolDrawable, enterDrawable, spaceDrawable);
            }
        }
        if (AppConstants.isExtendedLayout()) {
            AppConstants.hapticFeedback = false;
        }

        // A new predictor per field, warmed by the CacheWarmer coroutine on the main dispatcher.
        serverThemeManager = new WordPredictor(this);
        EditTextAction themeSource = new EditTextAction(serverThemeManager, 0);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheWarmer(themeSource));

        if (getResources().getConfiguration().orientation == 2) {
            // The flag is OR-ed in, so in landscape the other options of the field are kept. i5
            // was read before this.
            editorInfo.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        }

        if (keyboardView != null) {
            keyboardView.updatePaints();
        }
        // Theme values are read only when the background image view exists; the key alpha defaults
        // to 204 and the size offsets to 0.
        if (keyboardBgImage != null) {
            Log.i("iaminkbms", "manageServerThemes() bgimage!=null ");

            MyKeyboardView.keyAlpha = sharedPrefsData.preferences.getInt("setBtnsAlfa", 204);
            MyKeyboardView.keyOffsetY = sharedPrefsData.preferences.getInt("setBtnsHeight", 0);
            MyKeyboardView.keyOffsetX = sharedPrefsData.preferences.getInt("setBtnsWidth", 0);

            MyKeyboardView.popupBackground = null;
            AppConstants.selectedFontIndex = sharedPrefsData.preferences.getInt("KbThemeBtnTxtColor", -1);

            // A stored byte array overrides the key background resource. keyBackgroundResId becomes
            // 0, and the press and popup drawables are decoded from Base64, the popup scaled to 80
            // x 187 px.
            if (sharedPrefsData.preferences.getString("ThemeBtnByteArray", "no").equals("no")) {
                MyKeyboardView.keyBackgroundResId = sharedPrefsData.preferences.getInt("ThemeKbBtn", R.drawable.kb_key_background);
            } else {
                MyKeyboardView.keyBackgroundResId = 0;
                byte[] decodedString = Base64.decode(sharedPrefsData.preferences.getString("ThemeBtnByteArray", "no"), 0);
                final Bitmap bitmapKeyPress = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                final Bitmap bitmapKeyPopUp = Bitmap.createScaledBitmap(bitmapKeyPress, 80, 187, true);
                MyKeyboardView.defaultKeyBackground = new BitmapDrawable(Resources.getSystem(), bitmapKeyPress);
                MyKeyboardView.popupBackground = new BitmapDrawable(Resources.getSystem(), bitmapKeyPopUp);
            }

            // The background preference is "no" for a plain color, a string containing theme_bg or
            // https: for an image loaded by Glide, one containing file for a path to decode, and
            // anything else is decoded as Base64. Only image backgrounds get the black overlay,
            // its alpha from OverlayAlfa; e.g. 128 darkens by about half.
            if (sharedPrefsData.getBackground().equals("no")) {
                keyboardBgImage.setImageBitmap(null);
                keyboardBgImage.setBackgroundColor(sharedPrefsData.preferences.getInt("KbBgColor", 0));
                overlayImage.setBackgroundColor(Color.argb(0, 0, 0, 0));
            } else {
                if (sharedPrefsData.getBackground().contains("theme_bg")
                        || sharedPrefsData.getBackground().contains("https:")) {
                    com.bumptech.glide.Glide.with(this).load(sharedPrefsData.getBackground()).into(this.keyboardBgImage);
                } else if (sharedPrefsData.getBackground().contains("file")) {
                    Bitmap bm = BitmapFactory.decodeFile(sharedPrefsData.getBackground());
                    keyboardBgImage.setImageBitmap(bm);
                } else {
                    byte[] decodedString = Base64.decode(sharedPrefsData.getBackground(), 0);
                    final Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    keyboardBgImage.setImageBitmap(decodedByte);
                }
                overlayImage.setBackgroundColor(Color.argb(sharedPrefsData.preferences.getInt("OverlayAlfa", 0), 0, 0, 0));
            }
        }

        // The right tab shows the first three custom font strings joined, so customFonts needs at
        // least three entries.
        TextView tabView = rightTabButton;
        if (tabView != null && FontRepository.customFonts != null) {
            tabView.setText(((CharSequence) FontRepository.customFonts.get(0)).toString() + FontRepository.customFonts.get(1) + FontRepository.customFonts.get(2));
        }
    }

    /**
     * Resets the bars when the keyboard hides, so it next appears with the default bar rather than
     * suggestions.
     */
    @Override
    public final void onWindowHidden() {
        super.onWindowHidden();
        Log.i("iaminst", "onWindowHidden() ");
        if (suggestionBar != null)
            suggestionBar.setVisibility(View.GONE);
        if (defaultBar != null && defaultBar.getVisibility() == View.GONE)
            defaultBar.setVisibility(View.VISIBLE);
    }

    /**
     * Finishes the word before the cursor at a separator. Only while isAtWordStart is false and
     * the selected font, FontRegistry.selectedIndex clamped to 0 or 1, is not fonts[0] does it
     * delete the word and recommit it in that font, with the separator re-added. Whether or not it
     * rewrites, the word moves into lastWord and currentWord and composingWord are cleared.
     */
    public final void manageSpaceCommaDot(int c) {
        Log.i("iaminsgs", new StringBuilder("manageSpaceComaDot  key =  ").append(c).append(" word = ").append(currentWord).toString());
        if (!isAtWordStart) {
            FontStyle[] fonts = FontRegistry.fonts;
            // The clamp keeps the index inside 0 to 1, e.g. 5 becomes 1 and -2 becomes 0; the
            // comparison is by reference.
            if (fonts[Math.max(Math.min(FontRegistry.selectedIndex, 1), 0)] != fonts[0]) {
                InputConnection ic = getCurrentInputConnection();
                int wordLength = currentWord.length();
                // For a space, comma, period or newline the separator was already committed, so
                // the word length plus one is deleted: "hi " loses 3 characters. For enter (-4)
                // the newline is not in the text yet, so only the word goes.
                ic.deleteSurroundingText(c != -4 ? wordLength + 1 : wordLength, 0);

                String text = currentWord;
                InputConnection inputConnection = getCurrentInputConnection();
                StringBuilder composingFont = new StringBuilder();

                // The lookahead splits the word into single chars, e.g. "hi" into "h" and "i".
                String[] strArray = text.split("(?!^)");
                Log.i("iaminsgp", "pickSuggestionManually strArray = " + strArray.length + " text = " + text);

                for (String singleString : strArray) {
                    CharSequence[] smallLetter = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
                    CharSequence[] fontLetters = fonts[Math.max(Math.min(FontRegistry.selectedIndex, 1), 0)].getLetters();

                    boolean isWordFound = false;
                    // Each char is matched case-insensitively against a to z and replaced by the
                    // font letter for code i + 97, so "H" and "h" both map through getLetter(104,
                    // false). A char already equal to the font's letter at that position is kept,
                    // and any other char is copied as is.
                    for (int i = 0; i < 26; i++) {
                        if (smallLetter[i].toString().equalsIgnoreCase(singleString.toString())) {
                            int keycoded = i + 97;
                            Log.i("iaminsgp", "convertStringToKeyCode keycoded = " + keycoded);
                            CharSequence letter = fonts[Math.max(Math.min(FontRegistry.selectedIndex, 1), 0)].getLetter(keycoded, false);

                            if (composingFont.length() == 0 && text.startsWith(" ")) {
                                composingFont.append(" ");
                            }
                            composingFont.append(letter);

                            Log.i("iaminsgp", "pickSuggestionManually letter = " + letter + " mcomposing.length() = ");
                            isWordFound = true;
                            break;
                        } else if (fontLetters[i].toString().equalsIgnoreCase(singleString)) {
                            Log.i("iaminsgp", "already font applied just append  singleString = " + singleString);
                            composingFont.append((CharSequence) singleString);
                            isWordFound = true;
                            break;
                        }
                    }

                    if (isWordFound == false) {
                        composingFont.append((CharSequence) singleString);
                        Log.i("iaminsgp", "  if (!isWordFound) append  singleString = " + singleString);
                    }
                }

                if (composingFont.length() == 0) {
                    composingFont.append(" ");
                    composingFont.append(text);
                }

                // The separator is put back after the rewritten word; for enter nothing is
                // appended.
                if (c != -4) {
                    composingFont.append((char) c);
                }

                Log.i("iaminsgp", "pickSuggestionManually mComposingFont = " + composingFont);

                inputConnection.commitText(composingFont, 1);
                composingFont.setLength(0);

                // Marking a word start keeps the next separator from rewriting the same word
                // again.
                isAtWordStart = true;
            }
        }

        composingWord = "";
        lastWord = currentWord;
        currentWord = "";
    }

    /**
     * Sets currentWord and composingWord to the last word of the text, lowercased: trailing commas
     * and periods are dropped and the rest is split on whitespace, commas and periods. E.g. "Hello
     * there, Bob." gives "bob"; empty text gives an empty word.
     */
    public final void extractLastWord(String text) {
        String lowerCaseText = text.trim().toLowerCase();
        Log.i("iaminsgs", "i ==32 String lowerCase =  " + lowerCaseText);
        lowerCaseText = lowerCaseText.trim();
        String manageWord = "";
        String[] words = lowerCaseText.replaceAll("[,.]+$", "").split("[\\s.,]+");

        if (words.length != 0) {
            Log.i("iaminsgsr", new StringBuilder("i ==32 String words.length =  ")
                    .append(words.length).append(" words").append(Arrays.toString(words)).toString());
            manageWord = words[words.length - 1];
        }

        currentWord = manageWord;
        Log.i("iaminsgsr", new StringBuilder("i ==32 manageWord word =  ").append(currentWord).toString());

        currentWord = currentWord.trim();
        composingWord = currentWord.trim();
    }

    /**
     * Always uses layoutSetO, whatever langChangeFlag is, and attaches it at once.
     */
    public final void setDefaultKeyboard() {
        currentKeyboard = new ResizableKeyboard(this, layoutSetO[AppConstants.currentLanguage], keyboardMode, 0);
        keyboardView.setKeyboard(currentKeyboard);
    }

    /**
     * Each call replaces the adapter; this service is passed as its LanguageListener, whose
     * onSuggestionSelected is implemented below.
     */
    public final void setSuggestionAdapter(ArrayList<String> strList) {
        suggestionRecycler.setAdapter(new LanguageAdapter(this, strList, this));
        Log.i("iaminkbsg", " setSuggestionRecylerview= resultList = " + strList);
    }

    /**
     * A tapped suggestion takes the place of the word being typed, followed by a space; the
     * default bar comes back.
     */
    @Override
    public final void onSuggestionSelected(String word) {
        InputConnection inputConnection = getCurrentInputConnection();
        // The typed word is removed by length alone, e.g. currentWord "helo" deletes 4 characters
        // before "hello " is committed; the cursor must sit right after that word.
        inputConnection.deleteSurroundingText(currentWord.length(), 0);
        inputConnection.commitText(word + " ", 1);
        currentWord = "";
        suggestionBar.setVisibility(View.GONE);
        defaultBar.setVisibility(View.VISIBLE);
    }

    /**
     * Every toolbar button's tag must be a number string from 0 to 4. The button whose tag equals
     * selectedIndex gets selectedIcons[selectedIndex]; each other button gets normalIcons at its
     * own tag, e.g. selectedIndex 2 lights the button tagged "2".
     */
    public final void updateToolbarSelection(int selectedIndex) {
        for (ImageButton btn : toolbarButtons) {
            int idx = Integer.parseInt((String) btn.getTag());
            if (idx == selectedIndex)
                btn.setBackgroundResource(selectedIcons[selectedIndex]);
            else
                btn.setBackgroundResource(normalIcons[idx]);
        }
    }

    /**
     * Opens the language list in place of the key view. The second-language button is hidden for
     * currentLanguage 3, 13, 17, 21, 22, 23, 27, 32, 37, 41, 42, 43, 44 and 45 and shown for every
     * other index. The list uses AppConstants.fontManager when it is set. Whatever the shift
     * handling below does, isCapsOn ends false.
     */
    public final void showLanguagePanel() {
        if (!(AppConstants.currentLanguage == 3 || AppConstants.currentLanguage == 13 || AppConstants.currentLanguage == 17
                || AppConstants.currentLanguage == 21 || AppConstants.currentLanguage == 22 || AppConstants.currentLanguage == 23
                || AppConstants.currentLanguage == 27 || AppConstants.currentLanguage == 32 || AppConstants.currentLanguage == 37
                || AppConstants.currentLanguage == 41 || AppConstants.currentLanguage == 42 || AppConstants.currentLanguage == 43
                || AppConstants.currentLanguage == 44 || AppConstants.currentLanguage == 45)) {

            if (inputView.findViewById(R.id.kb_language_two).getVisibility() == View.GONE) {
                inputView.findViewById(R.id.kb_language_two).setVisibility(View.VISIBLE);
            }
        } else {
            inputView.findViewById(R.id.kb_language_two).setVisibility(View.GONE);
        }

        View inflateInputView = inputView;

        isNumbersMode = false;

        symbolRecycler = (RecyclerView) inflateInputView.findViewById(R.id.kb_language_list);
        symbolRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        LanguageListAdapter languageAdapter = AppConstants.fontManager;
        if (languageAdapter != null) {
            symbolRecycler.setAdapter(languageAdapter);
        }

        // With caps lock the flags stay on; otherwise an uppercase letter before the cursor with
        // auto-capitalise on runs the -1 toggle, which turns caps on. The catch runs only if
        // reading the text throws, and then turns caps on with the shift-on layout.
        try {
            if (isShiftLocked) {
                isCapsOn = true;
                shiftPending = true;
            } else {
                CharSequence textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(1, 0);
                char charAt = (textBeforeCursor == null || textBeforeCursor.length() <= 0) ? (char) 0 : textBeforeCursor.charAt(0);
                Log.d("TAGValue", "langlist: charAtc value = " + charAt);
                if (Character.isLetter(charAt) && Character.isUpperCase(charAt) && AppConstants.autoCapitalize) {
                    shiftPending = false;
                    isCapsOn = false;
                    handleKeyCode(-1);
                }
            }
        } catch (Exception ex) {
            if (!isShiftLocked) {
                isCapsOn = true;
                shiftPending = false;
                switchToShiftOnLayout();
            }
        }

        if (suggestionLayer.getVisibility() == View.VISIBLE) {
            suggestionLayer.setVisibility(View.GONE);
        }

        languagePanel.setVisibility(View.VISIBLE);
        // The panel takes the key view's current height plus extraHeight, read before the key view
        // is hidden.
        languagePanel.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight() + extraHeight));

        languagePanel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));
        keyboardView.setVisibility(View.GONE);

        gridContainer.removeView(emojiGrid);
        gridPanel.setVisibility(View.GONE);

        isCapsOn = false;
    }

    /**
     * Called after a character is committed, using the text before the cursor. A space, newline,
     * period or comma ends the word: the last word is extracted and manageSpaceCommaDot finishes
     * it, and a space also shows the suggestion bar and starts next-word suggestions. Any other
     * character marks the word as in progress, recomputes currentWord and starts a suggestion
     * coroutine.
     */
    public final void updateSuggestionsForWord(int primaryCode, InputConnection inputConnection) {
        currentWord = "";
        Log.i("iaminsgsd", "enter showhintnewkeyboard word =  " + primaryCode);
        CharSequence beforeCursor = inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0);
        if (beforeCursor != null) {
            String simpleString = beforeCursor.toString();

            // Newline (10), period (46) and comma (44) skip both inner branches and only hide the
            // suggestion bar when suggestions are enabled.
            if (primaryCode != 10 && primaryCode != 46 && primaryCode != 44) {
                if (primaryCode != 32) {
                    isAtWordStart = false;
                    composingWord = "";
                    if (simpleString.contains(" ")) {
                        currentWord = simpleString.substring(simpleString.lastIndexOf(" ") + 1);
                    } else {
                        currentWord = simpleString;
                    }
                    currentWord = currentWord.trim();
                    Log.i("iaminsg", new StringBuilder("after convert simplestring  word =  ").append(currentWord).toString());
                    if (AppConstants.isSuggestion) {
                        suggestionBar.setVisibility(View.VISIBLE);
                        defaultBar.setVisibility(View.GONE);
                    } else {
                        suggestionBar.setVisibility(View.GONE);
                        defaultBar.setVisibility(View.VISIBLE);
                    }

                    if (!currentWord.isEmpty()) {
                        // Words of up to 20 characters get a suggestion coroutine; a longer one
                        // hides the suggestion bar instead.
                        if (currentWord.length() <= 20) {
                            SuggestionHolder helper = new SuggestionHolder(this, scope);
                            SuggestionUpdater task = new SuggestionUpdater(helper);
                            BuildersKt.launch(helper.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                            return;
                        }
                        suggestionBar.setVisibility(View.GONE);
                        defaultBar.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                spacePressed = true;
                suggestionBar.setVisibility(View.VISIBLE);
                defaultBar.setVisibility(View.GONE);
                // Next-word prediction for the word this space ends; it runs once the word has
                // been moved to lastWord below.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuggestionRefresher(new SuggestionHolder(this, scope)));
            } else if (AppConstants.isSuggestion) {
                suggestionBar.setVisibility(View.GONE);
                defaultBar.setVisibility(View.VISIBLE);
            }
            // Runs for separators only; the in-word branch returned above.
            extractLastWord(simpleString);

            manageSpaceCommaDot(primaryCode);
        }
    }

    /**
     * Sizes kb_body the way setSuggestionBarHeight sizes the suggestion area: dpToPx(45) plus the
     * given height, at full width; it also rewrites keyboardHeight.
     */
    public final void setBodyHeight(int keyHeight) {
        this.keyboardHeight = AppConstants.dpToPx(45, this);
        View view = (RelativeLayout) this.inputView.findViewById(R.id.kb_body);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = this.keyboardHeight + keyHeight;
        layoutParams.width = -1;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Only the framework's setup runs here; views are built later in onCreateInputView.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
    }

    /**
     * The session is closed and nulled so the service holds no open spell-checker session once it
     * ends.
     */
    @Override
    public final void onDestroy() {
        if (spellCheckerSession != null) {
            spellCheckerSession.close();
            spellCheckerSession = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onFinishInput() {
        super.onFinishInput();
    }

    /**
     * Sentence-level results are ignored; requestSuggestions asks for per-word suggestions, which
     * arrive in onGetSuggestions.
     */
    @Override
    public final void onGetSentenceSuggestions(SentenceSuggestionsInfo[] sentenceSuggestionsInfoArr) {
    }

    /**
     * Replaces suggestionList with every non-empty suggestion from all entries, lowercased, e.g.
     * "Hello" and "Help" become "hello" and "help". Nothing here redraws the suggestion bar; the
     * list only changes in place.
     */
    @Override
    public final void onGetSuggestions(SuggestionsInfo[] suggestionsInfoArr) {
        suggestionList.clear();
        Log.i("iaminspc", "onGetSuggestions = " + suggestionsInfoArr.length);
        for (SuggestionsInfo suggestionsInfo : suggestionsInfoArr) {
            int suggestionsCount = suggestionsInfo.getSuggestionsCount();
            for (int i2 = 0; i2 < suggestionsCount; i2++) {
                suggestionsInfo.getSuggestionAt(i2);
                if (!suggestionsInfo.getSuggestionAt(i2).isEmpty() && suggestionsInfo.getSuggestionAt(i2) != null) {
                    Log.i("iaminspc", "onGetSuggestions suggestionsInfoArr[i].getSuggestionAt(i2).toLowerCase() = " + suggestionsInfo.getSuggestionAt(i2).toLowerCase());

                    this.suggestionList.add(suggestionsInfo.getSuggestionAt(i2).toLowerCase());
                }
            }
        }
    }

    /**
     * The extra key codes are ignored; internal callers pass an array of -1 values.
     */
    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
        handleKeyCode(primaryCode);
    }

    @Override
    public final void onRelease(int code) {
        int i2 = AppConstants.currentLanguage;
        Log.i("iaminsgr", "onRelease false");

        composingWord = "";
    }

    /**
     * Keys that carry a text string commit nothing, since this callback is empty.
     */
    @Override
    public final void onText(CharSequence charSequence) {
    }

    /**
     * Each time the window appears, the popup, the emoji grid, the suggestion layer and the
     * secondary container are hidden and the key view shown; every step tolerates views that are
     * not yet found.
     */
    @Override
    public final void onWindowShown() {
        super.onWindowShown();

        Log.i("iaminst", "onWindowShown() ");
        hidePopupView();
        hideEmojiPanel();

        if (suggestionLayer != null)
            suggestionLayer.setVisibility(View.GONE);
        if (secondaryContainer != null)
            secondaryContainer.setVisibility(View.GONE);
        if (keyboardView != null)
            keyboardView.setVisibility(View.VISIBLE);
    }

    /**
     * Swipe gestures have no effect; all four swipe callbacks are empty.
     */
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
