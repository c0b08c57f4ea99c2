package app.vpn.reporting;

import android.os.Bundle;

import app.sdk.EventRecord;

/** A report of the VPN's connection: its name and the status record it was made with. */
public class ConnectionEvent extends ReportingEvent {
    public final EventRecord record;

    public ConnectionEvent(String name, EventRecord record) {
        super(name);
        this.record = record;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        // The record, its vpnState and its connectionStatus must be non-null, or building the
        // bundle throws NullPointerException.
        bundle.putString("state", record.vpnState.name());
        bundle.putString("transport", record.transport);
        bundle.putString("carrier", record.carrierId);
        bundle.putString("server", record.connectionStatus.getServer());
        return bundle;
    }
}
