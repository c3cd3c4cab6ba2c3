/*
 * Plain data holder for one theme in the editor's list, with getter and setter pairs for its
 * image, paths, button styling and downloaded flag; the editor uses the downloaded flag to choose
 * between the Apply and UnLock labels.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

public class ThemeModel {

     /**
      * Int fields default to 0 and strings to null until set; no constructor fills them.
      */
     int image_id,themeBtn,themeBtnTxtColor;
     String item_name,themeBgPath,bitmapPath;
     /**
      * Defaults to false, so a theme counts as locked until setThemeDownloaded(true) is called.
      */
     boolean isThemeDownloaded;


    public void setThemeBtn(int themeBtn) {
        this.themeBtn = themeBtn;
    }

    public int getThemeBtnTxtColor() {
        return themeBtnTxtColor;
    }

    public void setThemeBtnTxtColor(int themeBtnTxtColor) {
        this.themeBtnTxtColor = themeBtnTxtColor;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }

    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }

    public int getThemeBtn() {
        return themeBtn;
    }

    public boolean getThemeDownloaded() {
        return isThemeDownloaded;
    }

    public void setThemeDownloaded(boolean themeDownloaded) {
        isThemeDownloaded = themeDownloaded;
    }

    public String getThemeBgPath() {
        return themeBgPath;
    }

    public void setThemeBgPath(String themeBgPath) {
        this.themeBgPath = themeBgPath;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }
}
