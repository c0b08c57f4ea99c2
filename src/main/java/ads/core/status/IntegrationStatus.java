package ads.core.status;

/**
 * Whether a network's adapter is present in the app.
 */
public enum IntegrationStatus {
    /**
     * The default; isIntegrated is true only for this value.
     */
    INTEGRATED,
    NOT_INTEGRATED
}
