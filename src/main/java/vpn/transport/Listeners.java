/*
 * Static helpers that take a transport listener together with either a byte-count pair or a
 * parcelable message.
 */
package vpn.transport;

import android.os.Parcelable;

public final class Listeners {

    public static void dispatchBytes(
        final TransportListener listener,
        final long ins, final long outs) {
    }

    public static void dispatchMessage(
        final TransportListener listener,
        final Parcelable message) {
    }
}
