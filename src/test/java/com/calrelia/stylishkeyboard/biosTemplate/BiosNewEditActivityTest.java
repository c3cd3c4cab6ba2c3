package com.calrelia.stylishkeyboard.biosTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import com.calrelia.stylishkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The bio editor on the custom key ("write your own"): it opens empty with a hint, the edit
 * button shows save, and save keeps the text under that key.
 */
@RunWith(RobolectricTestRunner.class)
public class BiosNewEditActivityTest {

    @Test
    public void writeYourOwnBioStartsEmptyAndSavesUnderTheCustomKey() {
        BiosNewEditActivity.bioPrefKey = "bio_custom";
        BiosNewEditActivity activity = Robolectric.buildActivity(BiosNewEditActivity.class).setup().get();
        assertEquals("", activity.bioEditText.getText().toString());
        assertEquals("Write your own bios's", activity.bioEditText.getHint().toString());
        assertEquals(View.GONE, activity.saveButton.getVisibility());

        activity.findViewById(R.id.btnSearch).performClick();
        activity.bioEditText.setText("Made by me");
        activity.saveButton.performClick();

        assertEquals("Bio saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Made by me", PreferenceManager.getDefaultSharedPreferences(activity).getString("bio_custom", ""));
        assertTrue(BiosNewEditActivity.isBiosEdited);
        assertTrue(activity.isFinishing());
    }
}
