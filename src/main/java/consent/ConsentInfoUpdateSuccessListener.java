/*
 * Callback with no arguments, called when consent info updates successfully.
 */
package consent;

public interface ConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
