package app.keyboard2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bios.FontRepository;

import com.calrelia.themesManagmenet.customFonts.TinyDB;
import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices;

import fontconfig.FontRegistry;

import java.util.ArrayList;

/**
 * The keyboard's font panel: the saved fonts listed in recyclerView; a chosen one becomes the style
 * of the bar's right tab.
 */
public final class FontPanel {
    public KeyboardIMEServices service;
    public FontRepository fontRepository;
    public RecyclerView recyclerView;
    public TinyDB tinyDB;
    public ArrayList fonts;

    /**
     * The font at position becomes the keyboard's letter style and the panel closes.
     */
    public void selectFont(int position) {
        fontRepository.saveCustomFonts(position, tinyDB);
        FontRegistry.selectedIndex = 1;
        service.updateTabButtonStyles();
        service.rightTabButton.setText(((CharSequence) FontRepository.customFonts.get(0)).toString() + FontRepository.customFonts.get(1) + FontRepository.customFonts.get(2));
        service.hidePopupView();
        service.keyboardView.setVisibility(View.VISIBLE);
    }
}
