/* Stand-in for the VPN SDK's com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy (not served by any
 * registry): which apps go through the VPN, written from the project's callers. */
package com.anchorfree.vpnsdk.vpnservice.credentials;

public class AppPolicy {
    /** Every app goes through the VPN. */
    public static AppPolicy forAll() {
        return new AppPolicy();
    }
}
