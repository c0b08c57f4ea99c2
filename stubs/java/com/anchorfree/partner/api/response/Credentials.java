/* Stand-in for the VPN SDK's com.anchorfree.partner.api.response.Credentials (not served by any registry): the
 * partner backend's credentials answer (the VPN servers), written from the project's callers. */
package com.anchorfree.partner.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Credentials {
    @SerializedName("servers")
    private List<CredentialsServer> servers = new ArrayList<>();

    /** The servers of the answer. */
    public List<CredentialsServer> getServers() {
        return servers;
    }
}
