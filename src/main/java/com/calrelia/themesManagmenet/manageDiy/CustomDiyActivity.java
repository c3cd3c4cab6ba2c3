/*
 * Hosts the DIY keyboard-theme editor. onCreate styles the window, binds views and
 * SharedPrefsData, posts a DiyActivityTask and builds a hidden preview DummyKeyboardView from a
 * ResizableKeyboard and icon drawables. Paired fields are set to the same object, so either name
 * reaches it. applyChanges writes the editor's values from diy.CustomDiySettings,
 * DummyKeyboardView and BackgroundFragment statics into preferences, including a JPEG snapshot of
 * the preview image when needed. openKeyboardSettings runs applyChanges and then, depending on the
 * system's default input method, shows KeyboardSetupDialog or opens ReadyKeyboardActivity.
 */
package com.calrelia.themesManagmenet.manageDiy;

import app.languagepicker.LocalLanguageHelper;
import com.calrelia.stylishkeyboard.R;
import prefs.SharedPrefsData;

import app.ads.callbacks.DiyActivityTask;

import app.keyboard2.ResizableKeyboard;

import app.reflect.AnalyticsLogger;

import keyboard.KeyboardSetupDialog;

import app.settings.AppConstants;

import ui.themes.BackgroundFragment;
import ui.themes.ButtonStyleFragment;
import ui.themes.DrawableThemesFragment;
import ui.themes.SecondaryThemeFragment;
import ui.themes.ThemeGridFragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calrelia.stylishkeyboard.ReadyKeyboardActivity;
import com.calrelia.themesManagmenet.customFonts.CoolFontViewpagerAdapter;
import com.calrelia.themesManagmenet.manageDiy.fragments.DummyKeyboardView;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;

public class CustomDiyActivity extends AppCompatActivity {
    /**
     * Set to the newest instance in onCreate. onDestroy resets it when it still holds that instance.
     */
    public static CustomDiyActivity instance = null;
    public static boolean isActiveDiy = true;
///***Fragments****/
    public DrawableThemesFragment drawableThemesFragment;
    public ThemeGridFragment themeGridFragment;
    public SecondaryThemeFragment secondaryThemeFragment;
    public BackgroundFragment backgroundFragment;
    public ButtonStyleFragment buttonStyleFragment;

    public ConstraintLayout constraintLayout, rootLayout;
    public CoolFontViewpagerAdapter pagerAdapter;
    public ResizableKeyboard resizableKeyboard;
    public DummyKeyboardView keyboardView, dummyKeyboard;
    /**
     * Filled with keyboard icon drawables in onCreate and then handed to the preview keyboard's
     * drawable slots.
     */
    public Drawable d0;
    public Drawable d1;
    public Drawable d2;
    public Drawable d3;
    public Drawable d4;
    public Drawable d5;
    public Drawable d6;
    public Drawable d7;
    public Drawable d8;
    public Drawable d9;
    public Drawable d10;
    public ImageView iv_preview, previewImage;
    public ImageView iv_previewBg, previewImageAlt;
    public AppCompatButton nextBtn, confirmButton;
    public TabLayout tab_layout, tabLayout;
    public ViewPager viewPager;
    public SharedPrefsData prefsData, prefs;
    // Keyboard resource ids, picked by the selected theme index.
    public final int[] keyboardBackground = {R.xml.kb_set0_lang00_off, R.xml.kb_set0_lang01_off, R.xml.kb_set0_lang02_off, R.xml.kb_set0_lang03_off, R.xml.kb_set0_lang04_off, R.xml.kb_set0_lang05_off, R.xml.kb_set0_lang06_off,
            R.xml.kb_set0_lang07_off, R.xml.kb_set0_lang08_off, R.xml.kb_set0_lang09_off, R.xml.kb_set0_lang10_off, R.xml.kb_set0_lang11_off, R.xml.kb_set0_lang12_off, R.xml.kb_set0_lang13_off, R.xml.kb_set0_lang14_off, R.xml.kb_set0_lang15_off,
            R.xml.kb_set0_lang16_off, R.xml.kb_set0_lang17_off, R.xml.kb_set0_lang18_off, R.xml.kb_set0_lang19_off, R.xml.kb_set0_lang20_off, R.xml.kb_set0_lang21_off, R.xml.kb_set0_lang22_off, R.xml.kb_set0_lang23_off, R.xml.kb_set0_lang24_off,
            R.xml.kb_set0_lang25_off, R.xml.kb_set0_lang26_off, R.xml.kb_set0_lang27_off, R.xml.kb_set0_lang28_off, R.xml.kb_set0_lang29_off, R.xml.kb_set0_lang30_off, R.xml.kb_set0_lang31_off, R.xml.kb_set0_lang32_off, R.xml.kb_set0_lang33_off,
            R.xml.kb_set0_lang34_off, R.xml.kb_set0_lang35_off, R.xml.kb_set0_lang36_off, R.xml.kb_set0_lang37_off, R.xml.kb_set0_lang38_off, R.xml.kb_set0_lang39_off, R.xml.kb_set0_lang40_off, R.xml.kb_set0_lang41_off, R.xml.kb_set0_lang42_off,
            R.xml.kb_set0_lang43_off, R.xml.kb_set0_lang44_off, R.xml.kb_set0_lang45_off, R.xml.kb_set0_lang46_off, R.xml.kb_set0_lang47_off, R.xml.kb_set0_lang48_off, R.xml.kb_set0_lang49_off, R.xml.kb_set0_lang50_off};

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Window styling failures are swallowed, so setContentView still runs; the window then
        // keeps its default bar colours and background.
        try {

            Window window = getWindow();
            // Without this flag the status and navigation bar colours set next are not applied.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.WHITE);
            window.setBackgroundDrawable(getDrawable(R.drawable.slash_white_bg));
        }
        catch (Exception e){
        }

