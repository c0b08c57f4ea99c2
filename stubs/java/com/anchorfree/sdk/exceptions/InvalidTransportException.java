/* Stand-in for the VPN SDK's com.anchorfree.sdk.exceptions.InvalidTransportException (not served by any
 * registry): the error for a transport the SDK does not know, written from the project's callers. */
package com.anchorfree.sdk.exceptions;

import app.vpn.exceptions.VpnError;

public class InvalidTransportException extends VpnError {
    public InvalidTransportException() {
        super("Invalid transport");
    }
}
