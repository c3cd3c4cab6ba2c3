/*
 * Runs one of three setup jobs as an AsyncTask, chosen by mode and the matching target type. Mode
 * 0 builds the AllFontsFragment pages. Mode 1 builds the CustomDiyActivity pages and restores its
 * saved keyboard look. Any other value, which the one-argument constructor sets as 2, saves and
 * applies a wallpaper for a WallpaperSheetFragment. onPreExecute runs first on the UI thread, then
 * doInBackground on a worker thread, then onPostExecute back on the UI thread with the value
 * doInBackground returned; modes 0 and 1 return null, and the wallpaper mode returns a Boolean.
 */
package app.fonts.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.callbacks.DiyActivityTask;
import app.ads.callbacks.DiyPageChangeListener;
import binding.StickerItemBinding;
import app.bios.BiosFragment;
import diy.CustomDiySettings;
import app.settings.AppConstants;
import app.listeners.ClickListener;
import callbacks.ActionCallback;
import com.google.android.material.tabs.TabLayoutMediator;
import app.tasks.ActivityTaskRunnable;

import com.google.android.material.tabs.TabLayout;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.customFonts.CoolFontFragmentStateAdapter;
import com.calrelia.themesManagmenet.customFonts.CoolFontViewpagerAdapter;
import com.calrelia.themesManagmenet.customFonts.CustomFontFrag;
import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;
import com.calrelia.themesManagmenet.manageDiy.fragments.DummyKeyboardView;

import ui.themes.BackgroundFragment;
import ui.themes.ButtonStyleFragment;
import ui.themes.DrawableThemesFragment;
import ui.themes.SecondaryThemeFragment;
import ui.themes.ThemeGridFragment;