        // Must come before every findViewById below, which return null until the layout is
        // inflated.
        setContentView(R.layout.activity_custom_diy);
        viewPager = findViewById(R.id.diy_view_pager);
        previewImage = iv_preview =(ImageView)findViewById(R.id.diy_preview_image);
        rootLayout = constraintLayout =(ConstraintLayout) findViewById(R.id.diy_root_layout);
        RelativeLayout relLayout =(RelativeLayout)findViewById(R.id.diy_preview_layout);
        previewImageAlt = iv_previewBg =(ImageView)findViewById(R.id.diy_preview_overlay);
        tabLayout = tab_layout =findViewById(R.id.diy_tab_layout);
        prefs = prefsData = new SharedPrefsData(this);
        // instance is published before the delayed task is posted, so it already points here when
        // that task runs.
        instance = this;
        // The no-argument Handler binds to the current looper, which in onCreate is the main one,
        // so the task runs on the UI thread about 500 ms later.
        new Handler().postDelayed(new DiyActivityTask(this, 0), 500);
        AnalyticsLogger.logEvent(this, "DiyEditing_onCreate","iamin","onCreateView");

        dummyKeyboard = keyboardView = findViewById(R.id.diy_keyboard_view);
        // The preview keyboard stays hidden and ignores input, but the lines below still give it a
        // keyboard, drawables and paint colours.
        this.keyboardView.setVisibility(View.INVISIBLE);
        this.keyboardView.setEnabled(false);
        // The keyboardBackground table has 51 entries. currentLanguage must be 0 to 50, or this
        // line throws ArrayIndexOutOfBoundsException.
        resizableKeyboard = new ResizableKeyboard(this, keyboardBackground[AppConstants.currentLanguage], (int) getResources().getDimension(R.dimen.diy_keyboard_height),0);
        this.d0 = ContextCompat.getDrawable(this, R.drawable.kb_icon_shift);
        this.d1 = ContextCompat.getDrawable(this, R.drawable.kb_icon_shift);
        this.d2 = ContextCompat.getDrawable(this, R.drawable.kb_icon_clear);
        this.d3 = ContextCompat.getDrawable(this, R.drawable.kb_icon_caps_lock);
        this.d4 = ContextCompat.getDrawable(this, R.drawable.kb_icon_theme);
        this.d5 = ContextCompat.getDrawable(this, R.drawable.kb_icon_delete);
        this.d6 = ContextCompat.getDrawable(this, R.drawable.kb_icon_globe);
        ContextCompat.getDrawable(this, R.drawable.kb_icon_close);
        this.d8 = ContextCompat.getDrawable(this, R.drawable.kb_icon_number);
        this.d9 = ContextCompat.getDrawable(this, R.drawable.kb_icon_symbol);
        this.d10 = ContextCompat.getDrawable(this, R.drawable.kb_icon_enter);
        this.d7 = ContextCompat.getDrawable(this, R.drawable.kb_icon_space);
        // An empty BitmapDrawable draws nothing, so the view's own background is cleared and only
        // the keys show.
        this.keyboardView.setBackgroundDrawable(new BitmapDrawable());
        DummyKeyboardView dummyKeyboard =this.keyboardView;
        Drawable keyBg = this.d0;
        Drawable altKeyBg = this.d1;
        Color.parseColor("#FFFFFF");
        Drawable enterIcon = this.d4;
        Drawable shiftIcon = this.d2;
        Drawable deleteIcon = this.d3;
        Drawable spaceIcon = this.d5;
        Drawable symbolIcon = this.d6;
        Drawable globeIcon = this.d8;
        Drawable globeMainIcon = this.d9;
        Drawable checkOverIcon = this.d10;
        Drawable popupBg = this.d7;
        dummyKeyboard.keyBackground = keyBg;
        dummyKeyboard.altKeyBackground = altKeyBg;
        dummyKeyboard.spaceKeyDrawable = spaceIcon;
        dummyKeyboard.symbolKeyDrawable = symbolIcon;
        dummyKeyboard.shiftKeyDrawable = shiftIcon;
        dummyKeyboard.deleteKeyDrawable = deleteIcon;
        dummyKeyboard.enterKeyDrawable = enterIcon;
        dummyKeyboard.globeKeyDrawable = globeIcon;
        dummyKeyboard.globeMainKeyDrawable = globeMainIcon;
        dummyKeyboard.checkOverDrawable = checkOverIcon;
        dummyKeyboard.popupBackground = popupBg;
        // Both text paints take the static DummyKeyboardView.keyTextColor as it is at this moment;
        // a later change to that static does not reach these paints by itself.
        dummyKeyboard.primaryPaint.setColor(DummyKeyboardView.keyTextColor);
        dummyKeyboard.secondaryPaint.setColor(DummyKeyboardView.keyTextColor);
        dummyKeyboard.invalidate();
        this.keyboardView.setKeyboard(resizableKeyboard);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // If a second activity has already replaced instance, destroying this one leaves the newer
        // reference in place.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Redraws the preview keyboard and makes nextBtn fully opaque and clickable; it does nothing
     * while nextBtn is null, and this class never assigns nextBtn.
     */
    public final void refreshKeyboardView() {
        if (nextBtn != null) {
            keyboardView.invalidate();
            nextBtn.setEnabled(true);
            nextBtn.setAlpha(1f);
        }
    }

