/*
 * Runs a photo-editing screen. onCreate binds the layout, loads an optional wallpaper and sticker
 * from the app's assets (named by intent extras), gives the sticker view its three corner icons,
 * fills the font grid and attaches listeners, each built with a reference to this activity and
 * usually a mode number. A gallery pick returns through onActivityResult under request code 1 and
 * becomes the wallpaper image. saveImage renders the sticker view into a bitmap, writes it to a
 * temporary file and opens InstaSaveActivity with that file's path. The binding and stickerView
 * fields stay null until onCreate has bound the layout, so every method that reads them must run
 * after that.
 */
package com.calrelia.instamodule.activities;

import com.calrelia.stylishkeyboard.R;
import bindings.EditActivityBinding;

import input.KeyboardLayouts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.calrelia.instamodule.sticker.StickerView;
import com.safedk.android.utils.Logger;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.imagesave.DismissClickListener;
import app.imagesave.EditClickListener;
import app.imagesave.EditTextWatcher;
import app.imagesave.FinishOnClickListener;
import app.imagesave.StickerSelectListener;

import app.adapter.FontAdapter;
import app.adapter.FontClickListener;

import stickers.BitmapStickerIcon;
import stickers.DrawableSticker;
import stickers.IconAction;
import stickers.TextSticker;

import kotlin.collections.CollectionsKt;


import com.bumptech.glide.request.RequestOptions;

/**
 * FontAdapter receives this activity as its FontClickListener in setupFontList, so font picks are
 * reported back here.
 */
