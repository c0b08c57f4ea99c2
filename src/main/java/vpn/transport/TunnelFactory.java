/*
 * Tunnel creation in two steps: createBuilder prepares a TunnelBuilder from credentials, then
 * establish yields the tunnel file descriptor or throws TunnelException.
 */
package vpn.transport;

import android.os.ParcelFileDescriptor;

import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import sdk.vpn.core.errors.TunnelException;

public interface TunnelFactory {

    TunnelBuilder createBuilder(final Credentials credentials);

    ParcelFileDescriptor establish(final TunnelBuilder builder) throws TunnelException;
}