    /**
     * Draws the view's background, or plain white when it has none, and then the view itself into
     * a new ARGB_8888 bitmap of its current size. A view with zero width or height, for example
     * before layout, makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (view.getBackground() != null) {
            view.getBackground().draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes a fixed debug line through the SafeDK Logger before the null check, so a null intent
     * is still logged but never started.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocalLanguageHelper.onAttach(context));
    }


    /**
     * Both the setup dialog and ReadyKeyboardActivity are reached only after applyChanges has
     * written the editor state.
     */
    public final void openKeyboardSettings() {
        // The secure setting holds the default input method as a flattened component such as
        // "pkg/.ImeService", and it is null or empty when none is set.
        String secString = Settings.Secure.getString(getContentResolver(), "default_input_method");
        String packageName = getPackageName();
        Log.e("keyboard", secString + " : " + packageName);
        // Both an empty setting and a default from another package lead to the setup dialog; only
        // a default from this app's own package opens ReadyKeyboardActivity.
        if (TextUtils.isEmpty(secString)) {
            applyChanges();
            KeyboardSetupDialog setupDialog = new KeyboardSetupDialog(this, prefsData);
            setupDialog.show(getSupportFragmentManager(), setupDialog.getTag());
            return;
        }
        ComponentName componentName = ComponentName.unflattenFromString(secString);
        if (componentName == null) {
            throw new NullPointerException(componentName.getClassName());
        } else if (!componentName.getPackageName().equals(packageName)) {
            applyChanges();
            KeyboardSetupDialog setupDialog = new KeyboardSetupDialog(this, prefsData);
            setupDialog.show(getSupportFragmentManager(), setupDialog.getTag());
        } else {
            applyChanges();
            startActivityLogged(this, new Intent(this, ReadyKeyboardActivity.class));
        }
    }

