/*
 * Plain value holder for the connection a probe describes. ProbeRunner serializes it with Gson's
 * default field naming, so renaming a field changes the report's JSON keys.
 */
package app.sdk;

import java.util.Map;

/** The connection a probe runs for. */
public class ProbeInfo {
    public final String country;
    public final String transport;
    public final String server;
    public final String carrierId;
    public final Map<String, String> params;

    public ProbeInfo(String country, String transport, String server, String carrierId, Map<String, String> params) {
        this.country = country;
        this.transport = transport;
        this.server = server;
        this.carrierId = carrierId;
        this.params = params;
    }
}
