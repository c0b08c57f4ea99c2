package app.vpn.socket;

import android.os.ParcelFileDescriptor;

/** Keeps sockets out of the tunnel. */
public interface SocketProtector {
    boolean protectDescriptor(ParcelFileDescriptor descriptor);

    /**
     * Two forms of the same request: a descriptor object, or a raw socket number.
     */
    boolean protectSocket(int socket);
}
