/* Stand-in for the VPN SDK's com.anchorfree.vpnsdk.vpnservice.VPNState (not served by any registry): the VPN's
 * states, written from the project's callers. */
package com.anchorfree.vpnsdk.vpnservice;

public enum VPNState {
    IDLE, CONNECTING_CREDENTIALS, CONNECTING_VPN, CONNECTED, DISCONNECTING, ERROR
}
