package consent;

import requests.RequestParamsBuilder;

public final class ConsentInfoResponse {
    public final ConsentData consentData;
    public final boolean formAvailable;
    public final String formId;

    /**
     * Unpacks the holder by cast, so a label or data of another type throws ClassCastException.
     */
    public ConsentInfoResponse(RequestParamsBuilder consentInfoResponse) {
        this.formAvailable = consentInfoResponse.tagForUnderAge;
        this.formId = (String) consentInfoResponse.label;
        this.consentData = (ConsentData) consentInfoResponse.data;
    }
}
