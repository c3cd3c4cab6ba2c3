package ui;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's full-screen dialogs; a subclass gives its theme through getTheme().
 */
public class BaseDialogFragment extends DialogFragment {
}
