/* Stand-in for the VPN SDK's com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsResponse (not served by
 * any registry): a credentials source's answer, written from the project's callers. */
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.os.Bundle;

public class CredentialsResponse {
    /** The VPN's extras. */
    public final Bundle m;
    /** The custom params reported with the connection. */
    public final Bundle n;
    /** The transport's config. */
    public final String j;

    public CredentialsResponse(Bundle vpnParams, Bundle customParams, String config) {
        this.m = vpnParams;
        this.n = customParams;
        this.j = config;
    }
}
