package app.sdk;

import com.anchorfree.vpnsdk.network.probe.NetworkProbe;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import bolts.Task;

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

    /** The provider's probe info with both probes' results; null when there is no connection to probe. */
    public JsonObject run() throws InterruptedException {
        Task<ProbeInfo> info = provider.fetchProbeInfo();
        // Blocks the calling thread until the provider finishes; an interrupt while waiting is
        // thrown as InterruptedException.
        info.waitForCompletion();
        // A faulted or cancelled task also has a null result, so it reads as no connection.
        if (info.getResult() == null) {
            return null;
        }
        // Gson writes ProbeInfo's fields as the report's top-level keys; the probe results go in
        // beside them.
        JsonObject report = new Gson().toJsonTree(info.getResult()).getAsJsonObject();
        report.add("http", httpProbe.probe(info.getResult().server));
        report.addProperty("network", networkProbe.probe());
        return report;
    }
}
