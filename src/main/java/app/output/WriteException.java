/*
 * An IOException whose constructors compose messages for write failures: a status text with its
 * code, a flat-byte-array overflow plus detail, a wrapped cause, or a plain message.
 */
package app.output;

import java.io.IOException;

public final class WriteException extends IOException {
    public WriteException(int statusCode, String status, IOException cause) {
        super(status + ", status code: " + statusCode, cause);
    }

    public WriteException(String message, IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), cause);
    }

    public WriteException(Throwable cause, int kind) {
        // Kind 3 gives the fixed overflow message; any other kind uses the cause's text, or a null
        // message when cause is null.
        super(kind != 3 ? (cause == null ? null : cause.toString()) : "CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }

    public WriteException(String message) {
        super(message);
    }
}