public final class InstaEditActivity extends AppCompatActivity implements FontClickListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Sent by openGallery and checked in onActivityResult; a result must carry this code and
     * RESULT_OK to be used.
     */
    public final int pickImageRequestCode = 1;
    /**
     * Sent when starting InstaSaveActivity; onActivityResult does not act on results carrying this
     * code.
     */
    public final int saveImageRequestCode = 2;
    /**
     * Assigned in onCreate only once every required view has been found; null before that.
     */
    public EditActivityBinding binding;
    public StickerView stickerView;
    public TextSticker textSticker;
    public RecyclerView fontRV;

    /**
     * Sets the lock flag before the redraw. saveImage calls this first, so the snapshot it takes
     * is drawn with the view locked.
     */
    public final void invalidateSticker() {
        binding.stickerView.setLocked(true);
        binding.stickerView.invalidate();
    }

    /**
     * Builds the font name list that FontAdapter shows in a three-column grid inside
     * binding.fontrv; binding must already be set.
     */
    public final void setupFontList() {
        List fontList;
        List funFonts = new ArrayList();
        try {
            funFonts.add("abeezee");
            funFonts.add("abel");
            funFonts.add("abhaya_libre");
            funFonts.add("abril_fatface");
            funFonts.add("aclonica");
            funFonts.add("acme");
            funFonts.add("actor");
            funFonts.add("adamina");
            funFonts.add("advent_pro_thin");
            funFonts.add("aguafina_script");
            funFonts.add("akaya_telivigala");
            funFonts.add("akronim");
            funFonts.add("aladin");
            funFonts.add("alata");
            funFonts.add("alex_brush");

            funFonts.add("annie_use_your_telescope");
            funFonts.add("anton");

            funFonts.add("emblema_one");
            funFonts.add("font");
            funFonts.add("ubuntu");

            funFonts.add("urbanist_medium");
            funFonts.add("urbanist_semibold");
        } catch (Exception e) {
            Log.i("iaminft"," font Exception  = "+e);
            e.printStackTrace();
        }

        // With more than one name the order is reversed, so with the 22 names above the grid
        // starts at urbanist_semibold and ends at abeezee. With zero or one name the else branch
        // keeps a read-only copy in the original order.
        if (funFonts.size() > 1) {
            List reversedFonts = CollectionsKt.toMutableList((java.util.Collection) funFonts);
            Collections.reverse(reversedFonts);
            fontList = reversedFonts;
        } else {
            fontList = CollectionsKt.toList(funFonts);
        }

        fontRV = binding.fontrv;
        int spanCount = 3;

        // Arguments are context, 3 columns, orientation 1 (vertical scrolling) and no reversed
        // layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount, 1, false);
        fontRV.setLayoutManager(gridLayoutManager);

        FontAdapter fontAdapter = new FontAdapter(this, fontList, this);
        fontRV.setAdapter(fontAdapter);
    }

    /**
     * The bitmap takes the sticker view's current size; before layout that size is zero and
     * createBitmap throws, which reaches the outer catch and is rethrown.
     */
    public final void saveImage() {
        try {
            invalidateSticker();
            Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            stickerView.draw(canvas);

            // createTempFile appends a generated suffix, so two saves within the same second still
            // get distinct names such as JPEG_<timestamp>_<suffix>.jpg.
            String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_";
            // App-specific external storage under Pictures; the file is passed on by absolute
            // path.
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            try {
                FileOutputStream out = new FileOutputStream(imageFile);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();

                // Navigate to the result activity
                Intent intent = new Intent(this, InstaSaveActivity.class);
                intent.putExtra("image_path", imageFile.getAbsolutePath());
                InstaEditActivity instaEditActivity = InstaEditActivity.this;
                safedkStartActivityForResult(instaEditActivity, intent, saveImageRequestCode);
            } catch (IOException e) {
                Log.e("EditActivity", "Error saving image: " + e.getMessage());
                Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as IOException leave this method unchanged even
            // though saveImage declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Reached from onBackPressed and closeAll. The activity reference goes to the Quit listener;
     * the Continue listener gets none.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit Edit");
        builder.setMessage("Do you want to exit without saving?");
        builder.setPositiveButton("Continue", new DismissClickListener());
        builder.setNegativeButton("Quit", new FinishOnClickListener(InstaEditActivity.this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows the text-editing controls; closeEditors hides the font list and text input again but
     * leaves the done button as it is.
     */
    public final void showControls() {
        binding.fontrv.setVisibility(View.VISIBLE);
        binding.textInput.setVisibility(View.VISIBLE);
        binding.doneTextButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, is ignored after the superclass call.
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK) {
            Bitmap selectedImage = null;
            // A null intent or one without data leaves selectedImage null, so nothing changes.
            Uri uri = data != null ? data.getData() : null;
            if (uri != null) {
                try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                    // decodeStream returns null for data it cannot decode, which the null check
                    // below also covers.
                    selectedImage = BitmapFactory.decodeStream(inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (selectedImage != null) {
                // Glide puts the picked image into the wallpaper view, replacing any wallpaper
                // loaded from the assets in onCreate.
                Glide.with(this)
                        .asDrawable()
                        .load(Bitmap.createBitmap(selectedImage))
                        .apply(new RequestOptions())
                        .into(binding.wallpaperImage);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root then becomes the content view only after all lookups
        // succeed.
        View view = getLayoutInflater().inflate(R.layout.activity_insta_edit, null, false);

        // Binds the layout views; the id of the first missing view is reported below
        int missingId;
        bindViews:
        {
            // Each id is stored in missingId before its lookup, so a break leaves missingId naming
            // the first view that was not found.
            missingId = R.id.edit_done_text;
            ImageView doneTextButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (doneTextButton == null) break bindViews;
            missingId = R.id.edit_close;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (closeButton == null) break bindViews;
            missingId = R.id.edit_bottom_bar;
            // Some views are only checked for presence and not kept; the binding is built without
            // them.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.edit_gallery;
            ImageView galleryButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (galleryButton == null) break bindViews;
            missingId = R.id.edit_canvas_frame;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.edit_emoji_label;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.edit_emoji_picker;
            EmojiPickerView emojiPicker = (EmojiPickerView) ViewBindings.findChildViewById(view, missingId);
            if (emojiPicker == null) break bindViews;
            missingId = R.id.edit_emoji_option;
            LinearLayout emojiOption = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (emojiOption == null) break bindViews;
            missingId = R.id.edit_save;
            ImageView saveButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (saveButton == null) break bindViews;
            missingId = R.id.edit_tools;
            ConstraintLayout editorLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (editorLayout == null) break bindViews;
            missingId = R.id.edit_text_option;
            LinearLayout textOption = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (textOption == null) break bindViews;
            missingId = R.id.edit_font_list;
            RecyclerView fontrv = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (fontrv == null) break bindViews;
            missingId = R.id.edit_lock;
            ImageView lockButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (lockButton == null) break bindViews;
            missingId = R.id.kb_emoji_image;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.edit_icon_flip;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.edit_icon_delete;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = R.id.done_text;
            TextView headerText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (headerText == null) break bindViews;
            missingId = R.id.edit_sticker_label;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.edit_sticker_view;
            StickerView boundStickerView = (StickerView) ViewBindings.findChildViewById(view, missingId);
            if (boundStickerView == null) break bindViews;
            missingId = R.id.edit_sticker_option;
            LinearLayout stickerOption = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (stickerOption == null) break bindViews;
            missingId = R.id.edit_sticker_list;
            RecyclerView stickerList = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (stickerList == null) break bindViews;
            missingId = R.id.edit_text_label;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.edit_text_input;
            EditText textInput = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (textInput == null) break bindViews;
            missingId = R.id.edit_wallpaper_image;
            ImageView wallpaperImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (wallpaperImage == null) break bindViews;

            // rootLayout is passed twice, once as the binding's root and once as its rootLayout
            // field, which gets its own click listener below.
            this.binding = new EditActivityBinding(rootLayout, doneTextButton, closeButton, galleryButton,
                    emojiPicker, emojiOption, saveButton, editorLayout, textOption,
                    fontrv, lockButton, rootLayout, headerText, boundStickerView,
                    stickerOption, stickerList, textInput, wallpaperImage);
            setContentView(rootLayout);
        }
        // binding is still null only when the block was left by a break, so the exception names
        // the missing view's resource, for example its package:id/name.
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        stickerView = binding.stickerView;

        // Either extra may be absent; each loader below runs only for a non-null path.
        String wallpaperAssetPath = getIntent().getStringExtra("extra_wallpaper_path");
        String stickerAssetPath = getIntent().getStringExtra("extra_sticker_path");
        if (wallpaperAssetPath != null) {
            Glide.with(this).load("file:///android_asset/wallpapers/" + wallpaperAssetPath).into(binding.wallpaperImage);
        }

        if (stickerAssetPath != null) {
            Glide.with(this).load("file:///android_asset/stickers/" + stickerAssetPath);
        }

        BitmapStickerIcon icon2 = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_icon_delete), 0);
        icon2.action = new IconAction(0);

        BitmapStickerIcon icon3 = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_icon_zoom), 3);
        icon3.action = new IconAction(2);

        BitmapStickerIcon icon4 = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_icon_flip), 1);
        icon4.action = new IconAction();

        // The three icons are handed to the sticker view as one ordered list: delete, zoom, flip.
        List icons = CollectionsKt.listOf(new BitmapStickerIcon[]{icon2, icon3, icon4});
        stickerView.setIcons(icons);

        // -1 is 0xFFFFFFFF, opaque white.
        stickerView.setBackgroundColor(-1);
        stickerView.setLocked(false);
        stickerView.constrained = true;
        stickerView.postInvalidate();

        // Must follow the binding step, since setupFontList reads binding.fontrv.
        setupFontList();
        StickerSelectListener stickerSelectListener = new StickerSelectListener(this);
        stickerView.stickerListener = stickerSelectListener;

        binding.textOption.setOnClickListener(new EditClickListener(this, 0));
        // The EditClickListener instances differ only in their mode number; the save button and
        // the header text both use MODE_SAVE.
        binding.galleryButton.setOnClickListener(new EditClickListener(this, EditClickListener.MODE_PICK_GALLERY));
        binding.saveButton.setOnClickListener(new EditClickListener(this, EditClickListener.MODE_SAVE));
        binding.closeButton.setOnClickListener(new EditClickListener(this, 5));
        // The sticker view gets both a touch listener and a click listener.
        binding.stickerView.setOnTouchListener(new KeyboardLayouts(this, 1));
        binding.rootLayout.setOnClickListener(new EditClickListener(this, 6));
        binding.headerText.setOnClickListener(new EditClickListener(this, EditClickListener.MODE_SAVE));
        // Toggles locking directly through testLock rather than an EditClickListener.
        binding.lockButton.setOnClickListener(this::testLock);
        binding.doneTextButton.setOnClickListener(new EditClickListener(this, 9));
        binding.stickerView.setOnClickListener(new EditClickListener(this, 10));
        binding.stickerOption.setOnClickListener(new EditClickListener(this, 1));
        binding.textInput.addTextChangedListener(new EditTextWatcher(this, 0));
        binding.emojiOption.setOnClickListener(new EditClickListener(this, 2));
        binding.emojiPicker.setOnEmojiPickedListener(new androidx.fragment.app.b_2(this, 2));
        // The sticker is decoded straight from assets/stickers/ and added as a DrawableSticker
        // wrapping the bitmap.
        if (stickerAssetPath != null) {
            try {
                // Lets the outer handler catch IOException
                if (false) {
                    throw (IOException) null;
                }
                String str = "stickers/" + stickerAssetPath;
                Bitmap bitmap;
                try (InputStream inputStream = this.getAssets().open(str)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } catch (IOException e) {
                    Log.e("EditActivity", "Error loading bitmap from path: " + str, e);
                    // A failed open is logged and treated like an undecodable file, so the sticker
                    // is skipped and the screen still opens.
                    bitmap = null;
                }

                if (bitmap != null) {
                    binding.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
                } else {
                    Log.e("EditActivity", "Failed to load bitmap from path: " + stickerAssetPath);
                }
            } catch (IOException e) {
                Log.e("EditActivity", "Error loading sticker path: " + stickerAssetPath, e);
            }
        }
    }

    /** No sticker stays selected. */
    public final void clearSelection() {
        // Clears the editing flag on the sticker view.
        stickerView.setEditing(false);
    }

    /** Hides the text, sticker and emoji panels. */
    public final void closeEditors() {
        binding.fontrv.setVisibility(View.GONE);
        binding.textInput.setVisibility(View.GONE);
        binding.stickerList.setVisibility(View.GONE);
        binding.emojiPicker.setVisibility(View.GONE);
    }

    /** Closes the panels and asks whether to leave without saving. */
    public final void closeAll() {
        closeEditors();
        showExitDialog();
    }

    /**
     * The chosen image comes back through onActivityResult under pickImageRequestCode.
     */
    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        safedkStartActivityForResult(this, intent, pickImageRequestCode);
    }

    /**
     * Redraws the sticker view without changing its lock state, unlike invalidateSticker.
     */
    public final void refreshOverlay() {
        stickerView.invalidate();
    }

    public final void setFinalOverlayBackground(int color) {
        stickerView.setBackgroundColor(color);
    }

    /**
     * The superclass is not called, so Back never closes the screen directly; leaving always goes
     * through the exit dialog.
     */
    @Override
    public final void onBackPressed() {
        this.showExitDialog();
    }

    /**
     * XOR with true flips the current lock flag: false becomes true and true becomes false.
     */
    public final void testLock(View view) {
        StickerView currentStickerView = stickerView;
        currentStickerView.setLocked(currentStickerView.locked ^ true);
    }

    /**
     * Logs a fixed trace line, then starts the activity for a result. A null intent is dropped
     * silently, so no result ever arrives for it.
     */
    public static void safedkStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 112 is handled. An empty result array counts as refused, and only the
        // first entry is checked against 0, the value of PackageManager.PERMISSION_GRANTED; on a
        // grant the save runs again.
        if (requestCode == 112) {
            boolean noResults = grantResults.length == 0;
            if (noResults ^ true && grantResults[0] == 0) {
                this.saveImage();
            } else {
                Toast.makeText(this, "Permission to write to storage is required.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler asks for no throws
        // clause; the erased cast keeps the original exception object, and the declared return
        // type only lets callers write throw rethrow(...), since the method never returns.
        throw (T) thrown;
    }
}
