package androidx.emoji2.emojipicker;

import android.content.Intent;
import android.view.View;
import app.keyboard2.KeyClickListener;
import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices;
import app.stickers.HighlightDialogController;
import com.calrelia.serverManagement.kbThemeDiys.DiyServerThemeActivity;

/**
 * One click listener for several buttons; kind picks the action, target is what it works on.
 *
 * Click listeners chosen by kind: 7 closes the highlight download dialog; 8 is the DIY hub's back
 * button, which closes the hub.
 */
public final class e_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
                ((HighlightDialogController) this.target).dialog.dismiss();
                return;
            case 8:
                ((DiyServerThemeActivity) target).finish();
                return;
            case 11: {
                // The keyboard settings panel's themes button: the app opens on its themes.
                KeyboardIMEServices service = (KeyboardIMEServices) target;
                Intent intent = new Intent(service, MainActivity.class);
                intent.addFlags(335544320);
                KeyClickListener.safeStartActivity(service, intent);
                service.suggestionLayer.removeAllViews();
                return;
            }
            default:
                return;
        }
    }
}
