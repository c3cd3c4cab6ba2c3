package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.calrelia.themesManagmenet.R;

import keyboard.DialogButtonListener;
import keyboard.KeyboardSetupListener;

/**
 * Dialogs chosen by kind: 8 offers a locked item for a rewarded video (onNotEnabled) or premium
 * (onEnabled).
 */
public final class DialogBuilder {
    public final int kind;

    public DialogBuilder(int kind) {
        this.kind = kind;
    }

    public final void show(Activity activity, KeyboardSetupListener listener, String message) {
        switch (kind) {
            case 8: {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_reward_premium);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ((TextView) dialog.findViewById(R.id.reward_dialog_text)).setText(message);
                dialog.findViewById(R.id.reward_dialog_watch).setOnClickListener(new DialogButtonListener(dialog, listener, 0));
                dialog.findViewById(R.id.reward_dialog_premium).setOnClickListener(new DialogButtonListener(dialog, listener, 1));
                dialog.show();
                return;
            }
            default:
                return;
        }
    }
}
