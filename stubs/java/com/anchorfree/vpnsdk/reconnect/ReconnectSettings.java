/* Stand-in for the VPN SDK's com.anchorfree.vpnsdk.reconnect.ReconnectSettings (not served by any registry):
 * how the VPN reconnects, written from the project's callers. */
package com.anchorfree.vpnsdk.reconnect;

public class ReconnectSettings {
    public final boolean enabled;

    public ReconnectSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
