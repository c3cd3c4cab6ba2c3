/*
 * Callback that receives the loaded consent form once loading succeeds.
 */
package consent;

public interface ConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}
