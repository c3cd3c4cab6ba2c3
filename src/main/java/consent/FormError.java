/*
 * Immutable error value that holds a numeric code and a message.
 */
package consent;

public final class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int i, String str) {
        this.errorCode = i;
        this.message = str;
    }
}
