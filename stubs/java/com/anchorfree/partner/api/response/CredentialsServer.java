/* Stand-in for the VPN SDK's com.anchorfree.partner.api.response.CredentialsServer (not served by any
 * registry): one VPN server of a credentials answer, written from the project's callers. */
package com.anchorfree.partner.api.response;

import com.google.gson.annotations.SerializedName;

public class CredentialsServer {
    @SerializedName("address")
    private String address;

    /** The server's address (host:port). */
    public String getAddress() {
        return address;
    }
}
