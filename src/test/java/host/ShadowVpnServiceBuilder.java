package host;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * The host's VPN interface: Android gives an established VPN service a descriptor of its tunnel interface;
 * here one end of a pipe (Robolectric has no system VPN manager to give one).
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        // Index 0 of createPipe is the read end. The service gets a working descriptor without any
        // real tunnel.
        return ParcelFileDescriptor.createPipe()[0];
    }
}
