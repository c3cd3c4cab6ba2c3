package models;

/**
 * One downloaded server theme as saved in TinyDB: its name (theme name plus id), the Base64 bytes
 * of its key button and background images, and its key text colour.
 */
public class SingleThemeModel {
    String themeName;
    String themeByteArrayButton;
    String themeByteArrayBackground;
    int themeBtnTextColor;

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeByteArrayButton() {
        return themeByteArrayButton;
    }

    public void setThemeByteArrayButton(String themeByteArrayButton) {
        this.themeByteArrayButton = themeByteArrayButton;
    }

    public String getThemeByteArrayBackground() {
        return themeByteArrayBackground;
    }

    public void setThemeByteArrayBackground(String themeByteArrayBackground) {
        this.themeByteArrayBackground = themeByteArrayBackground;
    }

    public int getThemeBtnTextColor() {
        return themeBtnTextColor;
    }

    public void setThemeBtnTextColor(int themeBtnTextColor) {
        this.themeBtnTextColor = themeBtnTextColor;
    }
}
