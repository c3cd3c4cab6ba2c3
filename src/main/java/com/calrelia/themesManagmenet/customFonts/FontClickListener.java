package com.calrelia.themesManagmenet.customFonts;

import android.view.View;

/**
 * A tap on a saved-font row hands its position to the adapter's callback.
 */
public final class FontClickListener implements View.OnClickListener {
    public final CustomFontAdapter adapter;
    public final int position;

    public FontClickListener(CustomFontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.fontInterface_obj.OnClick(position);
    }
}
