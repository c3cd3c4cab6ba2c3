/*
 * One click handler class serves many keyboard buttons: the integer action given at construction
 * picks the branch of onClick, and each branch works directly on the shared fields and methods of
 * the KeyboardIMEServices instance. Branches open app screens, swap the letter keyboard for an
 * editing keyboard, a button grid, emoji grids or a font list, delete text before the cursor, or
 * pick a font style. Action 14 toggles a settings panel whose buttons it wires to new instances
 * with actions 0 to 5, and AnimationEndListener finishes that panel's close path. Any value
 * without its own case falls to the default language switch.
 */
package app.keyboard2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppOpenManager;
import app.bios.FontRepository;
import app.settings.AppConstants;
import app.keyboard.ButtonGridAdapter;
import app.keyboard.EmojiGridAdapter;
import app.util.ListUtils;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.themesManagmenet.customFonts.CustomFontModel;
import com.calrelia.themesManagmenet.customFonts.TinyDB;
import com.calrelia.themesManagmenet.manageSettings.LoadSettinFragActivity;
import com.calrelia.updatedKeyboardView.keypad_activity.KeyboardLanguagesActivity;
import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices;
import com.safedk.android.utils.Logger;

import fontconfig.FontRegistry;

import fontstyles.FontStyle;

import keyboardutils.EmojiData;

import java.util.ArrayList;
import java.util.Arrays;

