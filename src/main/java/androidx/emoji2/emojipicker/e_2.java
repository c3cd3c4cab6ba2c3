package androidx.emoji2.emojipicker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;
import app.keyboard2.KeyClickListener;
import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices;
import app.stickers.HighlightDialogController;
import com.calrelia.serverManagement.kbThemeDiys.DiyServerThemeActivity;
import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.manageSettings.FeedBackActivity;

/**
 * One click listener for several buttons; kind picks the action, target is what it works on.
 *
 * Click listeners chosen by kind: 7 closes the highlight download dialog; 8 is the DIY hub's back
 * button, which closes the hub; 10 the feedback screen's send button, which hands the typed
 * feedback to a mail app (an empty message is refused).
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
            case 10: {
                FeedBackActivity activity = (FeedBackActivity) target;
                String feedback = activity.feedbackInput.getText().toString().trim();
                if (feedback.isEmpty()) {
                    Toast.makeText(activity, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " Feedback");
                mail.putExtra(Intent.EXTRA_TEXT, feedback);
                activity.startActivity(Intent.createChooser(mail, activity.getString(R.string.feedback_send)));
                return;
            }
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
