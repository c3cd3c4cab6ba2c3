/*
 * Swaps the content of a RecyclerView when a radio button in the group is checked. Each known
 * button id maps to a help string resource whose space-separated words become the items of a new
 * ItemAdapter. A sink object then writes a tapped item into the shared EditText. Buttons whose ids
 * end in To... get an AppendTextSink and the rest get an InsertTextSink, with the mode number
 * varying by pair.
 */
package app.keypad;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.bios.ItemAdapter;
import com.calrelia.stylishkeyboard.R;

public final class RadioModeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * The Activity passed in, used to build adapters and read string resources.
     */
    public final Context context;
    /**
     * Shared with every sink this listener creates; they read it through this field.
     */
    public final EditText editText;
    public final RecyclerView recyclerView;

    public RadioModeListener(Activity activity, EditText editText, RecyclerView recyclerView) {
        this.context = activity;
        this.editText = editText;
        this.recyclerView = recyclerView;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        RecyclerView recyclerView = this.recyclerView;
        Context context = this.context;
        // Mode 2 makes InsertTextSink insert at the cursor; the paired AppendTextSink below also
        // gets mode 2 but appends regardless.
        if (i == R.id.rbDefaultFontDec) {
            recyclerView.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.strKeyboardDefaultFontDecHelp)), new InsertTextSink(this, 2)));
        }
        if (i == R.id.rbDefaultFontDecToLocal) {
            recyclerView.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.strKeyboardDefaultFontDecToLocalHelp)), new AppendTextSink(this, 2)));
        }
        if (i == R.id.rbLocalFontDec) {
            // Modes 3, 4, 5 and 6 in the following InsertTextSinks fall to append branches, so
            // picks from the local, binary and 9-to-15 lists land at the end of the text.
            recyclerView.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.strKeyboardLocalFontDecHelp)), new InsertTextSink(this, 3)));
        }
        if (i == R.id.rbLocalFontDecToDefault) {
            recyclerView.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.strKeyboardLocalFontDecToDefaultHelp)), new AppendTextSink(this, 3)));
        }
        if (i == R.id.rbDefaultFontBin) {
            recyclerView.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.strKeyboardDefaultFontBinHelp)), new InsertTextSink(this, 4)));
        }
        if (i == R.id.rbDefaultFontBinToLocal) {
            recyclerView.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.strKeyboardDefaultFontBinToLocalHelp)), new AppendTextSink(this, 4)));
        }
        if (i == R.id.rbLocalFontBin) {
            recyclerView.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.strKeyboardLocalFontBinHelp)), new InsertTextSink(this, 5)));
        }
        if (i == R.id.rbLocalFontBinToDefault) {
            recyclerView.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.strKeyboardLocalFontBinToDefaultHelp)), new AppendTextSink(this, 5)));
        }
        if (i == R.id.rbNumber9To15) {
            recyclerView.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.strKeyboardNumber9To15Help)), new InsertTextSink(this, 6)));
        }
        if (i == R.id.rbDefaultFontHex) {
            // Mode 0 is the other insert-at-cursor case, so only the default hex and default
            // decimal lists insert where the cursor is.
            recyclerView.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.strKeyboardDefaultFontHexHelp)), new InsertTextSink(this, 0)));
        }
        if (i == R.id.rbDefaultFontHexToLocal) {
            recyclerView.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.strKeyboardDefaultFontHexToLocalHelp)), new AppendTextSink(this, 0)));
        }
        if (i == R.id.rbLocalFontHex) {
            // Mode 1 appends in InsertTextSink.
            recyclerView.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.strKeyboardLocalFontHexHelp)), new InsertTextSink(this, 1)));
        }
        if (i == R.id.rbLocalFontHexToDefault) {
            recyclerView.setAdapter(new ItemAdapter(context, HelpDialogController.splitWords(context.getString(R.string.strKeyboardLocalFontHexToDefaultHelp)), new AppendTextSink(this, 1)));
        }
    }
}
