package ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Copy and share of a styled text: copy puts it on the clipboard, share sends it through an
 * ACTION_SEND chooser. The fonts page, the bios and the keypad help dialog call it under their
 * own names (submit and primary copy, secondary shares).
 */
public final class ResultPanel {
    public final Context context;

    public ResultPanel(Context context) {
        this.context = context;
    }

    public final void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    public final void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "Share via");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public final void submitText(String text) {
        copyText(text);
    }

    public final void onPrimaryAction(String text) {
        copyText(text);
    }

    public final void onSecondaryAction(String text) {
        shareText(text);
    }
}
