package common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.calrelia.themesManagmenet.R;

/**
 * The "set as default keyboard" dialog: its button goes to clickListener, then the dialog
 * closes; the close button only closes it. dimAmount is the dim behind the dialog.
 */
public final class CustomDialog extends Dialog {
    public float dimAmount = 0.5f;
    public View.OnClickListener clickListener;

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_set_default);
        getWindow().setDimAmount(dimAmount);
        findViewById(R.id.set_default_button).setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
            dismiss();
        });
        findViewById(R.id.set_default_close).setOnClickListener(view -> dismiss());
    }
}
