/*
 * Supplies view models to ViewModelProvider by calling the stored initializer. modelClass is
 * ignored, so a result of the wrong type fails only where the caller uses it.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Makes the view model with the initializer it was given.
 */
public final class StickerViewModelFactory implements ViewModelProvider.Factory {
    public final Function0 initializer;

    public StickerViewModelFactory(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) this.initializer.invoke();
    }
}
