/*
 * Checks the try-it area of ReadyKeyboardActivity: sending typed text adds one row to the list and
 * clears the field, and sending with an empty field shows a toast and adds nothing.
 */
package com.calrelia.stylishkeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadyKeyboardActivityTest {
    @Test
    public void sendAddsTheTypedTextToTheListAndEmptiesTheField() {
        ReadyKeyboardActivity activity = Robolectric.buildActivity(ReadyKeyboardActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.ready_try_input);
        input.setText("hello");
        activity.findViewById(R.id.ready_try_send).performClick();
        // The list lays out its rows on the main looper; without idling, the view holder for
        // position 0 could still be null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.ready_try_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("hello", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.label)).getText().toString());
        assertEquals("", input.getText().toString());

        // The first send emptied the field, so this second press covers empty input: a toast, and
        // the count stays at 1.
        activity.findViewById(R.id.ready_try_send).performClick();
        assertEquals("Please Type Some Thing !", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
