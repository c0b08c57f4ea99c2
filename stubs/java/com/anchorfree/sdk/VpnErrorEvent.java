/* Stand-in for the VPN SDK's com.anchorfree.sdk.VpnErrorEvent (not served by any registry): the bus event of
 * a VPN error, written from the project's callers. */
package com.anchorfree.sdk;

import app.vpn.exceptions.VpnError;

public class VpnErrorEvent {
    public final VpnError error;

    public VpnErrorEvent(VpnError error) {
        this.error = error;
    }
}
