package app.callback;

/**
 * A shared callback object told apart by its tag.
 */
public final class TaggedCallback {
    public final int tag;

    public TaggedCallback(int tag) {
        this.tag = tag;
    }
}
