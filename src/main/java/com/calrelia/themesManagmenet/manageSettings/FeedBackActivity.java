/*
 * Feedback screen: styles the window with a transparent status bar, white navigation bar and the
 * theme_header_bg background, inflates activity_feed_back, keeps the titleInput field in
 * feedbackInput and gives the buttoncontactus click to an e_2 listener built with this activity
 * and 10.
 */
package com.calrelia.themesManagmenet.manageSettings;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.emojipicker.e_2;


import com.calrelia.themesManagmenet.R;

public final class FeedBackActivity extends AppCompatActivity {
    public EditText feedbackInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window styling has its own try block, so a failure there is swallowed and the layout is
        // still set.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.WHITE);
            window.setBackgroundDrawable(getDrawable(R.drawable.theme_header_bg));


        }catch (Exception ex){
            ex.getStackTrace();
        }

        setContentView(R.layout.activity_feed_back);
        View findViewById = findViewById(R.id.titleInput);
        // Throws at once if titleInput is missing from the layout, rather than failing later when
        // feedbackInput is used.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.feedbackInput = (EditText) findViewById;
        findViewById(R.id.buttoncontactus).setOnClickListener(new e_2(this, 10));
    }

    public static final int DEFAULT_FLAGS = 0;
}
