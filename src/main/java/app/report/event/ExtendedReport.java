/*
 * Client snapshot extended with a report payload and the current placement's extras from Debugger;
 * the parent constructor gathers device and session data first.
 */
package app.report.event;

import android.content.Context;

import ads.core.Debugger;
import app.report.device.ClientSnapshot;

import java.util.Map;

/**
 * Server agent report
 */
public class ExtendedReport extends ClientSnapshot {
    public ReportPayload payload;
    public Map<String, Object> extras;

    public ExtendedReport(Context context, ReportPayload payload) {
        super(context);
        this.payload = payload;
        extras = Debugger.getInstance().getCurrentPlacement().getExtras();
    }
}
