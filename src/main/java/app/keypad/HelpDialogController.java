/*
 * Builds and shows a popup that displays one string, with copy and share buttons plus a cmSubmit
 * button wired to a ClickListener. It also offers the word-splitting helper that RadioModeListener
 * uses to turn help strings into list items.
 */
package app.keypad;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import ui.ResultPanel;

import app.listeners.ClickListener;

import java.util.ArrayList;

import dialogs.PopupDialog;
import com.calrelia.stylishkeyboard.R;

public final class HelpDialogController {
    /**
     * Replaced on each showHelpDialog call and null until the first one.
     */
    public PopupDialog dialog;

    /**
     * Splits on single spaces only and drops empty or whitespace-only pieces; "a  b" gives ["a",
     * "b"], while tabs or newlines stay inside words.
     */
    public static ArrayList splitWords(String str) {
        String[] split = str.split(" ");
        ArrayList arrayList = new ArrayList();
        for (String str2 : split) {
            if (str2 != null && !str2.trim().equals("")) {
                arrayList.add(str2);
            }
        }
        return arrayList;
    }

    public final void showHelpDialog(Context context, String str) {
        ResultPanel resultPanel = new ResultPanel(context);
        this.dialog = new PopupDialog(context, R.style.Theme_D1NoTitleDim);
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_in_keypad, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tvKeyHelpSymbol);
        ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.cmSubmit);
        ImageButton imageButton2 = (ImageButton) inflate.findViewById(R.id.ib_close);
        ((ImageButton) inflate.findViewById(R.id.ibBackspace)).setOnClickListener(new DialogButtonListener(resultPanel, str, 0));
        imageButton2.setOnClickListener(new DialogButtonListener(resultPanel, str, 1));
        imageButton.setOnClickListener(new ClickListener(this, 4));
        textView.setText(str);
        // Reads one boolean theme attribute into themeFlag, which is false if the theme lacks it;
        // recycle must follow, and the TypedArray must not be used afterwards.
        TypedArray typedArray = this.dialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130969050});
        this.dialog.themeFlag = typedArray.getBoolean(0, false);
        typedArray.recycle();
        // Content is set before show so the dialog opens with the inflated layout.
        this.dialog.setContentView(inflate);
        this.dialog.show();
    }
}
