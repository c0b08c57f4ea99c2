package app.sdk;

import com.anchorfree.vpnsdk.network.probe.NetworkProbe;

/** Runs the HTTP probe and the network probe for the connection. */
public class ProbeRunner {
    public final HttpProbe httpProbe;
    public final NetworkProbe networkProbe;
    public final ProbeInfoProvider provider;

    public ProbeRunner(HttpProbe httpProbe, NetworkProbe networkProbe, ProbeInfoProvider provider) {
        this.httpProbe = httpProbe;
        this.networkProbe = networkProbe;
        this.provider = provider;
    }
}
