package com.calrelia.stylishkeyboard;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import prefs.SharedPrefsData;

/**
 * The screen to try the keyboard out: a text field that takes the focus and opens the keyboard.
 * Once shown, "ReadyActivity" is stored, so picking a language does not open it again.
 */
public final class ReadyKeyboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_keyboard);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        findViewById(R.id.ready_try_input).requestFocus();
        new SharedPrefsData(this).editor.putBoolean("ReadyActivity", true).commit();
    }
}
