/*
 * Callbacks a transport sends to its listeners: errors, traffic byte counts, messages and
 * disconnection.
 */
package vpn.transport;

import android.os.Parcelable;

import sdk.vpn.core.errors.TransportError;

public interface TransportListener {

    void onError(TransportError error);

    void onBytes(long ins, long outs);

    void onMessage(Parcelable data);

    void onDisconnected();
}
