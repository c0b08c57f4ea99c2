/*
 * Turns on network probing through the application's meta-data, then builds the SDK component so
 * that it subscribes a NetworkDiagnostics listener to the event bus. After signing in and
 * connecting over hydra, the test runs one probe by hand. The report lands in VpnServer.REPORTS,
 * where its name, transport, carrier id and HTTP code are checked.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_CricketExpert;
import com.cricteam.cricscore.live.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import java.util.concurrent.atomic.AtomicReference;

import app.partner.config.ConfigManager;
import host.AppHost;
import standin.VpnServer;

/** Network probes of a connected VPN, turned on by the manifest's meta-data "vpn.network.probe". */
@RunWith(RobolectricTestRunner.class)
public class NetworkProberTest {

    @Test
    public void probeOfTheConnectionReachesTheAnalyticsBackend() throws Exception {
        AppHost.start();
        VpnServer.reset();
        // REPORTS is static and may still hold reports from earlier tests, so it is emptied to let
        // the size check count only this probe.
        VpnServer.REPORTS.clear();
        ShadowVpnService.setPrepareResult(null);
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putBoolean("vpn.network.probe", true);
        // Sets the meta-data on the package info kept by Robolectric's package manager, so code
        // reading the application's meta-data sees vpn.network.probe set to true.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        // Built after the flag is set; the instance itself is dropped, and the test relies on the
        // NetworkDiagnostics listener it left on the bus.
        new SdkComponentImpl(new ClientInfo(app.getString(R.string.vpn_carrier_id), app.getString(R.string.vpn_backend_url)),
                new SdkConfigBuilder().build());
        // Takes the first NetworkDiagnostics among the bus listeners; get throws if none was
        // subscribed.
        NetworkDiagnostics diagnostics = (NetworkDiagnostics) UnifiedSdk.getInstance().eventBus.listeners.stream()
                .filter(listener -> listener instanceof NetworkDiagnostics).findFirst().get();

        SdkComponent sdk = DCS_CricketExpert.Companion.getSdk();
        AtomicReference<Object> result = new AtomicReference<>();
        sdk.getAuthApi().fetchServers(ConfigManager.getInstance(), VpnChainTest.into(result));
        VpnChainTest.await(result);
        // Clears the sign-in result, or await would return it at once instead of waiting for the
        // start callback.
        result.set(null);
        sdk.getService().start(new SessionConfig.Builder().withReason("m_ui").withTransport("hydra").build(),
                VpnChainTest.done(result));
        assertEquals("complete", String.valueOf(VpnChainTest.await(result)));

        // Probes directly instead of waiting on any schedule, so exactly one report is expected.
        diagnostics.prober.probe();
        assertEquals(1, VpnServer.REPORTS.size());
        JsonObject report = JsonParser.parseString(VpnServer.REPORTS.get(0)).getAsJsonObject();
        assertEquals("cricscore", report.get("name").getAsString());
        assertEquals("hydra", report.get("transport").getAsString());
        assertEquals("cricscore_live", report.get("carrierId").getAsString());
        // Any positive status code passes; the whole report text serves as the failure message.
        assertTrue(report.toString(), report.getAsJsonObject("http").get("code").getAsInt() > 0);
    }
}
