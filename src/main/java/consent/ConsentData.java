/*
 * Immutable consent snapshot that pairs the consent-required flag with the version copied from the
 * given settings object.
 */
package consent;

import settings.ConsentSettings;

public final class ConsentData {
    public final boolean consentRequired;
    public final int version;

    public ConsentData(boolean consentRequired, ConsentSettings consentSettings) {
        this.consentRequired = consentRequired;
        this.version = consentSettings.version;
    }
}
