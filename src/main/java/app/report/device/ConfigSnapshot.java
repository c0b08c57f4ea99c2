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
        this.clientType = placement.getPrimaryStatus().toString();
        this.platform = placement.getSecondaryStatus().toString();
        // When primary status is TRUE, testMode is forced to FALSE regardless of tertiary status.
        if (placement.getPrimaryStatus() == TriState.TRUE)
            this.testMode = TriState.FALSE.toString();
        else
            this.testMode = placement.getTertiaryStatus().toString();
        // region reads the same tertiary status that testMode otherwise copies.
        this.region = placement.getTertiaryStatus().toString();
        this.locale = placement.getFallbackStatus().toString();
        this.appVersion = placement.getLoadStatus().toString();
    }
}
