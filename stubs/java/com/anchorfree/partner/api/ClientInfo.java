/* Stand-in for the VPN SDK's com.anchorfree.partner.api.ClientInfo (not served by any registry): the app's
 * carrier on the partner backend, written from the project's callers. */
package com.anchorfree.partner.api;

public class ClientInfo {
    private final String carrierId;
    private final String baseUrl;

    public ClientInfo(String carrierId, String baseUrl) {
        this.carrierId = carrierId;
        this.baseUrl = baseUrl;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