import wallpapers.LoadWallpapersTask;
import wallpapers.WallpaperItem;
import wallpapers.WallpaperPreviewFragment;
import wallpapers.WallpaperSheetFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class SetupTask extends AsyncTask {
    public final Object target;
    /**
     * Selects the branch in all three callbacks; only 0 and 1 are matched explicitly, and every
     * other value takes the wallpaper branch.
     */
    public int mode;

    /**
     * Shortcut that fixes the mode at 2, the wallpaper branch.
     */
    public SetupTask(WallpaperSheetFragment fragment) {
        this(fragment, 2);
    }

    /**
     * target must be an AllFontsFragment for mode 0, a CustomDiyActivity for mode 1 and a
     * WallpaperSheetFragment otherwise, or the casts in the callbacks throw ClassCastException.
     */
    public SetupTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        switch (this.mode) {
            case 0:
                // Only objects are created here; attaching them to views waits for onPostExecute
                // on the UI thread. Pages are added in order, so the custom fonts page is position
                // 0 and the keyboard style page is position 4, each titled from a string resource.
                AllFontsFragment typeSwitcherActivity = (AllFontsFragment) this.target;

                typeSwitcherActivity.customFontsFragment = new CustomFontFrag();
                typeSwitcherActivity.fontFragment = new TextDecorationFragment();
                typeSwitcherActivity.numberFragment = new EmojiInputHelper();
                typeSwitcherActivity.styleFragment = new BiosFragment();
                typeSwitcherActivity.keyboardFragment = new NumberStyleFragment();
                typeSwitcherActivity.pagerAdapter = new CoolFontFragmentStateAdapter(typeSwitcherActivity.requireActivity());
                typeSwitcherActivity.pagerAdapter.addFrag(typeSwitcherActivity.customFontsFragment, typeSwitcherActivity.requireActivity().getResources().getString(R.string.get_custom_fonts_label));
                typeSwitcherActivity.pagerAdapter.addFrag(typeSwitcherActivity.fontFragment, typeSwitcherActivity.requireActivity().getResources().getString(R.string.font));
                typeSwitcherActivity.pagerAdapter.addFrag(typeSwitcherActivity.numberFragment, typeSwitcherActivity.requireActivity().getResources().getString(R.string.numbers));
                typeSwitcherActivity.pagerAdapter.addFrag(typeSwitcherActivity.styleFragment, typeSwitcherActivity.requireActivity().getResources().getString(R.string.style));
                typeSwitcherActivity.pagerAdapter.addFrag(typeSwitcherActivity.keyboardFragment, typeSwitcherActivity.requireActivity().getResources().getString(R.string.keyboard_style));

                return null;
            case 1:
                CustomDiyActivity customActivity = (CustomDiyActivity) this.target;

                // The saved colours are copied into CustomDiySettings statics before any page is
                // built, with white and transparent as the defaults when nothing was saved.
                CustomDiySettings.keysColor = customActivity.prefs.preferences.getInt("KbThemeBtnTxtColor", Color.WHITE);
                CustomDiySettings.bgColor = customActivity.prefs.preferences.getInt("KbBgColor", Color.TRANSPARENT);
                customActivity.pagerAdapter = new CoolFontViewpagerAdapter(customActivity.getSupportFragmentManager());
                Log.i("iaminfc","isFromDiy : " +CustomDiyActivity.isActiveDiy);
                // When isActiveDiy is false, only the button style page is added, with an empty
                // title. The work for that case is posted to the UI thread because this method
                // runs in the background.
                if (CustomDiyActivity.isActiveDiy) {
                    customActivity.drawableThemesFragment = new DrawableThemesFragment();
                    customActivity.themeGridFragment = new ThemeGridFragment();
                    customActivity.secondaryThemeFragment = new SecondaryThemeFragment();
                    customActivity.backgroundFragment = new BackgroundFragment();
                    customActivity.buttonStyleFragment = new ButtonStyleFragment();
                    customActivity.pagerAdapter.addFrag(customActivity.drawableThemesFragment, customActivity.getResources().getString(R.string.all_in_one_themes_txt));
                    // This title is a literal string, unlike the others, which come from
                    // resources. The order of addFrag calls sets the tab order.
                    customActivity.pagerAdapter.addFrag(customActivity.buttonStyleFragment, "Button Settings");
                    customActivity.pagerAdapter.addFrag(customActivity.themeGridFragment, customActivity.getResources().getString(R.string.kb_theme_grid_themes_txt));
                    customActivity.pagerAdapter.addFrag(customActivity.secondaryThemeFragment, customActivity.getResources().getString(R.string.kb_secondary_themes_txt));
                    customActivity.pagerAdapter.addFrag(customActivity.backgroundFragment, customActivity.getResources().getString(R.string.backgrounds_txt));
                } else {
                    customActivity.runOnUiThread(new DiyActivityTask(customActivity, 1));
                    customActivity.buttonStyleFragment = new ButtonStyleFragment();
                    customActivity.pagerAdapter.addFrag(customActivity.buttonStyleFragment, "");
                }

                return null;
            default:
                WallpaperSheetFragment wallpaperSheetFragment = (WallpaperSheetFragment) this.target;
                WallpaperPreviewFragment previewFragment = wallpaperSheetFragment.preview;
                boolean success = false;
                // If the preview is gone, nothing is written and the result stays false.
                if (previewFragment != null) {
                    int type = wallpaperSheetFragment.selectedMode;
                    // The image goes to the same file name inside the app's files directory each
                    // time, so every run overwrites the previous file.
                    File directory = new File(previewFragment.requireActivity().getFilesDir(), "BlackWallpaer");

                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    File file = new File(directory, "temp.jpg");
                    try {
                        // JPEG at quality 100; the stream is flushed and closed before
                        // applyWallpaper reads the file. Any exception while writing or applying
                        // is logged and leaves success false.
                        FileOutputStream out = new FileOutputStream(file);

                        previewFragment.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                        Log.i("iaminwt", "pic patch = " + file.getAbsolutePath());
                        // The result of applyWallpaper becomes the task result, with the wallpaper
                        // type taken from the sheet's selectedMode.
                        success = previewFragment.applyWallpaper(file, type);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        Log.i("iaminwt","apply_wallpaper pic patch = "
                                + file.getAbsolutePath() + " error  = " + e2);
                    }
                }
                return success;
        }

    }

    @Override
    public final void onPostExecute(Object data) {
        switch (this.mode) {
            case 0:
                // The null result is passed on as a String, which works because null casts to any
                // reference type.
                super.onPostExecute((String) data);

                AllFontsFragment typeSwitcherActivity = (AllFontsFragment) this.target;


                typeSwitcherActivity.viewPager.setAdapter(typeSwitcherActivity.pagerAdapter);
                // With five pages, a limit of 5 keeps every page once created, because no page is
                // more than four positions from the current one.
                typeSwitcherActivity.viewPager.setOffscreenPageLimit(5);
                typeSwitcherActivity.viewPager.setCurrentItem(0);
                // The callback and mediator come after setAdapter, since TabLayoutMediator.attach
                // requires the pager to already have an adapter.
                typeSwitcherActivity.viewPager.registerOnPageChangeCallback(new TabPageChangeCallback(typeSwitcherActivity));
                new TabLayoutMediator(typeSwitcherActivity.tabLayout, typeSwitcherActivity.viewPager, new ActionCallback(typeSwitcherActivity,1)).attach();
                TabLayout tabLayout = typeSwitcherActivity.tabLayout;
                // Tab views are built from the adapter's title list, which is in the same order
                // the pages were added.
                new StickerItemBinding(25,0).setupTabs(typeSwitcherActivity.requireActivity(),tabLayout,typeSwitcherActivity.pagerAdapter.getmFragmentTitleList());
                break;
            case 1:
                super.onPostExecute((Void) data);

                CustomDiyActivity customActivity = (CustomDiyActivity) this.target;

                customActivity.viewPager.setAdapter(customActivity.pagerAdapter);
                customActivity.viewPager.setOffscreenPageLimit(5);
                customActivity.viewPager.setCurrentItem(0);
                // Mode 1 uses the classic ViewPager API, a page change listener plus
                // setupWithViewPager, instead of a mediator.
                customActivity.viewPager.addOnPageChangeListener(new DiyPageChangeListener(customActivity));
                customActivity.tabLayout.setupWithViewPager(customActivity.viewPager);
                new StickerItemBinding(25,0).setupTabs(customActivity,customActivity.tabLayout,customActivity.pagerAdapter.getmFragmentTitleList());
                // The saved keyboard background selects one of four sources. The string "no" means
                // a plain colour from KbBgColor, no image and a fully transparent overlay. A value
                // containing theme_bg is loaded by Glide, and one containing file is decoded from
                // that path. Anything else is decoded as Base64 image bytes.
                if (customActivity.prefs.getKeyboardBackground().equals("no")) {
                    CustomDiySettings.customBackground = false;
                    customActivity.previewImage.setImageBitmap(null);
                    customActivity.previewImage.setBackgroundColor(customActivity.prefs.preferences.getInt("KbBgColor", Color.TRANSPARENT));
                    customActivity.previewImageAlt.setBackgroundColor(Color.argb(0, 0, 0, 0));
                } else {
                    CustomDiySettings.customBackground = CustomDiySettings.useSavedImage = true;
                    if (customActivity.prefs.getKeyboardBackground().contains("theme_bg")) {
                        // Glide is skipped while the activity is finishing or destroyed, which
                        // leaves the preview without an image.
                        if (!customActivity.isDestroyed() && !customActivity.isFinishing()) {
                            com.bumptech.glide.Glide.with(customActivity).load(customActivity.prefs.getKeyboardBackground()).into(customActivity.previewImage);
                        }
                    } else if (customActivity.prefs.getKeyboardBackground().contains("file")) {
                        customActivity.previewImage.setImageBitmap(BitmapFactory.decodeFile(customActivity.prefs.getKeyboardBackground()));
                    } else {

                        byte[] decodedString = Base64.decode(customActivity.prefs.getKeyboardBackground(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        customActivity.previewImage.setImageBitmap(decodedByte);
                    }
                    CustomDiySettings.savedImagePath = customActivity.prefs.getKeyboardBackground();
                    // The overlay is black, with OverlayAlfa as its alpha; the default 0 leaves it
                    // fully transparent.
                    customActivity.previewImageAlt.setBackgroundColor(Color.argb(customActivity.prefs.preferences.getInt("OverlayAlfa", 0), 0, 0, 0));
                }
                BackgroundFragment.backgroundAlpha = 0;
                // Without saved bytes, the key background is the resource id from ThemeKbBtn,
                // defaulting to key_bg. With bytes, both resource ids are set to 0, and a bitmap
                // decoded from Base64 is used instead, wrapped with system resources.
                if (customActivity.prefs.preferences.getString("ThemeBtnByteArray", "no").equals("no")) {
                    CustomDiySettings.keyButtonStyle = customActivity.prefs.preferences.getInt("ThemeKbBtn", R.drawable.key_bg);
                    DummyKeyboardView.keyBackgroundRes = customActivity.prefs.preferences.getInt("ThemeKbBtn", R.drawable.key_bg);
                } else {
                    CustomDiySettings.keyButtonStyle = 0;
                    DummyKeyboardView.keyBackgroundRes = 0;
                    byte[] decodedString2 = Base64.decode(customActivity.prefs.preferences.getString("ThemeBtnByteArray", "no"), Base64.DEFAULT);
                    CustomDiySettings.keyBitmap = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
                    DummyKeyboardView.keyBackgroundDrawable = new BitmapDrawable(Resources.getSystem(), CustomDiySettings.keyBitmap);
                }
                // The default -1 is 0xFFFFFFFF, opaque white, matching the white default read in
                // the background step.
                AppConstants.keyTextColor = customActivity.prefs.preferences.getInt("KbThemeBtnTxtColor", -1);
                DummyKeyboardView.buttonHeight = customActivity.prefs.preferences.getInt("setBtnsHeight", 0);
                DummyKeyboardView.buttonWidth = customActivity.prefs.preferences.getInt("setBtnsWidth", 0);
                DummyKeyboardView.buttonAlpha = customActivity.prefs.preferences.getInt("setBtnsAlfa", 204);
                DummyKeyboardView.keyTextColor = AppConstants.keyTextColor;
                // 0 is View.VISIBLE. The preview keyboard is shown and refreshed only after all
                // the statics above have been assigned.
                customActivity.dummyKeyboard.setVisibility(0);
                customActivity.dummyKeyboard.applySettings();
                // confirmButton and nextBtn end up pointing at the same button, which starts
                // disabled.
                customActivity.confirmButton = customActivity.nextBtn = (AppCompatButton) customActivity.findViewById(R.id.kb_save_confirm_btn);
                customActivity.confirmButton.setEnabled(false);
                customActivity.confirmButton.setOnClickListener(new ClickListener(this,9));
                // new Handler() binds to the current thread's looper; onPostExecute runs on the UI
                // thread, so the follow-up task also runs there, 100 ms later.
                new Handler().postDelayed(new ActivityTaskRunnable(this,14), 100);
                break;
            default:
                WallpaperSheetFragment wallpaperSheetFragment = (WallpaperSheetFragment) this.target;
                // On success a toast appears only if the fragment is still added. On failure, a
                // toast appears and the sheet is dismissed, again only while the fragment is
                // added. A detached fragment gets neither.
                if (((Boolean) data).booleanValue() && wallpaperSheetFragment.isAdded()) {
                    Toast.makeText(wallpaperSheetFragment.requireActivity(), wallpaperSheetFragment.requireActivity().getResources().getString(R.string.wallpii),Toast.LENGTH_SHORT).show();
                }else if (((WallpaperSheetFragment) this.target).isAdded()) {
                    Toast.makeText(((WallpaperSheetFragment) this.target).requireActivity(), "Please try again !", Toast.LENGTH_SHORT).show();
                    ((WallpaperSheetFragment) this.target).dismiss();
                }
                // The loading bar shown in onPreExecute is hidden after either outcome.
                View loadingBar = ((WallpaperSheetFragment) this.target).loadingBar;
                if (loadingBar != null) {
                    loadingBar.setVisibility(View.GONE);
                }
                if (((WallpaperSheetFragment) this.target).preview != null) {
                    // get throws for an index outside the cache, and requireNonNull throws for a
                    // null entry. Either exception lands in the empty catch and skips saving the
                    // cache, updateRewardViews and the parentSheet dismissal.
                    try {
                        ArrayList<WallpaperItem> wallpapers = LoadWallpapersTask.wallpaperCache;
                        if (wallpapers != null) {
                            WallpaperItem wallpaper = wallpapers.get(WallpaperPreviewFragment.wallpaperIndex);
                            Objects.requireNonNull(wallpaper);
                            ((WallpaperSheetFragment) this.target).preview.preferences.putWallpapers("wallpapers_data_listed", LoadWallpapersTask.wallpaperCache);
                        }

                        ((WallpaperSheetFragment) this.target).preview.updateRewardViews();
                        ((WallpaperSheetFragment) this.target).preview.parentSheet.dismiss();
                    } catch (Exception e2) {
                    }
                }
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                break;
            case 1:
                super.onPreExecute();
                break;
            // Only the wallpaper mode shows a loading bar; onPostExecute hides it again.
            default:
                super.onPreExecute();
                ((WallpaperSheetFragment) this.target).loadingBar.setVisibility(View.VISIBLE);
                break;
        }
    }
}
