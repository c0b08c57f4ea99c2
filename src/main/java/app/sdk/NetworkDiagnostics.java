package app.sdk;

import android.os.Parcelable;

import com.anchorfree.sdk.StateSwitchEvent;

/** Ties the prober to the bus's events: probing starts with it, and starts over on a switch of the VPN's state. */
public class NetworkDiagnostics implements EventListener {
    public final NetworkProber prober;
    public final BroadcastBus bus;
    public final ProbeInfoProvider provider;
    public final ReportClient client;

    public NetworkDiagnostics(NetworkProber prober, BroadcastBus bus, ProbeInfoProvider provider, ReportClient client) {
        this.prober = prober;
        this.bus = bus;
        this.provider = provider;
        this.client = client;
        // Construction subscribes and starts probing, so no separate start call is needed.
        bus.subscribe(this);
        prober.start();
    }

    @Override
    public void onEvent(Parcelable event) {
        if (event instanceof StateSwitchEvent) {
            // start cancels the running schedule, so each switch restarts the initial delay; other
            // events are ignored.
            prober.start();
        }
    }
}
