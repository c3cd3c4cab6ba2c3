/*
 * Builds the emoji-text page from fragment_emoji_text. refresh renders text with the emoji in
 * previewField after every character into resultView. The pick button opens a five-column dialog
 * grid of the emojis string resource, which feeds emojiInput through an EditTextAction. The
 * backspace, pick and apply buttons share EmojiClickListener, told apart by kinds 0, 1 and 2, and
 * inputField is watched by an EditTextWatcher.
 */
package app.fonts.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bios.ItemAdapter;
import app.imagesave.EditTextWatcher;
import app.keypad.HelpDialogController;
import app.reflect.EditTextAction;

import com.calrelia.stylishkeyboard.R;

import dialogs.PopupDialog;

/**
 * The emoji-text page: the typed text is shown with the chosen emoji after each character. The
 * emoji is picked from a grid into emojiInput and taken into previewField by the apply button.
 */
public class EmojiInputHelper extends Fragment {
    public Context context;
    public EditText inputField;
    public EditText emojiInput;
    public TextView previewField;
    public TextView resultView;
    /**
     * Starts empty, so refresh shows an empty result until text is set.
     */
    public String text = "";

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating the emoji dialog later, so showEmojiPanel needs the fragment attached
        // first.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji_text, container, false);
        inputField = view.findViewById(R.id.emoji_text_input);
        emojiInput = view.findViewById(R.id.emoji_text_emoji);
        previewField = view.findViewById(R.id.emoji_text_chosen);
        resultView = view.findViewById(R.id.emoji_text_result);
        View backspace = view.findViewById(R.id.emoji_text_backspace);
        backspace.setOnClickListener(new EmojiClickListener(this, 0));
        backspace.setOnLongClickListener(new ClearTextLongClickListener(this, 2));
        view.findViewById(R.id.emoji_text_pick).setOnClickListener(new EmojiClickListener(this, 1));
        view.findViewById(R.id.emoji_text_apply).setOnClickListener(new EmojiClickListener(this, 2));
        inputField.addTextChangedListener(new EditTextWatcher(this, 2));
        return view;
    }

    public final void refresh() {
        String emoji = previewField.getText().toString();
        StringBuilder builder = new StringBuilder();
        // Walks by code point, not by char, so a character stored as a surrogate pair stays whole.
        // For example, text "ab" with emoji "*" gives "a*b*".
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            builder.appendCodePoint(cp).append(emoji);
            i += Character.charCount(cp);
        }
        // Empty text gives an empty result, whatever emoji is chosen.
        resultView.setText(builder.toString());
    }

    public final void showEmojiPanel() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.emoji_grid_dialog, null);
        PopupDialog dialog = new PopupDialog(context, R.style.DialogStyle);
        dialog.setContentView(dialogView);
        RecyclerView grid = dialogView.findViewById(R.id.emoji_grid_list);
        grid.setLayoutManager(new GridLayoutManager(context, 5));
        // The emoji list is one string resource split into grid items by splitWords, and taps go
        // to emojiInput through EditTextAction kind 2.
        grid.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.emojis)), new EditTextAction(emojiInput, 2)));
        dialog.show();
    }
}
