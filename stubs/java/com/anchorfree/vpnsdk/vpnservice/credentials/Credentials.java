/* Stand-in for the VPN SDK's com.anchorfree.vpnsdk.vpnservice.credentials.Credentials (not served by any
 * registry): what the VPN service starts a transport with, written from the project's callers. */
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.os.Bundle;

public class Credentials {
    /** The transport's config. */
    public final String k;
    /** The start's extras. */
    public final Bundle l;

    public Credentials(String config, Bundle extras) {
        this.k = config;
        this.l = extras;
    }
}
