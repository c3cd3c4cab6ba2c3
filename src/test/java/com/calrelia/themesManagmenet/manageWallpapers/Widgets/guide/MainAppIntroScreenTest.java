/*
 * Exercises the three-slide intro guide and the widgets tab that opens it. Buttons are found by
 * their label with a depth-first search of the decor view, so no view ids are needed. Paging is
 * asynchronous, so the main looper is idled after each Next before the Done button's visibility is
 * read.
 */
package com.calrelia.themesManagmenet.manageWallpapers.Widgets.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.calrelia.themesManagmenet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import widgets.WidgetFragment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainAppIntroScreenTest {

    /**
     * Depth-first search that returns the first Button whose text equals the label, or null if
     * there is none; a null result makes the caller's next call throw.
     */
    private static Button button(View view, String text) {
        // contentEquals compares against the CharSequence from getText, which need not be a
        // String.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void nextWalksTheThreeSlidesAndDoneClosesTheGuide() {
        MainAppIntroScreen intro = Robolectric.buildActivity(MainAppIntroScreen.class).setup().get();
        View root = intro.getWindow().getDecorView();
        // Done stays hidden on the first and second slides and appears only on the third, so two
        // Next clicks come before it.
        assertEquals(View.GONE, button(root, "Done").getVisibility());
        button(root, "Next").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, button(root, "Done").getVisibility());
        button(root, "Next").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, button(root, "Done").getVisibility());
        // Reaching the last slide does not end the activity; only the Done click does.
        assertFalse(intro.isFinishing());
        button(root, "Done").performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipFromTheFirstSlideClosesTheGuide() {
        MainAppIntroScreen intro = Robolectric.buildActivity(MainAppIntroScreen.class).setup().get();
        // Skip ends the guide from the first slide without any paging.
        button(intro.getWindow().getDecorView(), "Skip").performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theWidgetsTabOpensTheGuide() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its guide button can be found right
        // after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WidgetFragment()).commitNow();
        host.findViewById(R.id.widget_guide).performClick();
        assertEquals(MainAppIntroScreen.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