    /**
     * Values are committed one at a time, so anything written before an early return, such as a
     * failed JPEG write, stays saved.
     */
    public final void applyChanges() {
        prefsData.editor.putInt("KbBgColor", diy.CustomDiySettings.bgColor);
        prefsData.editor.commit();
        // The key text colour is updated in memory as well as stored, so code reading AppConstants
        // sees it without reloading preferences.
        AppConstants.keyTextColor = diy.CustomDiySettings.keysColor;
        Log.i("iaminfc", "applyChanges sharedPrefsData_obj : " + prefsData.preferences.getInt("KbThemeBtnTxtColor", -1));
        Log.i("iaminfc", "applyChanges diyKeysColor : " + diy.CustomDiySettings.keysColor);
        prefsData.editor.putInt("KbThemeBtnTxtColor", diy.CustomDiySettings.keysColor);
        prefsData.editor.commit();
        prefsData.editor.putInt("ThemeKbBtn", diy.CustomDiySettings.keyButtonStyle);
        prefsData.editor.commit();
        // ThemeBtnByteArray is reset to "no" only when a loaded DrawableThemesFragment exists;
        // otherwise its old value is kept.
        if (drawableThemesFragment!=null && drawableThemesFragment.isLoaded) {
            prefsData.editor.putString("ThemeBtnByteArray", "no");
            prefsData.editor.commit();
        }
        // Key alpha, height and width come from DummyKeyboardView statics, so they reflect
        // whatever the editor last set there.
        prefsData.editor.putInt("setBtnsAlfa", DummyKeyboardView.buttonAlpha);
        prefsData.editor.commit();
        prefsData.editor.putInt("setBtnsHeight", DummyKeyboardView.buttonHeight);
        prefsData.editor.commit();
        prefsData.editor.putInt("setBtnsWidth", DummyKeyboardView.buttonWidth);
        prefsData.editor.commit();
        // Three outcomes: the saved image path, a fresh snapshot of iv_preview, or "no" with
        // overlay alpha 0 when no custom background is chosen.
        if (diy.CustomDiySettings.customBackground) {
            if (diy.CustomDiySettings.useSavedImage) {
                prefsData.setKeyboardBgImage(diy.CustomDiySettings.savedImagePath);
            } else {
                // Requires iv_preview laid out with nonzero size: with zero size the drawing cache
                // is null and the scaling call fails.
                iv_preview.setDrawingCacheEnabled(true);
                iv_preview.buildDrawingCache(true);
                Bitmap bitmap = Bitmap.createScaledBitmap(iv_preview.getDrawingCache(true), iv_preview.getWidth(), iv_preview.getHeight(), true);
                iv_preview.setDrawingCacheEnabled(false);
                // A fixed name in the app's private files directory means each save replaces the
                // previous snapshot and the stored path never changes.
                File f = new File(getFilesDir(), "temp_mypic.jpg");
                Log.i("iamindf", "filePath sav = " + f.getAbsolutePath());
                if (f.exists()) {
                    f.delete();
                }
                // A failed write is logged, and then nothing further is saved.
                try (FileOutputStream fileOutputStream = new FileOutputStream(f)) {
                    // JPEG at quality 90 keeps no alpha channel, so any transparency in the
                    // preview is flattened in the saved file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("iamindf", "error sav = " + e);
                    return;
                }
                prefsData.setKeyboardBgImage(f.getAbsolutePath());
                // OverlayAlfa is taken from BackgroundFragment.backgroundAlpha only in this
                // branch; choosing a saved image leaves the stored value as it was.
                prefsData.editor.putInt("OverlayAlfa", BackgroundFragment.backgroundAlpha);
                prefsData.editor.commit();
            }
        } else {
            // Without a custom background the image entry becomes "no" and the overlay alpha is
            // reset to 0.
            prefsData.setKeyboardBgImage("no");
            prefsData.editor.putInt("OverlayAlfa", 0);
            prefsData.editor.commit();
        }
    }
}
