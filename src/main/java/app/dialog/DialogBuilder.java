package app.dialog;

import app.ui.fragments.HighlightFragment;
import app.viewmodel.StickerViewModel;

/**
 * Shared helpers chosen by kind: 5 is the highlight screens' companion, which hands out the
 * sticker view model the highlight list took from the Application.
 */
public final class DialogBuilder {
    public final int kind;
    public final Object target;

    public DialogBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final StickerViewModel getStickerViewModel() {
        switch (this.kind) {
            case 5:
                return HighlightFragment.stickerViewModel;
            default:
                return null;
        }
    }

    public final StickerViewModel getViewModel() {
        return getStickerViewModel();
    }
}
