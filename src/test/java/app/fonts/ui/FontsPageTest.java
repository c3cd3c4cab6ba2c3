/*
 * Hosts three fonts-page fragments, one at a time, in a bare FragmentActivity and drives their
 * input fields. Number styles show a typed number in 15 styles and copy one. Emoji text puts a
 * picked emoji after each typed character and clears on a long backspace. Decorations apply the
 * typed text to every non-null item, copy it, and show it in a help dialog. They also put a picked
 * emoji in front and fall back to preview text once cleared.
 */
package app.fonts.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.fonts.model.DecorationItem;

import com.calrelia.stylishkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The fonts page's number styles, emoji text and decorations, each shown in a host activity as the pager shows
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class FontsPageTest {

    /**
     * commitNow attaches the fragment at once, so its view and fields exist on return. Idling the
     * main looper then runs any posted setup before the test types.
     */
    private static FragmentActivity show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Rows exist as children only after layout. The 20000-pixel height must cover every row the
     * test reads by index.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    @Test
    public void numberStylesShowTheTypedNumberInFifteenStylesAndCopyOne() {
        NumberStyleFragment fragment = new NumberStyleFragment();
        FragmentActivity activity = show(fragment);

        // No button is pressed, so the list must follow the field's text by itself.
        fragment.inputField.setText("2024");
        RecyclerView list = laidOut(fragment.recyclerView);
        assertEquals(15, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.number_style_text);
        assertEquals("\u2461\u24ea\u2461\u2463", first.getText().toString());
        TextView ninth = list.getChildAt(8).findViewById(R.id.number_style_text);
        assertEquals("2\u26650\u26652\u26654\u2665", ninth.getText().toString());

        // The copied text must equal the ninth row's shown text, so each row's copy button copies
        // that row's own style.
        list.getChildAt(8).findViewById(R.id.number_style_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("2\u26650\u26652\u26654\u2665", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The clear button empties the input field.
        fragment.clearButton.performClick();
        assertEquals("", fragment.inputField.getText().toString());
    }

    @Test
    public void emojiTextPutsTheChosenEmojiAfterEachTypedCharacter() {
        EmojiInputHelper fragment = new EmojiInputHelper();
        show(fragment);
        View page = fragment.getView();

        fragment.inputField.setText("hi");
        page.findViewById(R.id.emoji_text_pick).performClick();
        RecyclerView emojis = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.emoji_grid_list));
        String emoji = ((TextView) emojis.getChildAt(0).findViewById(R.id.text)).getText().toString();
        // Tapping the first grid cell picks its emoji.
        emojis.getChildAt(0).performClick();
        // Applying the emoji redraws the text already typed.
        page.findViewById(R.id.emoji_text_apply).performClick();
        assertEquals("h" + emoji + "i" + emoji, fragment.resultView.getText().toString());
        // Appending one more character shows that the chosen emoji also follows new typing. With
        // emoji e, "hi!" shows h, e, i, e, !, e.
        fragment.inputField.append("!");
        assertEquals("h" + emoji + "i" + emoji + "!" + emoji, fragment.resultView.getText().toString());
        // A long press on backspace clears the whole input, leaving an empty result.
        page.findViewById(R.id.emoji_text_backspace).performLongClick();
        assertEquals("", fragment.resultView.getText().toString());
    }

    @Test
    public void decorationsShowTheTypedTextAndPreviewTextWhenEmpty() {
        TextDecorationFragment fragment = new TextDecorationFragment();
        FragmentActivity activity = show(fragment);

        fragment.inputField.setText("love");
        int decorations = 0;
        // Null entries in items are skipped and not counted. Each of the 99 others must carry the
        // typed text.
        for (Object item : fragment.items) {
            if (item != null) {
                assertEquals("love", ((DecorationItem) item).text);
                decorations++;
            }
        }
        assertEquals(99, decorations);
        RecyclerView list = laidOut(fragment.previewList);
        TextView text = list.getChildAt(0).findViewById(R.id.decoration_text);
        assertEquals("love", text.getText().toString());
        list.getChildAt(0).findViewById(R.id.decoration_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("love", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping the row itself, rather than its copy button, opens a dialog showing that row's
        // text.
        list.getChildAt(0).performClick();
        assertEquals("love", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvKeyHelpSymbol)).getText().toString());

        fragment.emojiButton.performClick();
        RecyclerView emojis = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.emoj_grid));
        // In this grid each child is itself the TextView. In the emoji-text dialog the text sits
        // in a child with id text.
        String emoji = ((TextView) emojis.getChildAt(0)).getText().toString();
        emojis.getChildAt(0).performClick();
        // The picked emoji goes before the typed text. With emoji e, "love" becomes e followed by
        // "love".
        assertEquals(emoji + "love", ((DecorationItem) fragment.items.get(0)).text);

        fragment.backspaceButton.performLongClick();
        // Once a long backspace clears the input, the first item falls back to "Preview text"
        // rather than staying empty.
        assertEquals("Preview text", ((DecorationItem) fragment.items.get(0)).text);
    }
}
