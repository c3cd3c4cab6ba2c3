package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog in the given theme; themeFlag holds a boolean the caller reads from the theme.
 */
public class PopupDialog extends Dialog {
    public boolean themeFlag;

    public PopupDialog(Context context, int theme) {
        super(context, theme);
    }
}
