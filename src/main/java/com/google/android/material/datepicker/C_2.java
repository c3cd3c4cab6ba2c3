package com.google.android.material.datepicker;

import android.view.View;

import wallpapers.WallpaperAdapter;

/**
 * Row click listener chosen by kind: 1 a wallpaper of the wallpaper grid, handed to the adapter's
 * listener with its position.
 */
public final class C_2 implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public C_2(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((WallpaperAdapter) target).listener.OnClick(position);
                break;
        }
    }
}
