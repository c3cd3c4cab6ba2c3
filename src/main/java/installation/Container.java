/*
 * Collects one installation entry's fields, set directly or through the chaining status setter,
 * and turns them into a PersistedInstallationEntry when build is called.
 */
package installation;

import app.installation.entry.PersistedInstallationEntry;
import app.installation.entry.RegistrationStatus;

/**
 * Builder of a PersistedInstallationEntry; unset longs build as 0.
 */
public final class Container {
    public String firebaseInstallationId;
    public RegistrationStatus registrationStatus;
    public String authToken;
    public String refreshToken;
    public Long expiresInSecs;
    public Long tokenCreationEpochInSecs;
    public String fisError;

    /**
     * Returns this so the status setter can be chained before build.
     */
    public final Container setRegistrationStatus(RegistrationStatus status) {
        this.registrationStatus = status;
        return this;
    }

    public final PersistedInstallationEntry build() {
        // A Long left null would fail when unboxed, so each one is checked first and built as 0.
        return new PersistedInstallationEntry(firebaseInstallationId, registrationStatus, authToken, refreshToken,
                expiresInSecs == null ? 0 : expiresInSecs, tokenCreationEpochInSecs == null ? 0 : tokenCreationEpochInSecs, fisError);
    }
}
