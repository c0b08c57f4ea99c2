package ads.core.status;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ads.mediation.AdNetwork;
import ads.mediation.MediatedNativeAd;
import ads.mediation.Request;
import app.ad.LoadedAd;
import app.report.config.NetworkEntry;
import app.report.event.EventData;

/**
 * Base of the network adapters: the network it serves, its integration status and the entry the
 * launch configuration gave it. The network adapters override the ad calls.
 */
public class AdLoadChecker {
    public AdNetwork network;
    /**
     * Every adapter starts as integrated; only setStatus changes it.
     */
    public IntegrationStatus status = IntegrationStatus.INTEGRATED;
    public NetworkEntry networkEntry;

    public AdLoadChecker(AdNetwork network) {
        this.network = network;
    }

    public AdNetwork getNetwork() {
        return network;
    }

    public void setNetwork(AdNetwork network) {
        this.network = network;
    }

    /**
     * getId, getName and getValue all need a non-null network.
     */
    public int getId() {
        return network.getNetworkId();
    }

    public String getName() {
        return network.getName();
    }

    /**
     * The value reported for this network in the waterfall report.
     */
    public String getValue() {
        return network.getKey();
    }

    public NetworkEntry getNetworkEntry() {
        return networkEntry;
    }

    public void setNetworkEntry(NetworkEntry networkEntry) {
        this.networkEntry = networkEntry;
    }

    /**
     * The context is not used.
     */
    public void setStatus(Context context, IntegrationStatus status) {
        this.status = status;
    }

    public boolean isIntegrated(Context context) {
        return status == IntegrationStatus.INTEGRATED;
    }

    /**
     * Starts the adapter.
     */
    public void load() {
    }

    /**
     * The base supports no ad type, fills nothing and is never ready. The waterfall moves past an
     * adapter that does not override these, and show skips its ads.
     */
    public boolean isSupported(Activity activity, int adType) {
        return false;
    }

    /**
     * Loads the waterfall item for the request; true when the network filled it.
     */
    public boolean load(Activity activity, Request request, EventData item) {
        return false;
    }

    public boolean isReady(Activity activity, LoadedAd ad) {
        return false;
    }

    public void show(Activity activity, LoadedAd ad) {
    }

    public void registerView(View view, MediatedNativeAd ad) {
    }
}
