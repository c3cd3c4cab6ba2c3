/*
 * Sends two broadcasts limited to the app's package and checks that only the SHORTCUT_ADDED action
 * produces the confirmation toast.
 */
package com.calrelia.stylishkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShortcutReceiverTest {

    @Test
    public void shortcutAddedBroadcastShowsToastAndOthersAreIgnored() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to the app's own receivers; the main looper is idled because
        // receivers run there, and the still-null toast shows the other action was ignored.
        context.sendBroadcast(new Intent("some.other.ACTION").setPackage(context.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());

        context.sendBroadcast(new Intent("general.intent.action.SHORTCUT_ADDED").setPackage(context.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertEquals("The shortcut has been added", ShadowToast.getTextOfLatestToast());
    }
}
