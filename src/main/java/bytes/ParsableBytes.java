package bytes;

/**
 * A byte buffer of a fixed size that readers fill and parse.
 */
public final class ParsableBytes {
    public final byte[] data;

    public ParsableBytes(int size) {
        this.data = new byte[size];
    }
}
