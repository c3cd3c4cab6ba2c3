package consent;

public interface ConsentListener {
    /**
     * Called with the error, or null, when a consent form is done.
     */
    void forward(FormError formError);
}