public final class KeyClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch and never changes, so each button role needs its own instance.
     */
    public final int action;
    /**
     * Input method service whose views and flags every branch reads and changes; the listener
     * keeps no state of its own.
     */
    public final KeyboardIMEServices service;

    public KeyClickListener(KeyboardIMEServices keyboardIMEServices, int action) {
        this.action = action;
        this.service = keyboardIMEServices;
    }

    @Override
    public final void onClick(View view) {
        // Read on every click but used only by actions 17 and 18, which take entries 1 and 0, so
        // the registry must hold at least two styles for those actions.
        FontStyle[] fontStyles = FontRegistry.fonts;
        switch (this.action) {
            // Wired to the settings panel's languages button by action 14; action 16 does exactly
            // the same.
            case 0:
                this.service.showLanguagePanel();
                this.service.isSuggestionsVisible = false;
                return;
            case 1:
                // The preference, default true, is copied into the static
                // AppOpenManager.fromKeyboard before the launch, as actions 3 and 15 also do.
                AppOpenManager.fromKeyboard = this.service.sharedPrefsData.preferences.getBoolean("app_open_from_keyboard", true);
                Intent intent = new Intent(this.service, (Class<?>) KeyboardLanguagesActivity.class);
                // Same flag value as the launches in actions 3 and 15.
                intent.addFlags(335544320);
                safeStartActivity(this.service, intent);
                // Empties the panel after the launch but leaves isGridShowing set, so the next
                // action 14 click takes its close path.
                this.service.suggestionLayer.removeAllViews();
                return;
            // Panel close button: empties the layer with no animation and, unlike action 14's
            // close path, leaves isGridShowing and the layer's visibility unchanged.
            case 2:
                this.service.isSuggestionsVisible = false;
                this.service.suggestionLayer.removeAllViews();
                return;
            case 3:
                AppOpenManager.fromKeyboard = this.service.sharedPrefsData.preferences.getBoolean("app_open_from_keyboard", true);
                Intent intent2 = new Intent(this.service, (Class<?>) LoadSettinFragActivity.class);
                intent2.addFlags(335544320);
                safeStartActivity(this.service, intent2);
                this.service.suggestionLayer.removeAllViews();
                return;
            // Editing button: takes down the language panel, emoji grid, grid panel, suggestion
            // layer and secondary container, then shows the keyboard view with the editing layout.
            case 4:
                this.service.isSuggestionsVisible = false;
                this.service.suggestionBar.setVisibility(8);
                this.service.defaultBar.setVisibility(0);
                if (this.service.languagePanel.getVisibility() == 0) {
                    this.service.languagePanel.setVisibility(8);
                }
                this.service.gridContainer.removeView(this.service.emojiGrid);
                this.service.gridPanel.setVisibility(8);
                this.service.suggestionLayer.setVisibility(8);
                this.service.secondaryContainer.setVisibility(8);
                this.service.keyboardView.setVisibility(0);
                KeyboardIMEServices keyboardIMEServices = this.service;
                int i2 = keyboardIMEServices.keyboardMode;
                // keyboardMode is passed as the keyboard height, and mode 1 makes
                // ResizableKeyboard split it into four rows whatever the current language.
                keyboardIMEServices.currentKeyboard = new ResizableKeyboard(keyboardIMEServices, R.xml.kb_editing_panel, i2, 1);
                this.service.keyboardView.setKeyboard(this.service.currentKeyboard);
                // Tells action 14's close path that a non-default layout is loaded, so it
                // reselects the language layout before clearing this flag.
                AppConstants.keyboardSwitched = true;
                this.service.isSuggestionsVisible = false;
                return;
            // Buttons panel: hides the keyboard view and shows a three-column grid of items in the
            // suggestion layer instead.
            case 5:
                this.service.suggestionLayer.removeAllViews();
                this.service.keyboardView.setVisibility(8);
                LinearLayout linearLayout = new LinearLayout(this.service);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                layoutParams.setMargins(0, 6, 0, 0);
                linearLayout.setGravity(17);
                linearLayout.setLayoutParams(layoutParams);
                GridView gridView = new GridView(this.service);
                gridView.setNumColumns(3);
                gridView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                gridView.setVerticalSpacing(15);
                ArrayList arrayList = new ArrayList();
                // The items depend on the current language index: 0 gets the ListUtils entries
                // followed by "5", the fourteen listed indexes get only "1", and every other index
                // gets "1" and "2".
                int i3 = AppConstants.currentLanguage;
                if (i3 == 0) {
                    ListUtils.addAll(arrayList, "", "", "", "");
                    arrayList.add("5");
                } else if (i3 != 3 && i3 != 13 && i3 != 17 && i3 != 21 && i3 != 22 && i3 != 23 && i3 != 27
                        && i3 != 32 && i3 != 37 && i3 != 41 && i3 != 42 && i3 != 43 && i3 != 44 && i3 != 45) {
                    arrayList.add("1");
                    arrayList.add("2");
                } else {
                    arrayList.add("1");
                }
                ButtonGridAdapter buttonGridAdapter = new ButtonGridAdapter();
                buttonGridAdapter.items = arrayList;
                buttonGridAdapter.inflater = (LayoutInflater) this.service.getSystemService("layout_inflater");
                gridView.setAdapter(buttonGridAdapter);
                linearLayout.addView(gridView);
                linearLayout.setAnimation(AnimationUtils.loadAnimation(this.service, R.anim.slide_in_bottom));
                // The keyboard view was hidden above but still reports its last laid-out height,
                // so the layer takes that height plus extraHeight; for example 600 plus 40 gives
                // 640.
                this.service.suggestionLayer.setLayoutParams(new RelativeLayout.LayoutParams(-1, this.service.keyboardView.getHeight() + this.service.extraHeight));
                this.service.suggestionLayer.setBackgroundDrawable(null);
                this.service.suggestionLayer.setVisibility(0);
                this.service.suggestionLayer.addView(linearLayout);
                return;
            // Resets the toolbar selection to 0, then passes key code -5000 to the service's own
            // key handler.
            case 6:
                Log.i("iamnistf", " btnEmoji fonts list  = ");
                this.service.isSuggestionsVisible = false;
                this.service.updateToolbarSelection(0);
                this.service.handleKeyCode(-5000);
                return;
            // Backspace: deletes two chars when the last character is a surrogate pair, otherwise
            // one. With one char before the cursor, the two-char read returns just that char, so
            // the check still works; any exception, for example from a null connection, is
            // swallowed and nothing is deleted.
            case 7:
                KeyboardIMEServices keyboardIMEServices2 = this.service;
                try {
                    CharSequence textBeforeCursor = keyboardIMEServices2.getCurrentInputConnection().getTextBeforeCursor(1, 0);
                    // Missing or empty text maps to char 0, which Character.isDefined accepts, so
                    // the two-char check still runs and, on an empty field, its charAt throws into
                    // the catch.
                    char charAt = (textBeforeCursor == null || textBeforeCursor.length() <= 0) ? (char) 0 : textBeforeCursor.charAt(0);
                    if (Character.isDefined(charAt)) {
                        Log.d("main", "isDefined");
                        // A high surrogate two chars back means the last character is a surrogate pair.
                        if (Character.isHighSurrogate(keyboardIMEServices2.getCurrentInputConnection().getTextBeforeCursor(2, 0).charAt(0))) {
                            Log.d("main", "");
                            keyboardIMEServices2.getCurrentInputConnection().deleteSurroundingText(2, 0);
                            return;
                        }
                    }
                    keyboardIMEServices2.getCurrentInputConnection().deleteSurroundingText(1, 0);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // Actions 8, 9, 11 and 12 rebuild the emoji grid the same way and differ only in item
            // count and emoji set: 116 with set one, 98 with set three, 206 with set four, 229
            // with set two.
            case 8:
                this.service.emojiNames = null;
                this.service.emojiNames = new ArrayList();
                // The old grid leaves the container before its reference is replaced; otherwise
                // the old GridView would stay attached beside the new one.
                this.service.gridContainer.removeView(this.service.emojiGrid);
                // Names are the strings "1" to "116", passed to the adapter with the matching
                // EmojiData set and its number.
                for (int i4 = 1; i4 <= 116; i4++) {
                    this.service.emojiNames.add("" + i4);
                }
                this.service.emojiGrid = null;
                this.service.emojiGrid = new GridView(this.service);
                this.service.emojiGrid.setNumColumns(8);
                // Grid height is the keyboard view height minus the top bar plus extraHeight, for
                // example 600 - 80 + 40 = 560.
                this.service.emojiGrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, (this.service.keyboardView.getHeight() - this.service.topBarHeight) + this.service.extraHeight));
                EmojiGridAdapter emojiGridAdapter = new EmojiGridAdapter(this.service, this.service.emojiNames, EmojiData.emojiSetOne, 1);
                this.service.emojiGrid.setAdapter(emojiGridAdapter);
                this.service.gridContainer.addView(this.service.emojiGrid);
                // The tapped button's tag must be a numeric string; a null or other tag makes
                // parseInt throw after the new grid is already added.
                this.service.updateToolbarSelection(Integer.parseInt((String) view.getTag()));
                return;
            // Same rebuild as action 8, with 98 items and emoji set three.
            case 9:
                this.service.emojiNames = null;
                this.service.emojiNames = new ArrayList();
                this.service.gridContainer.removeView(this.service.emojiGrid);
                for (int i5 = 1; i5 <= 98; i5++) {
                    this.service.emojiNames.add("" + i5);
                }
                this.service.emojiGrid = null;
                this.service.emojiGrid = new GridView(this.service);
                this.service.emojiGrid.setNumColumns(8);
                this.service.emojiGrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, (this.service.keyboardView.getHeight() - this.service.topBarHeight) + this.service.extraHeight));
                EmojiGridAdapter emojiGridAdapter2 = new EmojiGridAdapter(this.service, this.service.emojiNames, EmojiData.emojiSetThree, 3);
                this.service.emojiGrid.setAdapter(emojiGridAdapter2);
                this.service.gridContainer.addView(this.service.emojiGrid);
                this.service.updateToolbarSelection(Integer.parseInt((String) view.getTag()));
                return;
            // Font list toggle keyed on isPopupHidden: when set, the popup and emoji panel close
            // and the keyboard view slides back in; otherwise the font list replaces the keyboard
            // view and the flag is set.
            case 10:
                Log.i("iamnistf", " btn_theme fonts list  = ");
                if (this.service.isPopupHidden) {
                    this.service.hidePopupView();
                    this.service.hideEmojiPanel();
                    View view2 = this.service.keyboardView;
                    if (view2 != null) {
                        view2.setVisibility(0);
                        this.service.keyboardView.setAnimation(AnimationUtils.loadAnimation(this.service, R.anim.slide_in_bottom));
                    }
                } else {
                    this.service.suggestionRecycler.setVisibility(4);
                    // The cast requires the service's input view to be a RelativeLayout, and it
                    // must contain the kb_font_list RecyclerView found below.
                    View inputView = (RelativeLayout) this.service.inputView;
                    FontPanel fontPanel = new FontPanel();
                    fontPanel.service = this.service;
                    FontRepository fontRepository = new FontRepository(this.service);
                    fontPanel.fontRepository = fontRepository;
                    RecyclerView recyclerView = (RecyclerView) inputView.findViewById(R.id.kb_font_list);
                    fontPanel.recyclerView = recyclerView;
                    this.service.keyboardView.setVisibility(4);
                    recyclerView.setVisibility(0);
                    recyclerView.setAnimation(AnimationUtils.loadAnimation(this.service, R.anim.slide_in_bottom));
                    // Fonts are shown in two columns.
                    recyclerView.setLayoutManager(new GridLayoutManager(this.service, 2));
                    recyclerView.setHasFixedSize(true);
                    TinyDB tinyDB = new TinyDB(this.service);
                    fontPanel.tinyDB = tinyDB;
                    try {
                        // Uses the list saved in TinyDB; if reading it throws, the list is rebuilt
                        // from the "Fonts" models and saved under the same key.
                        fontPanel.fonts = tinyDB.getListObject("kbfont_saved_list", CustomFontModel.class);
                    } catch (Exception e) {
                        ArrayList arrayList2 = new ArrayList(fontRepository.toFontModels("Fonts"));
                        fontPanel.fonts = arrayList2;
                        tinyDB.putListObject("kbfont_saved_list", arrayList2);
                    }
                    Log.i("iaminst", " size  = " + fontPanel.fonts.size() + " save list  = " + fontPanel.fonts.isEmpty());
                    // An empty list, including one just rebuilt in the catch, is rebuilt and saved
                    // again, so an empty store is refilled before the adapter gets it.
                    if (fontPanel.fonts.size() <= 0) {
                        ArrayList arrayList3 = new ArrayList(fontRepository.toFontModels("Fonts"));
                        fontPanel.fonts = arrayList3;
                        tinyDB.putListObject("kbfont_saved_list", arrayList3);
                    }
                    ArrayList arrayList4 = fontPanel.fonts;
                    FontListAdapter fontListAdapter = new FontListAdapter();
                    fontListAdapter.panel = fontPanel;
                    fontListAdapter.fonts = arrayList4;
                    fontPanel.recyclerView.setAdapter(fontListAdapter);
                    // Set only after the adapter is attached, so the next click of this button
                    // takes the closing branch.
                    this.service.isPopupHidden = true;
                    this.service.hideEmojiPanel();
                }
                return;
            // Same rebuild as action 8, with 206 items and emoji set four.
            case 11:
                this.service.emojiNames = null;
                this.service.emojiNames = new ArrayList();
                this.service.gridContainer.removeView(this.service.emojiGrid);
                for (int i6 = 1; i6 <= 206; i6++) {
                    this.service.emojiNames.add("" + i6);
                }
                this.service.emojiGrid = null;
                this.service.emojiGrid = new GridView(this.service);
                this.service.emojiGrid.setNumColumns(8);
                this.service.emojiGrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, (this.service.keyboardView.getHeight() - this.service.topBarHeight) + this.service.extraHeight));
                EmojiGridAdapter emojiGridAdapter3 = new EmojiGridAdapter(this.service, this.service.emojiNames, EmojiData.emojiSetFour, 4);
                this.service.emojiGrid.setAdapter(emojiGridAdapter3);
                this.service.gridContainer.addView(this.service.emojiGrid);
                this.service.updateToolbarSelection(Integer.parseInt((String) view.getTag()));
                return;
            // Same rebuild as action 8, with 229 items and emoji set two.
            case 12:
                this.service.emojiNames = null;
                this.service.emojiNames = new ArrayList();
                this.service.gridContainer.removeView(this.service.emojiGrid);
                for (int i7 = 1; i7 <= 229; i7++) {
                    this.service.emojiNames.add("" + i7);
                }
                this.service.emojiGrid = null;
                this.service.emojiGrid = new GridView(this.service);
                this.service.emojiGrid.setNumColumns(8);
                this.service.emojiGrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, (this.service.keyboardView.getHeight() - this.service.topBarHeight) + this.service.extraHeight));
                EmojiGridAdapter emojiGridAdapter4 = new EmojiGridAdapter(this.service, this.service.emojiNames, EmojiData.emojiSetTwo, 2);
                this.service.emojiGrid.setAdapter(emojiGridAdapter4);
                this.service.gridContainer.addView(this.service.emojiGrid);
                this.service.updateToolbarSelection(Integer.parseInt((String) view.getTag()));
                return;
            // Unlike actions 8 to 12, the selection is updated first and showEmojiGrid supplies
            // the grid before it is added back to the container.
            case 13:
                this.service.emojiNames = null;
                this.service.emojiNames = new ArrayList();
                this.service.gridContainer.removeView(this.service.emojiGrid);
                this.service.updateToolbarSelection(Integer.parseInt((String) view.getTag()));
                this.service.showEmojiGrid();
                this.service.gridContainer.addView(this.service.emojiGrid);
                return;
            // Settings panel toggle keyed on isGridShowing. Both paths first clear isGridOpen and
            // empty the secondary container, and both end by clearing keyboardSwitched.
            case 14:
                this.service.isGridOpen = false;
                int i8 = AppConstants.currentLanguage;
                if (this.service.secondaryContainer.getVisibility() == 0) {
                    this.service.secondaryContainer.setVisibility(8);
                }
                this.service.secondaryContainer.removeAllViews();
                if (this.service.isGridShowing) {
                    // Only when a switched layout, such as action 4's editing keyboard, is loaded
                    // does the close path reselect and reapply the language layout.
                    if (AppConstants.keyboardSwitched) {
                        KeyboardIMEServices keyboardIMEServices3 = this.service;
                        keyboardIMEServices3.selectLayoutForLanguage();
                        keyboardIMEServices3.keyboardView.setKeyboard(keyboardIMEServices3.currentKeyboard);
                        keyboardIMEServices3.keyboardView.setAnimation(AnimationUtils.loadAnimation(keyboardIMEServices3, R.anim.slide_in_bottom));
                    }
                    this.service.isGridShowing = false;
                    Animation animationLoadAnimation = AnimationUtils.loadAnimation(this.service, R.anim.slide_out_bottom);
                    // The listener removes the layer's views and hides it, along with the language
                    // panel, once the slide-out ends, so the panel stays on screen while it
                    // animates.
                    animationLoadAnimation.setAnimationListener(new AnimationEndListener(this));
                    this.service.suggestionLayer.startAnimation(animationLoadAnimation);
                    // The keyboard view slides in only when isSuggestionsVisible is false, but it
                    // is made visible either way.
                    if (!this.service.isSuggestionsVisible) {
                        this.service.keyboardView.setAnimation(AnimationUtils.loadAnimation(this.service, R.anim.slide_in_bottom));
                    }
                    this.service.keyboardView.setVisibility(0);
                    this.service.gridContainer.removeView(this.service.emojiGrid);
                    this.service.gridPanel.setVisibility(8);
                } else {
                    this.service.isSuggestionsVisible = true;
                    View viewInflate = this.service.getLayoutInflater().inflate(R.layout.keyboard_settings_panel, (ViewGroup) null);
                    // The themes button gets a listener of another class; the other panel buttons
                    // get new KeyClickListener instances with actions 0 to 5 in the order below.
                    viewInflate.findViewById(R.id.kb_panel_themes).setOnClickListener(new androidx.emoji2.emojipicker.e_2(this.service, 11));
                    viewInflate.findViewById(R.id.kb_panel_languages).setOnClickListener(new KeyClickListener(this.service, 0));
                    viewInflate.findViewById(R.id.kb_panel_language_screen).setOnClickListener(new KeyClickListener(this.service, 1));
                    viewInflate.findViewById(R.id.kb_panel_close).setOnClickListener(new KeyClickListener(this.service, 2));
                    viewInflate.findViewById(R.id.kb_panel_settings).setOnClickListener(new KeyClickListener(this.service, 3));
                    viewInflate.findViewById(R.id.kb_panel_editing).setOnClickListener(new KeyClickListener(this.service, 4));
                    viewInflate.findViewById(R.id.kb_panel_buttons).setOnClickListener(new KeyClickListener(this.service, 5));
                    if (this.service.secondaryContainer.getVisibility() == 0) {
                        this.service.secondaryContainer.setVisibility(8);
                    }
                    this.service.secondaryContainer.removeAllViews();
                    if (this.service.languagePanel.getVisibility() == 0) {
                        this.service.languagePanel.setVisibility(8);
                    }
                    this.service.gridContainer.removeView(this.service.emojiGrid);
                    this.service.gridPanel.setVisibility(8);
                    this.service.suggestionLayer.setVisibility(0);
                    this.service.suggestionLayer.removeAllViews();
                    this.service.suggestionLayer.setGravity(Gravity.LEFT);
                    // Sized to the keyboard view's height without extraHeight, unlike action 5's
                    // layer.
                    this.service.suggestionLayer.setLayoutParams(new RelativeLayout.LayoutParams(-1, this.service.keyboardView.getHeight()));
                    this.service.suggestionLayer.setAnimation(AnimationUtils.loadAnimation(this.service, R.anim.slide_in_bottom));
                    this.service.suggestionLayer.addView(viewInflate);
                    this.service.isSuggestionsVisible = true;
                    // Set last, so a second click of this button takes the close path above.
                    this.service.isGridShowing = true;
                }
                // Cleared on both paths, so a later close rebuilds the layout only if some action
                // sets the flag again.
                AppConstants.keyboardSwitched = false;
                return;
            // Opens the main app screen with the same preference copy and flags as actions 1 and
            // 3, but leaves the suggestion layer as it is.
            case 15:
                AppOpenManager.fromKeyboard = this.service.sharedPrefsData.preferences.getBoolean("app_open_from_keyboard", true);
                Intent intent3 = new Intent(this.service, (Class<?>) MainActivity.class);
                intent3.addFlags(335544320);
                safeStartActivity(this.service, intent3);
                return;
            case 16:
                this.service.showLanguagePanel();
                this.service.isSuggestionsVisible = false;
                return;
            // Actions 17 and 18 select styles 1 and 0 through indexOf, which returns the first
            // equal entry, so an equal style earlier in the array would give the lower index.
            case 17:
                FontStyle fontStyle = fontStyles[1];
                int iIndexOf = Arrays.asList(fontStyles).indexOf(fontStyle);
                Log.i("iaminft", "font index = " + iIndexOf);
                FontRegistry.selectedIndex = iIndexOf;
                boolean capsOn = KeyboardIMEServices.isCapsOn;
                this.service.updateTabButtonStyles();
                // The tab label joins the first three customFonts entries, so that list must hold
                // at least three items.
                this.service.rightTabButton.setText(((CharSequence) FontRepository.customFonts.get(0)).toString() + FontRepository.customFonts.get(1) + FontRepository.customFonts.get(2));
                return;
            case 18:
                FontStyle fontStyle2 = fontStyles[0];
                int iIndexOf2 = Arrays.asList(fontStyles).indexOf(fontStyle2);
                Log.i("iaminft", "font index = " + iIndexOf2);
                FontRegistry.selectedIndex = iIndexOf2;
                boolean capsOn2 = KeyboardIMEServices.isCapsOn;
                this.service.updateTabButtonStyles();
                // Style 0 also restores the default keyboard, which style 1 does not.
                this.service.setDefaultKeyboard();
                return;
            // Asks the system to hide the input window with flags 0, then tells the keyboard view
            // it is closing.
            case 19:
                this.service.isSuggestionsVisible = false;
                this.service.requestHideSelf(0);
                this.service.keyboardView.closing();
                return;
            // Action 20 and every value without a case choose between two language switch methods.
            case 20:
                this.service.switchLanguageOne();
                return;
            default:
                this.service.switchLanguageTwo();
                return;
        }
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
