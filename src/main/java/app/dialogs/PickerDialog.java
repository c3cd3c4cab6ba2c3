package app.dialogs;

import com.calrelia.instamodule.dataclass.StickerModel;

import app.viewmodel.StickerViewModel;

/**
 * Result handlers, chosen by kind: 2 hands the sticker API's answer (or its error message) to the
 * sticker view model.
 */
public final class PickerDialog {
    public final Object target;
    public final int kind;

    public PickerDialog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onResult(Object result) {
        switch (this.kind) {
            case 2:
                ((StickerViewModel) this.target).stickerModel.postValue((StickerModel) result);
                return;
            default:
                return;
        }
    }

    public final void onError(String message) {
        switch (this.kind) {
            case 2:
                ((StickerViewModel) this.target).fetchError.postValue(message);
                return;
            default:
                return;
        }
    }
}
