/*
 * Routes clicks from the theme editor's buttons to EditThemesCustom, choosing the action from the
 * type fixed at construction: 0 applies or unlocks the current item, 1 moves to the next item, and
 * any other value moves to the previous one.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import android.view.View;

import keyboard.ConnectivityTask;

public final class EditThemesClickListener implements View.OnClickListener {
    public final int type;
    public final EditThemesCustom editor;

    public EditThemesClickListener(EditThemesCustom editor, int type) {
        this.type = type;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        EditThemesCustom editor = this.editor;
        switch (type) {
            case 0:
                // When a theme is selected but not yet downloaded, a network check decides between
                // the ad flow and the internet prompt.
                if (EditThemesCustom.isThemeSel) {
                    if (!EditThemesCustom.arrayList_editTheme.get(EditThemesCustom.sel_theme).getThemeDownloaded()) {
                        if (new ConnectivityTask(editor.activity, 0).isNetworkConnected()) {
                            editor.manageAdDg();
                            // Clears the flag read below, so a later offline click may show the
                            // internet dialog again.
                            editor.isInterDialogShown = false;
                            return;
                        } else if (!editor.isInterDialogShown) {
                            editor.showEnableInternetDialog();
                            return;
                        }
                    }
                    editor.checkKeyboardActiveFromThemes();
                    return;
                }
                editor.checkKeyboardActiveFromKeyViews();
                return;
            case 1:
                editor.nextItem();
                return;
            default:
                editor.previousItem();
                return;
        }
    }
}
