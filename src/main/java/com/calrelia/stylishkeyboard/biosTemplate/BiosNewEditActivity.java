/*
 * Shows a screen for writing a custom bio. It reads a saved text from default shared preferences
 * under the key held in the static bioPrefKey, wires the save, back, search and start/end emoji
 * buttons to listeners told apart by integer codes, and decides whether to load a native ad. The
 * static fields are shared by every instance and can be reassigned from outside, so the key in
 * force when onCreate runs decides how the text field starts.
 */
package com.calrelia.stylishkeyboard.biosTemplate;

import app.bios.BiosEditClickListener;
import app.bios.TextSubmitClickListener;

import ui.ResultPanel;

import prefs.SharedPrefsData;

import app.ads2.NativeAdHolder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrelia.stylishkeyboard.R;

public class BiosNewEditActivity extends Activity {
    public EditText bioEditText;
    public Button saveButton;
    public LinearLayout buttonContainer;
    public FrameLayout adFrame;
    public SharedPrefsData prefsData;
    public static String bioPrefKey = "bio_custom";
    public static boolean customBioSelected = false;
    public static boolean isBiosEdited = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bios_new_edit);
        bioEditText = findViewById(R.id.bioEditText);
        saveButton = findViewById(R.id.btnSaveSubmitBio);
        RelativeLayout aboutPage = findViewById(R.id.aboutPage);
        buttonContainer = findViewById(R.id.buttonContainer);


        TextView writeYourOwnBio =findViewById(R.id.writeYourOwnBio);
        adFrame = findViewById(R.id.nativeAdFrame);
        ResultPanel resultPanel=new ResultPanel(this);
        prefsData= new SharedPrefsData(this);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String savedBio = pref.getString(bioPrefKey, "");
        bioEditText.setText(savedBio);
        // While the key is still "bio_custom", the text just loaded is replaced by an empty field
        // with a hint. Any other key keeps the loaded text and makes the save button visible.
        if(!BiosNewEditActivity.bioPrefKey.equals("bio_custom"))
        {
            saveButton.setVisibility(View.VISIBLE);
        }
        else {
            bioEditText.setText("");
            bioEditText.setHint("Write your own bios's");
        }


        // Each listener gets this activity plus a code: 0 for save, 1 for back and 2 for search.
        // The two emoji buttons get codes 0 and 1 and share one result panel.
        saveButton.setOnClickListener(new BiosEditClickListener(this,0));
        findViewById(R.id.bios_back).setOnClickListener(new BiosEditClickListener(this,1));
        findViewById(R.id.btnSearch).setOnClickListener(new BiosEditClickListener(this,2));

        findViewById(R.id.btnStartEmoji).setOnClickListener(new TextSubmitClickListener(this, resultPanel,0));
        findViewById(R.id.btnEndEmoji).setOnClickListener(new TextSubmitClickListener(this,resultPanel,1));

        // Premium users, or disabled ads, hide the container. Otherwise the "NativeShwonBiosEdit"
        // flag, which is true when absent, chooses between loading an ad and hiding it. INVISIBLE
        // keeps the container's space in the layout.
        if (prefsData.isPremium() || !prefsData.isAdsEnabled()) {
            findViewById(R.id.adContainer).setVisibility(View.INVISIBLE);
        } else {
                if (prefsData.prefs.getBoolean("NativeShwonBiosEdit", true)) {
                new NativeAdHolder().loadAd2(this);
            } else {
                findViewById(R.id.adContainer).setVisibility(View.INVISIBLE);
            }
        }
    }

}
