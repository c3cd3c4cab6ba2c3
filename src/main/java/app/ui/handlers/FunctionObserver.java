package app.ui.handlers;

import functions.SingleArgFunction;

import androidx.lifecycle.Observer;

import app.reflect.AnalyticsLogger;

import runtime.FunctionHolder;

public final class FunctionObserver implements Observer, FunctionHolder {
    public final SingleArgFunction function;

    public FunctionObserver(StickerModelHandler stickerModelHandler) {
        this.function = stickerModelHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of the same handler count as
     * one observer.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionHolder) && AnalyticsLogger.areEqual(this.function, ((FunctionHolder) obj).wrappedFunction());
    }

    @Override
    public final SingleArgFunction wrappedFunction() {
        return function;
    }


    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
