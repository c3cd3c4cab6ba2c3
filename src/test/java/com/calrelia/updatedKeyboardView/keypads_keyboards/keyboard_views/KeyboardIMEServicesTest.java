/*
 * Drives the keyboard input method service directly under Robolectric. start builds an activity
 * that holds a real EditText and the service's input view, gives the field window focus, and
 * plants the field's input connection and editor info in the service's private fields before
 * onStartInputView, so committed text lands in the field. press feeds each code through onPress,
 * onKey and onRelease and idles the main looper after each key. The tests cover typing and shift,
 * page switches, field types, the bar's panels, emoji, styles and fonts, dictionary and next-word
 * suggestions, languages, theme preferences and drawn pixels. FontRepository.customFonts and
 * several AppConstants fields are static and shared across tests.
 */
package com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;

import app.bios.FontRepository;
import app.keyboard.LanguageListAdapter;
import app.keyboard.TextViewHolder;
import app.settings.AppConstants;
import keyboard.ConnectivityTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KeyboardIMEServicesTest {
    /** A text field of several lines: an enter key, no editor action, so suggestions stay on. */
    static final int TEXT = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    /**
     * Replaced by every start call, so a test that calls start twice works only with the second
     * keyboard.
     */
    KeyboardIMEServices service;
    EditText field;

    /** The keyboard bound to a new text field of the given input type and IME options. */
    void start(int inputType, int imeOptions) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        // setupService creates the service and runs onCreate; the input view is made separately
        // below.
        service = Robolectric.setupService(KeyboardIMEServices.class);
        // The field and the keyboard share the activity's window here, as field and input window
        // share the screen on a device.
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(field);
        screen.addView(service.onCreateInputView());
        activity.setContentView(screen);
        // Key events (enter, arrows) reach the field once it has the focus of a focused window, as on a device.
        field.requestFocus();
        ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
        EditorInfo info = new EditorInfo();
        // InputMethodService normally gets these from the framework when a field binds. Setting
        // them by reflection makes getCurrentInputConnection return the field's own connection.
        ReflectionHelpers.setField(service, "mStartedInputConnection", field.onCreateInputConnection(info));
        ReflectionHelpers.setField(service, "mInputEditorInfo", info);
        // restarting is false, so each start counts as a new field.
        service.onStartInputView(info, false);
        // Work posted while the input view starts runs before the test presses keys.
        idle();
    }

    void press(int... codes) {
        for (int code : codes) {
            // The same order in which the key view's listener receives a tap: onPress, then onKey
            // with the code as its only candidate, then onRelease.
            service.onPress(code);
            service.onKey(code, new int[]{code});
            service.onRelease(code);
            // Idling after each key lets that key's posted work complete before the next key.
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typesShiftedWordsAndDeletes() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        // The first code, -1, acts as shift: only the next letter comes out capital, giving Hello
        // world.
        press(-1, 'h', 'e', 'l', 'l', 'o', ' ', 'w', 'o', 'r', 'l', 'd', '.');
        assertEquals("Hello world.", field.getText().toString());
        // Each press of -5 removes one character, dropping the period and then the d.
        press(-5, -5);
        assertEquals("Hello worl", field.getText().toString());
    }

    boolean hasKey(int code) {
        // Searches the layout the service currently shows and compares only the first code of each
        // key.
        for (android.inputmethodservice.Keyboard.Key key : service.currentKeyboard.getKeys()) {
            if (key.codes[0] == code) {
                return true;
            }
        }
        return false;
    }

    void click(int id) {
        service.inputView.findViewById(id).performClick();
        idle();
    }

    @Test
    public void dotAndEnterStartTheNextWordWithACapital() {
        start(TEXT, 0);
        // After a period and a space the next letter is capital. -4 acts as enter, which in this
        // multi-line field inserts a newline and capitalises the following c.
        press('a', '.', ' ', 'b', -4, 'c');
        assertEquals("a. B\nC", field.getText().toString());
    }

    @Test
    public void deletesAnEmojiAsOneCharacter() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        // An emoji outside the basic plane is two UTF-16 chars, a surrogate pair, and one delete
        // must remove both.
        field.append("a\uD83D\uDE00");
        press(-5);
        assertEquals("a", field.getText().toString());
    }

    @Test
    public void enterPerformsTheSearchActionOfASearchField() {
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEARCH);
        // A one-element array, so the lambda can write the action it received.
        int[] action = {-1};
        field.setOnEditorActionListener((view, actionId, event) -> {
            action[0] = actionId;
            return true;
        });
        // With IME_ACTION_SEARCH set, -4 sends the editor action instead of a newline.
        press('a', -4);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
    }

    @Test
    public void numberAndSymbolPagesAndBack() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        // -6003 leads to the page with digits, -6002 on to the symbols, and -2830 back to letters;
        // the digits typed on the way stay in the field.
        press(-6003);
        assertTrue(hasKey('1'));
        press('1', '2', '3', -6002);
        assertTrue(hasKey('~'));
        press(-2830);
        assertTrue(hasKey('q'));
        assertEquals("123", field.getText().toString());
    }

    @Test
    public void fieldTypesChooseTheLayoutAndSuggestions() {
        // A number field opens with digits and no letter keys.
        start(InputType.TYPE_CLASS_NUMBER, 0);
        assertTrue(hasKey('5') && !hasKey('q'));
        start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 0);
        // On an email field the key -5242 types .com in one press.
        press(-5242);
        assertEquals(".com", field.getText().toString());
        start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0);
        press('h', 'e', 'l');
        // A password field turns suggestions off and keeps the suggestion bar hidden.
        assertFalse(service.showSuggestions);
        assertTrue(service.suggestionBar.getVisibility() != android.view.View.VISIBLE);
        // One keyboard going from a text field to a phone field and on to another text field.
        start(TEXT, 0);
        // Restarts the bound service without rebuilding the input view, as a focus move to another
        // field would.
        startInput(InputType.TYPE_CLASS_PHONE);
        assertFalse(hasKey('q'));
        startInput(InputType.TYPE_CLASS_TEXT);
        assertTrue(hasKey('q'));
    }

    /** The bound keyboard started again in a field of another input type. */
    void startInput(int inputType) {
        EditorInfo info = new EditorInfo();
        info.inputType = inputType;
        // mInputEditorInfo is replaced too, so getCurrentInputEditorInfo matches the info passed
        // in.
        ReflectionHelpers.setField(service, "mInputEditorInfo", info);
        service.onStartInputView(info, false);
    }

    @Test
    public void editingPanelSelectsAllAndCuts() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        press('a', 'b');
        // Opens the bar's settings panel with the same first click panelOpens makes; the next
        // button switches the keys to the editing layout that holds -2250.
        click(2131361966);
        service.suggestionLayer.findViewById(2131361991).performClick();
        assertTrue(hasKey(-2250));
        // -2250 selects all and -2261 cuts, which leaves the field empty.
        press(-2250, -2261);
        assertEquals("", field.getText().toString());
    }

    /** The key view drawn once, as the screen does before the first touch. */
    void draw() {
        service.keyboardView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 800, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void pressingACharacterKeyShowsItsPreview() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        draw();
        // Only onPress is called: the preview must show on the press itself, before any key is
        // sent.
        service.onPress('a');
        assertEquals("a", AppConstants.popupLabel.getText().toString());
        assertTrue(AppConstants.popupWindow.isShowing());
    }

    @Test
    public void longPressTypesTheKeysSecondCharacter() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        draw();
        for (android.inputmethodservice.Keyboard.Key key : service.currentKeyboard.getKeys()) {
            if (key.codes[0] == 'q') {
                // A long press on q types its second character, 1.
                service.keyboardView.onLongPress(key);
            }
        }
        assertEquals("1", field.getText().toString());
        // Held down on the screen, twice: each hold types one character, the key's own not again on release.
        for (android.inputmethodservice.Keyboard.Key key : service.currentKeyboard.getKeys()) {
            if (key.codes[0] == 'q') {
                for (int i = 0; i < 2; i++) {
                    int typed = field.length();
                    long down = android.os.SystemClock.uptimeMillis();
                    // Touches land at the key's centre, in the key view's own coordinates.
                    float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
                    service.keyboardView.onTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                    // Holding one second lets the view's long-press timer fire before the release.
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                    service.keyboardView.onTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
                    idle();
                    // Exactly one more character per hold: the release after a long press must not
                    // also type q.
                    assertEquals(typed + 1, field.length());
                }
            }
        }
    }

    /** The screen that a button of the bar's settings panel opens, in a new field. */
    String panelOpens(int button) {
        // Each call binds a new field and keyboard, so the panel opens from a clean state.
        start(InputType.TYPE_CLASS_TEXT, 0);
        click(2131361966);
        service.suggestionLayer.findViewById(button).performClick();
        // getNextStartedActivity consumes the intent, so consecutive calls each read the start
        // made by their own button.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void barButtonsOpenTheAppSettingsAndKeyboardLanguages() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        // A bar button that opens MainActivity directly, without the panel.
        click(2131361984);
        Intent app = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.calrelia.themesManagmenet.MainActivity", app.getComponent().getClassName());
        assertEquals("com.calrelia.themesManagmenet.manageSettings.LoadSettinFragActivity", panelOpens(2131361995));
        assertEquals("com.calrelia.updatedKeyboardView.keypad_activity.KeyboardLanguagesActivity", panelOpens(2131361993));
        assertEquals("com.calrelia.themesManagmenet.MainActivity", panelOpens(2131361990));
    }

    @Test
    public void aCellOfThePanelsButtonGridBecomesTheKeyBackground() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        click(2131361966);
        service.suggestionLayer.findViewById(2131361994).performClick();
        // The grid is the first child of the panel's first child, so this path depends on the
        // panel layout.
        android.widget.GridView grid = (android.widget.GridView) ((android.view.ViewGroup) service.suggestionLayer.getChildAt(0)).getChildAt(0);
        assertEquals(5, grid.getAdapter().getCount());
        // Advancing the clock runs the grid's posted layout work before its child count is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Both rows are laid out, not only the first.
        assertEquals(5, grid.getChildCount());
        // getView builds a fresh cell with the adapter's click handling, so the last of the five
        // can be clicked without scrolling.
        grid.getAdapter().getView(4, null, grid).findViewById(2131361806).performClick();
        // The choice lands in two places: the static background id the key view draws with, and
        // ThemeKbBtn in the preferences.
        assertEquals(2131231725, MyKeyboardView.keyBackgroundResId);
        assertEquals(2131231725, RuntimeEnvironment.getApplication().getSharedPreferences("calrelia_stylishkb_sharedpref", 0).getInt("ThemeKbBtn", 0));
    }

    @Test
    public void themePrefsShowOnTheKeys() {
        // Theme values are seeded before start, so the service sees them when it builds the input
        // view.
        RuntimeEnvironment.getApplication().getSharedPreferences("calrelia_stylishkb_sharedpref", 0).edit()
                .putInt("KbBgColor", 0xFF112233).putInt("setBtnsAlfa", 99).putInt("KbThemeBtnTxtColor", 0xFFFF0000).commit();
        start(InputType.TYPE_CLASS_TEXT, 0);
        draw();
        // The label paint carries the text color, the background image view carries the keyboard
        // color, and the static keyAlpha carries the button alpha.
        assertEquals(0xFFFF0000, service.keyboardView.keyLabelPaint.getColor());
        assertEquals(0xFF112233, ((android.graphics.drawable.ColorDrawable) service.keyboardBgImage.getBackground()).getColor());
        assertEquals(99, MyKeyboardView.keyAlpha);
    }

    @After
    public void noFontChosen() {
        // customFonts is static, and a list left set would restyle the letters of later tests.
        FontRepository.customFonts = null;
    }

    /** Runs the main looper until the condition holds; background work goes on meanwhile. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms sleep, about five seconds, give background
        // threads time to post results to the main looper; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The words the suggestion bar shows. */
    ArrayList<String> bar() {
        RecyclerView.Adapter adapter = service.suggestionRecycler.getAdapter();
        // Before any suggestion the recycler has no adapter, which counts as an empty bar.
        return adapter == null ? new ArrayList<>() : ((app.keyboard.LanguageAdapter) adapter).langNames;
    }

    /** A touch released on one cell of the emoji grid. */
    void tapEmoji(int position) {
        android.view.View cell = service.emojiGrid.getAdapter().getView(position, null, service.emojiGrid);
        // The cell reacts to ACTION_UP rather than to a click, so a bare up event at 0,0 is enough
        // to register a tap.
        cell.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void emojiPanelCommitsTappedEmojiFromItsTabs() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        // Opens the emoji panel; after the tab click below, the same first cell yields the second
        // category's first emoji.
        click(2131361978);
        assertEquals(android.view.View.VISIBLE, service.gridPanel.getVisibility());
        tapEmoji(0);
        click(2131362161);
        tapEmoji(0);
        assertEquals(keyboardutils.EmojiData.firstCategoryEmojis[0] + keyboardutils.EmojiData.secondCategoryEmojis[0], field.getText().toString());
        // A touch down on this view deletes the last emoji as a whole, leaving the first one.
        service.inputView.findViewById(2131362160).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(keyboardutils.EmojiData.firstCategoryEmojis[0], field.getText().toString());
    }

    @Test
    public void chosenStyleRewritesTheWordOnSpace() {
        start(TEXT, 0);
        // Index i holds the character at code point 0x24D0 + i, so h (7) maps to U+24D7 and i (8)
        // to U+24D8, the two characters the first check expects.
        FontRepository.customFonts = new ArrayList();
        for (int i = 0; i < 26; i++) {
            FontRepository.customFonts.add(new String(Character.toChars(0x24D0 + i)));
        }
        // Turns the style on, and the word is rewritten when a space ends it.
        click(2131361974);
        press('h', 'i', ' ');
        assertEquals("\u24D7\u24D8 ", field.getText().toString());
        // Turns the style off again, so the second hi stays plain.
        click(2131361985);
        press('h', 'i', ' ');
        assertEquals("\u24D7\u24D8 hi ", field.getText().toString());
    }

    @Test
    public void fontPanelChoiceBecomesTheKeyboardStyle() {
        start(TEXT, 0);
        click(2131361997);
        // The font list shows when the font panel opens and hides after a choice.
        RecyclerView list = service.inputView.findViewById(2131362632);
        assertEquals(android.view.View.VISIBLE, list.getVisibility());
        app.keyboard2.FontListAdapter adapter = (app.keyboard2.FontListAdapter) list.getAdapter();
        TextViewHolder row = adapter.onCreateViewHolder(list, 0);
        // Binding row 2 and clicking it picks that font, and the registry then records index 1,
        // one less than the row.
        adapter.onBindViewHolder(row, 2);
        row.itemView.performClick();
        assertEquals(1, fontconfig.FontRegistry.selectedIndex);
        // The chosen style fills customFonts with 26 entries.
        assertEquals(26, FontRepository.customFonts.size());
        assertEquals(android.view.View.GONE, list.getVisibility());
    }

    @Test
    public void dictionarySuggestsWordsAndTheTappedOneReplacesTheWord() throws Exception {
        // Loads settings so filesDirPath is set before the task writes the dictionary there.
        AppConstants.loadSettings(RuntimeEnvironment.getApplication());
        // The task runs in the background, and the wait below polls until English.txt has content.
        new ConnectivityTask(RuntimeEnvironment.getApplication(), 1).execute();
        waitFor(() -> new File(AppConstants.filesDirPath, "dictionaries/English.txt").length() > 0);
        start(TEXT, 0);
        // The cached word list must hold hello before typing, or the prefixes would match nothing.
        waitFor(() -> AppConstants.cachedItems.contains("hello"));
        // One key at a time: each key's search writes the same pending list, so the last to end wins.
        for (String prefix : new String[] {"h", "he", "hel"}) {
            press(prefix.charAt(prefix.length() - 1));
            // Each prefix waits until every shown word starts with it, so a result left from the
            // shorter prefix before cannot pass.
            waitFor(() -> !bar().isEmpty() && bar().stream().allMatch(w -> w.startsWith(prefix)));
        }
        assertTrue(bar().contains("hello"));
        app.keyboard.LanguageAdapter adapter = (app.keyboard.LanguageAdapter) service.suggestionRecycler.getAdapter();
        app.keyboard.EmojiTextViewHolder word = adapter.onCreateViewHolder(service.suggestionRecycler, 0);
        adapter.onBindViewHolder(word, bar().indexOf("hello"));
        // Tapping the word replaces the typed hel with hello and a space.
        word.emojiTextView.performClick();
        assertEquals("hello ", field.getText().toString());
    }

    @Test
    public void predictsTheNextWord() throws Exception {
        start(TEXT, 0);
        // The next-word table loads in the background, so typing before thank is in it would show
        // nothing.
        waitFor(() -> service.serverThemeManager.nextWords.containsKey("thank"));
        press('t', 'h', 'a', 'n', 'k', ' ');
        waitFor(() -> bar().contains("you"));
    }

    @Test
    public void noSuggestionBarWhenSuggestionsAreOff() {
        RuntimeEnvironment.getApplication().getSharedPreferences("calrelia_stylishkb_sharedpref", 0).edit().putBoolean("isSuggestion", false).commit();
        start(TEXT, 0);
        press('h', 'e', 'l');
        // With isSuggestion false the suggestion bar stays hidden and the default bar shows, even
        // after typing.
        assertEquals(android.view.View.GONE, service.suggestionBar.getVisibility());
        assertEquals(android.view.View.VISIBLE, service.defaultBar.getVisibility());
    }

    @Test
    public void withoutASpellCheckerAutoSpellTurnsOffWithAToast() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        // No spell checker is available in this environment, so starting in a text field turns
        // auto spell off and shows this toast.
        assertEquals("Please! Enable Android Spell Checker From Android Setting", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languagePanelSwitchesToTheSecondLanguage() {
        // Two saved languages, English.0 then Arabic.3, so row 1 of the panel is Arabic.
        RuntimeEnvironment.getApplication().getSharedPreferences("THEME_PREFS", 0).edit().putString("SelectedLanguages", "[\"English.0\",\"Arabic.3\"]").commit();
        start(InputType.TYPE_CLASS_TEXT, 0);
        click(2131361987);
        LanguageListAdapter adapter = (LanguageListAdapter) service.symbolRecycler.getAdapter();
        TextViewHolder row = adapter.onCreateViewHolder(service.symbolRecycler, 0);
        adapter.onBindViewHolder(row, 1);
        row.itemView.performClick();
        // The first key's code changes to 1590, the value the Arabic layout starts with.
        assertEquals(1590, service.currentKeyboard.getKeys().get(0).codes[0]);
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("THEME_PREFS", 0).getInt("CurrLang", 0));
        // A new process reads the name back to load that language's dictionary.
        assertEquals("Arabic", RuntimeEnvironment.getApplication().getSharedPreferences("THEME_PREFS", 0).getString("SelectLangName", null));
        click(2131362748);
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("THEME_PREFS", 0).getInt("flg_lang_change", 0));
    }

    @Test
    public void lettersStayPlainWhenTheInputViewIsMadeAgain() {
        start(TEXT, 0);
        // Made again in the same process: the font table the first start filled holds empty letters.
        start(TEXT, 0);
        // Typing still commits plain letters, and the drawn labels below must be plain o and k
        // rather than blanks.
        press('o', 'k', ' ');
        assertEquals("ok ", field.getText().toString());
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 800, android.graphics.Bitmap.Config.ARGB_8888));
        service.keyboardView.draw(canvas);
        ArrayList<String> labels = new ArrayList<>();
        // The shadow canvas records every drawText call, and the labels are collected from that
        // history.
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            labels.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        assertTrue(labels.contains("o") && labels.contains("k"));
    }

    /** The input view's pixel a quarter down the first key, as the screen draws it. */
    int keyPixel() {
        android.view.View view = service.inputView;
        // The view must already be laid out, since its width and height size the bitmap.
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(shown));
        android.inputmethodservice.Keyboard.Key key = service.currentKeyboard.getKeys().get(0);
        // Samples the first key's centre column a quarter of its height down, offset by the key
        // view's top inside the input view.
        return shown.getPixel(key.x + key.width / 2, service.keyboardView.getTop() + key.y + key.height / 4);
    }

    /**
     * Native graphics gives real pixels, which keyPixel compares before and after the panel.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void settingsPanelOpensBelowTheBarAndCloseLeavesTheKeysClear() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        // The pixel before the panel opens, which the state after closing must match.
        int keys = keyPixel();
        click(2131361966);
        int[] panel = new int[2];
        int[] bar = new int[2];
        service.suggestionLayer.getLocationInWindow(panel);
        service.defaultBar.getLocationInWindow(bar);
        // The panel's top must be at or below the bar's bottom while the bar is still shown.
        assertTrue(service.defaultBar.isShown() && panel[1] >= bar[1] + service.defaultBar.getHeight());
        // Closes the panel; after idling, the key pixel must equal the first reading, so nothing
        // of the panel is left over the keys.
        service.suggestionLayer.findViewById(2131361992).performClick();
        idle();
        assertEquals(keys, keyPixel());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void keysOfAlphaZeroShowTheKeyboardBackground() {
        RuntimeEnvironment.getApplication().getSharedPreferences("calrelia_stylishkb_sharedpref", 0).edit()
                .putInt("KbBgColor", 0xFF00FF00).putInt("setBtnsAlfa", 0).commit();
        start(InputType.TYPE_CLASS_TEXT, 0);
        // With alpha 0 the key draws nothing, so the sampled pixel is the green keyboard
        // background.
        assertEquals(0xFF00FF00, keyPixel());
    }
}
