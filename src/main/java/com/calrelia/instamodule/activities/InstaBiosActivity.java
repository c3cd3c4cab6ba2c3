/*
 * Builds its view binding by hand from the inflated layout, shows the bio passed in the launching
 * intent, and wires the back and more icons to two InstaBiosClickListener instances that differ
 * only in their int argument. Sticker data comes from the StickerViewModel shared through the
 * static CalreliaServerThemeKb.themeLoader. One observer watches its sticker model and another its
 * fetch error, and both are tied to this activity's lifecycle.
 */
package com.calrelia.instamodule.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.StickerListAdapter;
import app.imagesave.InstaBiosClickListener;
import app.imagesave.InstaBiosModelObserver;
import app.viewmodel.StickerViewModel;

import bindings.InstaBiosActivityBinding;

import com.calrelia.instamodule.R;
import com.calrelia.themesManagmenet.CalreliaServerThemeKb;

/**
 * Shows the bio tapped in the Insta bios list ("extra_bio") over the first sticker categories of
 * the sticker catalogue; a category opens its highlight covers.
 */
public final class InstaBiosActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public InstaBiosActivityBinding binding;
    public StickerListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_insta_bios, null, false);
        // ViewBindings.findChildViewById returns null for an id the layout lacks, so each binding
        // field is only as present as activity_insta_bios makes it.
        this.binding = new InstaBiosActivityBinding((ConstraintLayout) root, (ImageView) ViewBindings.findChildViewById(root, R.id.bios_back),
                (TextView) ViewBindings.findChildViewById(root, R.id.bios_text), (ImageView) ViewBindings.findChildViewById(root, R.id.bios_more),
                (RecyclerView) ViewBindings.findChildViewById(root, R.id.bios_sticker_list));
        setContentView(root);
        // getStringExtra gives null when the intent carries no "extra_bio", which leaves the text
        // view empty.
        this.binding.bioText.setText(getIntent().getStringExtra("extra_bio"));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.backIcon.setOnClickListener(new InstaBiosClickListener(this, 0));
        this.binding.moreIcon.setOnClickListener(new InstaBiosClickListener(this, 1));
        // themeLoader is a static that may still be null; then no observer is attached and this
        // screen receives no sticker data.
        StickerViewModel viewModel = CalreliaServerThemeKb.themeLoader;
        if (viewModel != null) {
            viewModel.stickerModel.observe(this, new InstaBiosModelObserver(this, 0));
            viewModel.fetchError.observe(this, new InstaBiosModelObserver(this, 1));
        }
    }
}
