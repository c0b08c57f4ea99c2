package vpn.transport;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import sdk.vpn.core.errors.TunnelException;

/**
 * The app's Android VPN service: builds the tunnel interface a transport asks for.
 */
public class TunnelService extends VpnService implements TunnelFactory {
    public static volatile TunnelService instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public TunnelBuilder createBuilder(Credentials credentials) {
        return new TunnelBuilder(new Builder());
    }

    @Override
    public ParcelFileDescriptor establish(TunnelBuilder builder) throws TunnelException {
        ParcelFileDescriptor descriptor = builder.getBuilder().establish();
        if (descriptor == null) {
            throw new TunnelException("VPN interface not established", null);
        }
        return descriptor;
    }
}
