/*
 * Holds one font row: sample text font_style (default "Ab"), a lock flag (default false) and
 * font_position (default 1). Code outside the package can reach these only through the accessors.
 */
package com.calrelia.themesManagmenet.customFonts;

public class CustomFontModel {
    String font_style = "Ab";
    boolean isFontUnLocked = false;
    int font_position = 1;

    public int getFont_position() {
        return font_position;
    }

    public String getFont_style() {
        return font_style;
    }

    public boolean isFontUnLocked() {
        return isFontUnLocked;
    }



    public void setFontUnLocked(boolean fontUnLocked) {
        isFontUnLocked = fontUnLocked;
    }

    public void setFont_position(int font_position) {
        this.font_position = font_position;
    }

    public void setFont_style(String font_style) {
        this.font_style = font_style;
    }
}
