/*
 * Supplies a new view model on each invoke, picking the class by the kind given at construction.
 */
package app.reflect;

import app.viewmodel.StickerViewModel;

import kotlin.jvm.functions.Function0;

/**
 * The view-model initializers, chosen by kind: 6 makes the sticker view model.
 */
public final class ViewModelInitializer implements Function0 {
    public final int kind;

    public ViewModelInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // An unsupported kind fails only when invoke runs, not when the initializer is built.
        switch (this.kind) {
            case 6:
                return new StickerViewModel();
            default:
                throw new IllegalStateException("Unknown initializer " + this.kind);
        }
    }
}
