/*
 * Base for named reporting events, each of which must serialize itself into a Bundle.
 */
package app.vpn.reporting;

import android.os.Bundle;

public abstract class ReportingEvent {
    public String name;

    public ReportingEvent(String name) {
        this.name = name;
    }


    public String getName() {
        return name;
    }


    public abstract Bundle toBundle();

}
