package app.installation.entry;

/**
 * Where an installation stands in its registration.
 */
public enum RegistrationStatus {
    ATTEMPT_MIGRATION
}
