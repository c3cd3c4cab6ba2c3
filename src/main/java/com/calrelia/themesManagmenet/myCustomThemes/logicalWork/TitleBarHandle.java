/*
 * Sets up a shared title bar view: it fills in the title text and, for non-premium users, wires
 * the pro icon to TitleBarClickListener, hiding the icon for premium users.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import com.calrelia.stylishkeyboard.R;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import prefs.SharedPrefsData;

public class TitleBarHandle {
    TextView tvTitle;
    ImageView ivPro;
    /**
     * Created in manageTitleBar and read later by TitleBarClickListener, so it is null until that
     * method runs.
     */
    SharedPrefsData sharedPrefsData_obj;
    public void manageTitleBar(View viewTitle, Activity activity, String Title, String type, String key) {
        tvTitle = viewTitle.findViewById(R.id.tv_title);
        ivPro = viewTitle.findViewById(R.id.iv_pro);
        tvTitle.setText(Title);
        sharedPrefsData_obj = new SharedPrefsData(activity);
        if (!sharedPrefsData_obj.isPremium()) {
            ivPro.setOnClickListener(new TitleBarClickListener(this, key, activity, type));
        } else {
            ivPro.setVisibility(View.GONE);
        }
    }
}
