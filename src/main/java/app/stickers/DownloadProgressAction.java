/*
 * A no-argument callback run once per saved file: it bumps a shared counter, turns it into a
 * percentage of the total and passes that number to the progress handler.
 */
package app.stickers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.Unit;

public final class DownloadProgressAction extends Lambda implements Function0 {
    public final Ref.IntRef counter;
    public final int total;
    public final Function1 callback;

    public DownloadProgressAction(Ref.IntRef counter, int total, DownloadResultHandler callback) {
        super(0);
        this.counter = counter;
        this.total = total;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Percentage of files saved so far
        int progress = (int) ((float) ++counter.element / total * 100);
        callback.invoke(progress);
        return Unit.INSTANCE;
    }
}
