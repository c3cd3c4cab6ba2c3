package com.calrelia.themesManagmenet.customFonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.themesManagmenet.myCustomThemes.EditKeyboardThemesActivity;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.EditThemesCustom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The cool-font list: the saved styles (none with a NUL), and a tap that opens the apply screen on
 * that style.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomFontFragTest {

    @Test
    public void tapACoolFontOpensTheApplyScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomFontFrag fragment = new CustomFontFrag();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.fontsRV;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        assertEquals(new TinyDB(activity).getListObject("kbfont_saved_list", CustomFontModel.class).size(), list.getAdapter().getItemCount());
        // The styles whose marks the first commit leaves unknown show the text as it is, no NUL.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(com.calrelia.themesManagmenet.R.id.description);
            assertFalse(row.getText().toString().contains("\u0000"));
        }

        list.getChildAt(2).findViewById(com.calrelia.themesManagmenet.R.id.layout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditKeyboardThemesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, EditThemesCustom.sel_theme);
    }
}
