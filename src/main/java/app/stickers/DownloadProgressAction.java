package app.stickers;

import app.functions.NullaryFunction;
import app.functions.UnaryFunction;

import app.lambdas.IntHolder;
import app.lambdas.LambdaBase;

import app.core.Unit;

public final class DownloadProgressAction extends LambdaBase implements NullaryFunction {
    public final IntHolder counter;
    public final int total;
    public final UnaryFunction callback;

    public DownloadProgressAction(IntHolder counter, int total, DownloadResultHandler callback) {
        super(0);
        this.counter = counter;
        this.total = total;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Percentage of files saved so far
        int progress = (int) ((float) ++counter.value / total * 100);
        callback.invoke(progress);
        return Unit.INSTANCE;
    }
}
