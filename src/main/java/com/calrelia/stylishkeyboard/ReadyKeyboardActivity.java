package com.calrelia.stylishkeyboard;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.KeyboardClickListener;
import app.ui.LabelAdapter;

import java.util.ArrayList;

import prefs.SharedPrefsData;

/**
 * The screen to try the keyboard out: a text field that takes the focus and opens the keyboard;
 * its send button (KeyboardClickListener 0) adds the typed text to the list above it.
 * Once shown, "ReadyActivity" is stored, so picking a language does not open it again.
 */
public final class ReadyKeyboardActivity extends AppCompatActivity {
    public final ArrayList<String> textItems = new ArrayList<>();
    public final LabelAdapter textAdapter = new LabelAdapter();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_keyboard);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        findViewById(R.id.ready_try_input).requestFocus();
        textAdapter.context = this;
        textAdapter.items = textItems;
        recyclerView = findViewById(R.id.ready_try_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(textAdapter);
        findViewById(R.id.ready_try_send).setOnClickListener(new KeyboardClickListener(0, this, findViewById(R.id.ready_try_input)));
        new SharedPrefsData(this).editor.putBoolean("ReadyActivity", true).commit();
    }
}
