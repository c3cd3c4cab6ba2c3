/*
 * Immutable value holding one installation record: id, registration status, two tokens, token
 * lifetime and creation time in seconds, and an error text. toBuilder copies every field into a
 * mutable Container so a caller can change some and build a new entry. equals, hashCode and
 * toString use all seven fields. equals and hashCode agree, since both treat a null string as
 * equal only to null and compare the longs by value.
 */
package app.installation.entry;

import installation.Container;

public final class PersistedInstallationEntry {
    /**
     * Zero marks an unset long in the default builder and is also the hash used for a null string.
     */
    public static final int UNSET_VALUE = 0;
    public final String authToken;
    public final long expiresInSecs;
    public final String fisError;
    public final String firebaseInstallationId;
    public final String refreshToken;
    public final RegistrationStatus registrationStatus;
    public final long tokenCreationEpochInSecs;

    static {
        // Builds a default entry; the result is not kept.
        Container builder = new Container();
        builder.tokenCreationEpochInSecs = Long.valueOf(UNSET_VALUE);
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = Long.valueOf(UNSET_VALUE);
        builder.build();
    }

    /**
     * registrationStatus must be non-null, because equals and hashCode call methods on it without
     * a null check.
     */
    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus status, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    public final Container toBuilder() {
        Container builder = new Container();
        builder.firebaseInstallationId = this.firebaseInstallationId;
        builder.registrationStatus = this.registrationStatus;
        builder.authToken = this.authToken;
        builder.refreshToken = this.refreshToken;
        // The primitive longs are boxed into the builder's Long fields; the strings and status are
        // copied as references.
        builder.expiresInSecs = Long.valueOf(this.expiresInSecs);
        builder.tokenCreationEpochInSecs = Long.valueOf(this.tokenCreationEpochInSecs);
        builder.fisError = this.fisError;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        // z is always true and only names the success result returned below.
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedInstallationEntry)) {
            return false;
        }
        PersistedInstallationEntry other = (PersistedInstallationEntry) obj;
        String installationId = this.firebaseInstallationId;
        if (installationId == null ? other.firebaseInstallationId != null : !installationId.equals(other.firebaseInstallationId)) {
            return false;
        }
        // Status is compared with equals, not null-safely; each string is then compared
        // null-safely and the two longs by value, returning false at the first mismatch.
        if (this.registrationStatus.equals(other.registrationStatus)) {
            String token = this.authToken;
            if (token == null ? other.authToken != null : !token.equals(other.authToken)) {
                return false;
            }
            String refresh = this.refreshToken;
            if (refresh == null ? other.refreshToken != null : !refresh.equals(other.refreshToken)) {
                return false;
            }
            if (this.expiresInSecs == other.expiresInSecs && this.tokenCreationEpochInSecs == other.tokenCreationEpochInSecs) {
                String error = this.fisError;
                String otherError = other.fisError;
                if (error == null) {
                    if (otherError == null) {
                        return z;
                    }
                } else if (error.equals(otherError)) {
                    return z;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        String str = this.firebaseInstallationId;
        int errorHash = UNSET_VALUE;
        // Starts from 1 and, for each field in turn, multiplies the running hash by 1000003 and
        // XORs in that field's hash; null strings add 0.
        hashCode = (((1 * 1000003) ^ (str == null ? UNSET_VALUE : str.hashCode())) * 1000003) ^ this.registrationStatus.hashCode();
        str = this.authToken;
        hashCode = (hashCode * 1000003) ^ (str == null ? UNSET_VALUE : str.hashCode());
        str = this.refreshToken;
        hashCode = (hashCode * 1000003) ^ (str == null ? UNSET_VALUE : str.hashCode());
        long expires = this.expiresInSecs;
        // Folds a long into an int by XORing its high and low 32 bits, as Long.hashCode does; e.g.
        // 1L<<32 hashes to 1.
        int expiresHash = (int) (expires ^ (expires >>> 32));
        long created = this.tokenCreationEpochInSecs;
        hashCode = (((hashCode * 1000003) ^ expiresHash) * 1000003) ^ ((int) (created ^ (created >>> 32)));
        // This last multiply prepares for the error field, which is XORed in at the return.
        hashCode *= 1000003;
        String error = this.fisError;
        if (error != null) {
            errorHash = error.hashCode();
        }
        return hashCode ^ errorHash;
    }

    @Override
    public final String toString() {
        // Appends every field in declaration order, tokens included in full; null fields print as
        // null.
        StringBuilder stringBuilder = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        stringBuilder.append(this.firebaseInstallationId);
        stringBuilder.append(", registrationStatus=");
        stringBuilder.append(this.registrationStatus);
        stringBuilder.append(", authToken=");
        stringBuilder.append(this.authToken);
        stringBuilder.append(", refreshToken=");
        stringBuilder.append(this.refreshToken);
        stringBuilder.append(", expiresInSecs=");
        stringBuilder.append(this.expiresInSecs);
        stringBuilder.append(", tokenCreationEpochInSecs=");
        stringBuilder.append(this.tokenCreationEpochInSecs);
        stringBuilder.append(", fisError=");
        return stringBuilder.append(this.fisError).append("}").toString();
    }
}
