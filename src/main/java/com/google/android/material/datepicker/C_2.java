package com.google.android.material.datepicker;

import com.calrelia.stylishkeyboard.R;
import android.view.View;

import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices;
import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.MyKeyboardView;

import wallpapers.WallpaperAdapter;

/**
 * Row click listener chosen by kind: 1 a wallpaper of the wallpaper grid, handed to the adapter's
 * listener with its position; 3 a cell of the keyboard's button grid.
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
            case 3: {
                // The keys take that cell's button background, kept as the key background setting
                // ThemeKbBtn.
                int[] backgrounds = {R.drawable.kb_grid_button_one, R.drawable.kb_grid_button_two, R.drawable.kb_grid_button_three, R.drawable.kb_grid_button_four, R.drawable.kb_grid_button_five};
                KeyboardIMEServices service = KeyboardIMEServices.instance;
                MyKeyboardView.keyBackgroundResId = backgrounds[position];
                service.sharedPrefsData.preferences.edit().putInt("ThemeKbBtn", backgrounds[position]).apply();
                service.keyboardView.invalidateAllKeys();
                break;
            }
        }
    }
}
