/*
 * Fluent wrapper over VpnService.Builder: each setter forwards to the wrapped builder and returns
 * this wrapper for chaining, and getBuilder exposes the wrapped builder itself.
 */
package vpn.transport;

import android.app.PendingIntent;
import android.net.Network;
import android.net.VpnService;
import android.os.Build;

public class TunnelBuilder {

    public final VpnService.Builder builder;

    public TunnelBuilder(VpnService.Builder builder) {
        this.builder = builder;
    }

    public TunnelBuilder setMtu(int mtu) {
        builder.setMtu(mtu);
        return this;
    }

    public TunnelBuilder addDnsServer(String address) {
        builder.addDnsServer(address);
        return this;
    }

    /**
     * Arguments go straight to VpnService.Builder, which rejects an invalid address or prefix
     * length with IllegalArgumentException.
     */
    public TunnelBuilder addAddress(String address, int prefixLength) {
        builder.addAddress(address, prefixLength);
        return this;
    }

    public TunnelBuilder addSearchDomain(String domain) {
        builder.addSearchDomain(domain);
        return this;
    }

    public TunnelBuilder addRoute(String dest, int prefixLength) {
        builder.addRoute(dest, prefixLength);
        return this;
    }

    public TunnelBuilder setUnderlyingNetworks(Network[] networks) {
        // VpnService.Builder.setUnderlyingNetworks exists only from API 22 (LOLLIPOP_MR1); on
        // older devices the call is skipped silently and the wrapper is still returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            builder.setUnderlyingNetworks(networks);
        }
        return this;
    }

    public TunnelBuilder setConfigureIntent(PendingIntent intent) {
        builder.setConfigureIntent(intent);
        return this;
    }

    public VpnService.Builder getBuilder() {
        return this.builder;
    }

}
