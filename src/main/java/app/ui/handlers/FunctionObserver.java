/*
 * Adapts a one-argument Kotlin function into a LiveData Observer and passes each changed value to
 * that function. Its equality and hash code follow the wrapped function.
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;


import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(StickerModelHandler stickerModelHandler) {
        this.function = stickerModelHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Observer that also exposes a function delegate matches when the delegates are equal,
        // so a separately built wrapper around the same handler counts as the same observer.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }


    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
