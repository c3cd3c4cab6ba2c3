// Stands in for the User Messaging Platform's OnConsentFormDismissedListener (not served), as the
// app's consent package names it.
package consent;

public interface ConsentListener {
    void forward(FormError formError);
}
