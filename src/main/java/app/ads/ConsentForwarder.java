/*
 * Adapts ConsentListener to ActionCallback: forward passes the FormError unchanged to the
 * delegate's onResult.
 */
package app.ads;

import callbacks.ActionCallback;

import consent.ConsentListener;
import consent.FormError;

public final class ConsentForwarder implements ConsentListener {
    public final ActionCallback delegate;

    public ConsentForwarder(ActionCallback delegate) {
        this.delegate = delegate;
    }

    @Override  // consent.ConsentListener
    public void forward(FormError formError0) {
        this.delegate.onResult(formError0);
    }
}
