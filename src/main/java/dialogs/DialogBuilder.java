/*
 * Dispatches on the kind fixed at construction. getStickerViewModel and getViewModel answer only
 * for kind 5 and return null otherwise. show builds a dialog only for kind 8 and does nothing for
 * any other kind. For kind 8 the caller's message fills the text, and both buttons hand the dialog
 * and listener to DialogButtonListener with kinds 0 and 1, which decide what each button does.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.R;

import app.viewmodel.StickerViewModel;

import keyboard.DialogButtonListener;
import keyboard.KeyboardSetupListener;

/**
 * Dialogs chosen by kind: 8 offers a locked item for a rewarded video (onNotEnabled) or premium
 * (onEnabled); 5 is the highlight screens' companion, which hands out the sticker view model the
 * Application keeps (the one the highlight list observes).
 */
public final class DialogBuilder {
    public final int kind;
    public final Object target;

    /**
     * With no target given, target is null.
     */
    public DialogBuilder(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public DialogBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final StickerViewModel getStickerViewModel() {
        switch (this.kind) {
            case 5:
                // Returns the static held by CalreliaServerThemeKb, so every kind-5 builder hands
                // out the same object.
                return CalreliaServerThemeKb.themeLoader;
            default:
                return null;
        }
    }

    /**
     * Same result as getStickerViewModel.
     */
    public final StickerViewModel getViewModel() {
        return getStickerViewModel();
    }

    public final void show(Activity activity, KeyboardSetupListener listener, String message) {
        switch (kind) {
            case 8: {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_reward_premium);
                // The transparent background is set after the content view, and it removes the
                // default frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ((TextView) dialog.findViewById(R.id.reward_dialog_text)).setText(message);
                // Kind 0 is the watch-video button and kind 1 the premium button. Each listener
                // gets the dialog so it can close it.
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
