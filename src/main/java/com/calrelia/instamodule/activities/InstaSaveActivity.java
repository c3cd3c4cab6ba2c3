/*
 * Shows a saved image and wires its two controls. onCreate checks that the three required views
 * exist and keeps them in a SaveBinding. It reads the "image_path" extra into imagePath and
 * decodes that file into the preview. It then gives the text view SaveImageClickListener mode 0
 * and the back image mode 1.
 */
package com.calrelia.instamodule.activities;

import com.calrelia.stylishkeyboard.R;
import bindings.SaveBinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.imagesave.SaveImageClickListener;

public final class InstaSaveActivity extends AppCompatActivity {
    public SaveBinding binding;
    /**
     * Set in onCreate to the intent extra, or to an empty string when the extra is absent, so it
     * is not null after onCreate.
     */
    public String imagePath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_insta_save, null, false);
        // Each required view is looked up in turn; the first missing one is reported at the end.
        int missingId = R.id.save_back;
        ImageView firstView = (ImageView) ViewBindings.findChildViewById(root, R.id.save_back);
        if (firstView != null) {
            missingId = R.id.save_preview;
            ImageView secondView = (ImageView) ViewBindings.findChildViewById(root, R.id.save_preview);
            if (secondView != null) {
                missingId = R.id.save_text;
                TextView thirdView = (TextView) ViewBindings.findChildViewById(root, R.id.save_text);
                if (thirdView != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    this.binding = new SaveBinding(layout, firstView, secondView, thirdView, 13);
                    setContentView(layout);

                    // 1. Extract path safely
                    String path = getIntent().getStringExtra("image_path");
                    imagePath = (path != null) ? path : "";

                    // 2. Decode Bitmap
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

                    // 3. Set Image
                    ((ImageView) binding.secondView).setImageBitmap(bitmap);

                    // 4. Setup Buttons
                    ((TextView) binding.thirdView).setOnClickListener(new SaveImageClickListener(this, 0));

                    ((ImageView) binding.firstView).setOnClickListener(new SaveImageClickListener(this, 1));
                    return;
                }
            }
        }
        // missingId names the first view whose lookup returned null; for example, if only
        // save_text is missing, the message gives that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
