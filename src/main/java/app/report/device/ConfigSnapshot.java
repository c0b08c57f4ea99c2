package app.report.device;

import ads.core.Debugger;
import ads.core.Placement;
import ads.core.TriState;

/**
 * Information snapshot related to Debugger config
 */
public class ConfigSnapshot {
    public String clientType;
    public String platform;
    public String testMode;
    public String region;
    public String locale;
    public String appVersion;

    public ConfigSnapshot() {
        // Requires a current placement; a null placement fails here with NullPointerException.
        Placement placement = Debugger.getInstance().getCurrentPlacement();
        this.clientType = placement.getUserSubjectToGdpr().toString();
        this.platform = placement.getGdprConsent().toString();
        // When userSubjectToGdpr is TRUE, testMode is forced to FALSE regardless of ageRestrictedUser.
        if (placement.getUserSubjectToGdpr() == TriState.TRUE)
            this.testMode = TriState.FALSE.toString();
        else
            this.testMode = placement.getAgeRestrictedUser().toString();
        // region reads the same ageRestrictedUser that testMode otherwise copies.
        this.region = placement.getAgeRestrictedUser().toString();
        this.locale = placement.getUserSubjectToUSPrivacy().toString();
        this.appVersion = placement.getUSPrivacy().toString();
    }
}
