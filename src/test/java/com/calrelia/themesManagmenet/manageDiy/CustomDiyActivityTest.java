package com.calrelia.themesManagmenet.manageDiy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.serverManagement.apiRequestResponse.ThemeServers;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.manageDiy.fragments.DummyKeyboardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adapters.ThemeAdapter;
import prefs.SharedPrefsData;

@RunWith(RobolectricTestRunner.class)
public class CustomDiyActivityTest {

    static void tap(RecyclerView grid, int position) throws Exception {
        ThemeServers.await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void save(CustomDiyActivity activity) throws Exception {
        activity.prefs.editor.remove("OverlayAlfa").commit();
        activity.confirmButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnWatchAdTheme).performClick();
        ThemeServers.await(() -> activity.prefs.preferences.contains("OverlayAlfa"));
    }

    @Test
    public void keyColourButtonAndHalfAlphaAreSavedAfterTheAdAndKeptBySavingAgain() throws Exception {
        CustomDiyActivity.isActiveDiy = true;
        CustomDiyActivity activity = Robolectric.buildActivity(CustomDiyActivity.class).setup().get();
        ThemeServers.await(() -> activity.confirmButton != null && activity.themeGridFragment.getView() != null
                && activity.drawableThemesFragment.getView() != null && activity.buttonStyleFragment.getView() != null);
        assertEquals(5, activity.pagerAdapter.getCount());

        tap(activity.themeGridFragment.recyclerView, 2);
        tap(activity.drawableThemesFragment.recyclerView, 3);
        SeekBar alpha = activity.buttonStyleFragment.alphaSeekBar;
        alpha.setProgress(50);
        shadowOf(alpha).getOnSeekBarChangeListener().onStopTrackingTouch(alpha);
        assertTrue(activity.confirmButton.isEnabled());
        assertEquals(127, DummyKeyboardView.buttonAlpha);

        save(activity);
        SharedPrefsData prefs = new SharedPrefsData(activity);
        int button = activity.getResources().getIdentifier("btn04", "drawable", activity.getPackageName());
        assertEquals(ThemeAdapter.colors[2], prefs.preferences.getInt("KbThemeBtnTxtColor", 0));
        assertEquals(Color.RED, ThemeAdapter.colors[2]);
        assertEquals(button, prefs.preferences.getInt("ThemeKbBtn", 0));
        assertEquals("no", prefs.preferences.getString("ThemeBtnByteArray", ""));
        assertEquals(127, prefs.preferences.getInt("setBtnsAlfa", 0));
        assertEquals("no", prefs.getKeyboardBackground());

        // Opened again and saved with no change, the editor keeps what it read.
        CustomDiyActivity again = Robolectric.buildActivity(CustomDiyActivity.class).setup().get();
        ThemeServers.await(() -> again.confirmButton != null);
        again.refreshKeyboardView();
        save(again);
        assertEquals(Color.RED, prefs.preferences.getInt("KbThemeBtnTxtColor", 0));
        assertEquals(button, prefs.preferences.getInt("ThemeKbBtn", 0));
        assertEquals(127, prefs.preferences.getInt("setBtnsAlfa", 0));
    }
}
