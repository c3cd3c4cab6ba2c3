/*
 * Kotlin one-argument function used as a LiveData callback, with two shared instances.
 * modelHandler, mode 0, accepts a StickerModel and does nothing further, while errorHandler, mode
 * 1, logs the error text it receives.
 */
package app.ui.handlers;

import kotlin.jvm.functions.Function1;

import android.util.Log;

import com.calrelia.instamodule.dataclass.StickerModel;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class StickerModelHandler extends Lambda implements Function1 {
    public final int mode;
    public static final StickerModelHandler modelHandler = new StickerModelHandler(0);
    public static final StickerModelHandler errorHandler = new StickerModelHandler(1);

    public StickerModelHandler(final int mode) {
        super(1);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                // The cast still runs, so a value that is not a StickerModel throws
                // ClassCastException.
                StickerModel stickerModel = (StickerModel) obj;

                return unit;
            }
            default: {
                String errorMessage = (String) obj;
                Log.e("StickerModel", "Error fetching sticker model: " + errorMessage);
                return unit;
            }
        }
    }

}
