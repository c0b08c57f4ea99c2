package app.sdk;

/** Ties the prober to the bus's events. */
public class NetworkDiagnostics {
    public final NetworkProber prober;
    public final BroadcastBus bus;
    public final ProbeInfoProvider provider;
    public final ReportClient client;

    public NetworkDiagnostics(NetworkProber prober, BroadcastBus bus, ProbeInfoProvider provider, ReportClient client) {
        this.prober = prober;
        this.bus = bus;
        this.provider = provider;
        this.client = client;
    }
}
