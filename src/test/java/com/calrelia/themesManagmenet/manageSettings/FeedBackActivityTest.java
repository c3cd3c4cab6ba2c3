/*
 * Drives the feedback screen under Robolectric and checks its send button twice on one activity. A
 * blank message must show a toast and start nothing. A typed message must then start an intent
 * whose wrapped mail intent carries the text.
 */
package com.calrelia.themesManagmenet.manageSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calrelia.themesManagmenet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feedback screen's send button: an empty message is refused, a typed one goes to mail. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void emptyFeedbackIsRefusedAndTypedFeedbackIsMailed() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Two spaces rather than an empty string, so the refusal must also hold for a message made
        // only of whitespace.
        activity.feedbackInput.setText("  ");
        activity.findViewById(R.id.buttoncontactus).performClick();
        assertEquals("Please write your feedback first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.feedbackInput.setText("More fonts please");
        activity.findViewById(R.id.buttoncontactus).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser intent does, so
        // the checks read the inner intent.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("More fonts please", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
