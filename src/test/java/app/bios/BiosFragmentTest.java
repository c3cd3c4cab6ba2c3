/*
 * Hosts BiosFragment in a bare FragmentActivity and walks one template through copy, share and
 * edit. Row 1's copy button fills the clipboard. Its share button starts a chooser wrapping an
 * ACTION_SEND with the template text. Its edit button opens BiosNewEditActivity, whose save button
 * shows a toast. After a pause and resume of the host, row 1 must show the saved text. The empty
 * third template's row must hold an ad container.
 */
package app.bios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.stylishkeyboard.biosTemplate.BiosNewEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The fonts page's bios tab: the template list, copy, share, and an edit saved in
 * BiosNewEditActivity that the list shows when it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class BiosFragmentTest {

    /**
     * RecyclerView creates row views only after layout. Measuring and laying it out in a 1080 by
     * 20000 box makes the rows read by index exist as children.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    @Test
    public void copyAndEditABio() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        BiosFragment fragment = new BiosFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        String[] bios = activity.getResources().getStringArray(R.array.def_bios);
        RecyclerView list = laidOut(fragment.recyclerView);
        assertEquals(bios.length, list.getAdapter().getItemCount());
        assertEquals("", bios[2]);
        assertNotNull(list.getChildAt(2).findViewById(R.id.bio_ad_container));

        list.getChildAt(1).findViewById(R.id.bio_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(bios[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        list.getChildAt(1).findViewById(R.id.bio_share).performClick();
        // The started activity is the chooser, so the ACTION_SEND intent is read from the
        // chooser's EXTRA_INTENT extra.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(bios[1], share.getStringExtra(Intent.EXTRA_TEXT));

        list.getChildAt(1).findViewById(R.id.bio_edit).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(BiosNewEditActivity.class.getName(), editor.getComponent().getClassName());
        // The edit activity is built from the intent the fragment started, so it receives whatever
        // extras the fragment put there. Its field must then show row 1's template.
        BiosNewEditActivity edit = Robolectric.buildActivity(BiosNewEditActivity.class, editor).setup().get();
        assertEquals(bios[1], edit.bioEditText.getText().toString());
        edit.bioEditText.setText("My own words");
        edit.saveButton.performClick();
        assertEquals("Bio saved", ShadowToast.getTextOfLatestToast());

        // The list is read again only after the host pauses and resumes and the main looper runs
        // its posted work. So the saved edit has to be picked up on that return.
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Laid out again, because the rows may have been rebound since the first layout.
        list = laidOut(fragment.recyclerView);
        TextView title = list.getChildAt(1).findViewById(R.id.bio_title);
        assertEquals("My own words", title.getText().toString());
    }
}
