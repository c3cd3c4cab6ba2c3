package com.calrelia.themesManagmenet.manageDiy;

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

/**
 * DIY theme editor. It shows a preview keyboard and writes the chosen colours, key style, sizes
 * and background to SharedPrefsData.
 */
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
    public final int[] keyboardBackground = {2132148474, 2132148475, 2132148476, 2132148225, 2132148230, 2132148453, 2132148462,
            2132148465, 2132148466, 2132148471, 2132148470, 2132148492, 2132148490, 2132148494, 2132148495, 2132148498,
            2132148501, 2132148503, 2132148504, 2132148509, 2132148511, 2132148513, 2132148535, 2132148539, 2132148544,
            2132148550, 2132148552, 2132148554, 2132148560, 2132148563, 2132148564, 2132148568, 2132148566, 2132148570,
            2132148580, 2132148582, 2132148584, 2132148587, 2132148588, 2132148591, 2132148593, 2132148455, 2132148457,
            2132148460, 2132148227, 2132148488, 2132148506, 2132148523, 2132148529, 2132148537, 2132148515};

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Any exception while styling the window is swallowed, so the layout below is still set
        // up.
        try {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.WHITE);
            window.setBackgroundDrawable(getDrawable(2131231483));
        }
        catch (Exception e){
        }

        // Must come before every findViewById call, or those lookups return null.
        setContentView(2131558430);
        viewPager = findViewById(2131362999);
        previewImage = iv_preview =(ImageView)findViewById(2131362352);
        rootLayout = constraintLayout =(ConstraintLayout) findViewById(2131362046);
        RelativeLayout relLayout =(RelativeLayout)findViewById(2131362652);
        previewImageAlt = iv_previewBg =(ImageView)findViewById(2131362353);
        tabLayout = tab_layout =findViewById(2131362821);
        prefs = prefsData = new SharedPrefsData(this);
        // Published before the delayed task is posted, so the task and other classes can reach
        // this activity. The task runs 500 ms later on this thread's looper.
        instance = this;
        new Handler().postDelayed(new DiyActivityTask(this, 0), 500);
        AnalyticsLogger.logEvent(this, "DiyEditing_onCreate","iamin","onCreateView");

        // The preview keyboard starts hidden and disabled. Nothing in onCreate makes it visible.
        dummyKeyboard = keyboardView = findViewById(2131362398);
        this.keyboardView.setVisibility(View.INVISIBLE);
        this.keyboardView.setEnabled(false);
        // The keyboardBackground table has 51 entries. currentLanguage must be 0 to 50, or this
        // line throws ArrayIndexOutOfBoundsException.
        resizableKeyboard = new ResizableKeyboard(this, keyboardBackground[AppConstants.currentLanguage], (int) getResources().getDimension(2131165270),0);
        // d0 and d1 load the same resource, so normal and alternate keys get the same background.
        this.d0 = ContextCompat.getDrawable(this, 2131231702);
        this.d1 = ContextCompat.getDrawable(this, 2131231702);
        this.d2 = ContextCompat.getDrawable(this, 2131231183);
        this.d3 = ContextCompat.getDrawable(this, 2131231184);
        this.d4 = ContextCompat.getDrawable(this, 2131231185);
        this.d5 = ContextCompat.getDrawable(this, 2131231171);
        this.d6 = ContextCompat.getDrawable(this, 2131231176);
        ContextCompat.getDrawable(this, 2131231837);
        this.d8 = ContextCompat.getDrawable(this, 2131231108);
        this.d9 = ContextCompat.getDrawable(this, 2131231107);
        this.d10 = ContextCompat.getDrawable(this, 2131231110);
        this.d7 = ContextCompat.getDrawable(this, 2131231109);
        // A BitmapDrawable with no bitmap draws nothing, so only the keys show.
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
        // These fields are read at draw time. The invalidate below makes the next frame use them.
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
        dummyKeyboard.primaryPaint.setColor(DummyKeyboardView.keyTextColor);
        dummyKeyboard.secondaryPaint.setColor(DummyKeyboardView.keyTextColor);
        dummyKeyboard.invalidate();
        this.keyboardView.setKeyboard(resizableKeyboard);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Does nothing until nextBtn is set. After that it redraws the preview and turns the button
     * fully on.
     */
    public final void refreshKeyboardView() {
        if (nextBtn != null) {
            keyboardView.invalidate();
            nextBtn.setEnabled(true);
            nextBtn.setAlpha(1f);
        }
    }

    /**
     * The view must already be laid out. A width or height of 0 makes createBitmap throw. When the
     * view has no background, the bitmap is filled white first, so transparent areas come out
     * white.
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
     * A null intent is logged and then ignored.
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
        super.attachBaseContext(com.bumptech.glide.c_2.d(context));
    }


    /**
     * Saves the edits first in every branch. It then shows the setup dialog unless this app's
     * keyboard is the default input method. The setting holds a "package/class" string, which is
     * compared by package only.
     */
    public final void openKeyboardSettings() {
        String secString = Settings.Secure.getString(getContentResolver(), "default_input_method");
        String packageName = getPackageName();
        Log.e("keyboard", secString + " : " + packageName);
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
     * Each put is followed by commit, so the values are written synchronously before the next
     * step.
     */
    public final void applyChanges() {
        prefsData.editor.putInt("KbBgColor", diy.CustomDiySettings.bgColor);
        prefsData.editor.commit();
        AppConstants.keyTextColor = diy.CustomDiySettings.keysColor;
        // Logs the stored text colour before the put below replaces it.
        Log.i("iaminfc", "applyChanges sharedPrefsData_obj : " + prefsData.preferences.getInt("KbThemeBtnTxtColor", -1));
        Log.i("iaminfc", "applyChanges diyKeysColor : " + diy.CustomDiySettings.keysColor);
        prefsData.editor.putInt("KbThemeBtnTxtColor", diy.CustomDiySettings.keysColor);
        prefsData.editor.commit();
        prefsData.editor.putInt("ThemeKbBtn", diy.CustomDiySettings.keyButtonStyle);
        prefsData.editor.commit();
        // "no" is written only after the drawable themes fragment has loaded.
        if (drawableThemesFragment!=null && drawableThemesFragment.isLoaded) {
            prefsData.editor.putString("ThemeBtnByteArray", "no");
            prefsData.editor.commit();
        }
        prefsData.editor.putInt("setBtnsAlfa", DummyKeyboardView.buttonAlpha);
        prefsData.editor.commit();
        prefsData.editor.putInt("setBtnsHeight", DummyKeyboardView.buttonHeight);
        prefsData.editor.commit();
        prefsData.editor.putInt("setBtnsWidth", DummyKeyboardView.buttonWidth);
        prefsData.editor.commit();
        if (diy.CustomDiySettings.customBackground) {
            if (diy.CustomDiySettings.useSavedImage) {
                prefsData.setKeyboardBgImage(diy.CustomDiySettings.savedImagePath);
            } else {
                // The drawing cache has to be on and built before getDrawingCache. The copy is
                // scaled to the view's size, so the view must be laid out.
                iv_preview.setDrawingCacheEnabled(true);
                iv_preview.buildDrawingCache(true);
                Bitmap bitmap = Bitmap.createScaledBitmap(iv_preview.getDrawingCache(true), iv_preview.getWidth(), iv_preview.getHeight(), true);
                iv_preview.setDrawingCacheEnabled(false);
                File f = new File(getFilesDir(), "temp_mypic.jpg");
                Log.i("iamindf", "filePath sav = " + f.getAbsolutePath());
                // Any older file is removed first so the new JPEG replaces it.
                if (f.exists()) {
                    f.delete();
                }
                // A failed write is logged, and then nothing further is saved.
                try (FileOutputStream fileOutputStream = new FileOutputStream(f)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("iamindf", "error sav = " + e);
                    return;
                }
                prefsData.setKeyboardBgImage(f.getAbsolutePath());
                // Overlay alpha is saved only for a freshly captured image. The saved-image branch
                // leaves it unchanged.
                prefsData.editor.putInt("OverlayAlfa", BackgroundFragment.backgroundAlpha);
                prefsData.editor.commit();
            }
        } else {
            // "no" marks that there is no background image, and the overlay alpha is reset to 0.
            prefsData.setKeyboardBgImage("no");
            prefsData.editor.putInt("OverlayAlfa", 0);
            prefsData.editor.commit();
        }
    }
}
