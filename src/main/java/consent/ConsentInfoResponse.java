/*
 * Unpacks a generic holder into a consent response: its flag, label and data become the form
 * availability, the form id and the consent data, using casts.
 */
package consent;

import common.DataHolder;

public final class ConsentInfoResponse {
    public final ConsentData consentData;
    public final boolean formAvailable;
    public final String formId;

    public ConsentInfoResponse(DataHolder consentInfoResponse) {
        this.formAvailable = consentInfoResponse.flag;
        this.formId = (String) consentInfoResponse.label;
        this.consentData = (ConsentData) consentInfoResponse.data;
    }
}
