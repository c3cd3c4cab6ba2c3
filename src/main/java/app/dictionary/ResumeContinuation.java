/*
 * Continuation frame for FileStorage.readData: it holds the resumed result and re-enters readData
 * with itself so that call can continue.
 */
package app.dictionary;

import continuations.ContinuationHandle;

import storage.FileStorage;

import suspend.ContinuationFrame;

public final class ResumeContinuation extends ContinuationFrame {
    public final FileStorage owner;
    public Object result;
    public FileStorage state;
    public int label;

    public ResumeContinuation(FileStorage fileStorage, ContinuationHandle completion) {
        super(completion);
        this.owner = fileStorage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its other bits, then hands this frame back to
        // readData.
        this.label |= Integer.MIN_VALUE;
        return owner.readData(null, this);
    }
}
