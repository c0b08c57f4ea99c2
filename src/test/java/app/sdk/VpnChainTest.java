/*
 * Drives the SDK's full connect and stop flow under Robolectric against VpnServer. Each test signs
 * in by fetching servers, then starts a session with transport fallbacks, a virtual location and a
 * bypass rule. It inspects the controller, the active transport, stored credentials, prefs and
 * status, and stops. Callback results come back through AtomicReferences that the static await
 * helpers poll on the main looper; other test classes in this package call these helpers too.
 * VpnServer.serveTransports narrows the transports the server accepts for the fallback and failure
 * cases.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.rules.TrafficRule;
import com.anchorfree.vpnsdk.transporthydra.HydraTransport;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_CricketExpert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.core.vpn.listeners.StateListener;
import app.partner.config.ConfigManager;
import app.sdk.deps.DepsLocator;
import app.vpn.callbacks.ResultCallback;
import app.vpn.callbacks.VoidCallback;
import app.vpn.exceptions.VpnError;
import bolts.Task;
import host.AppHost;
import standin.VpnServer;
import vpn.transport.SwitchableTransport;

/** The SDK's connection chain: sign-in, credentials, transport, callbacks and stop. */
@RunWith(RobolectricTestRunner.class)
public class VpnChainTest {
    /**
     * Taken from the app component again before each test.
     */
    private SdkComponent sdk;

    @Before
    public void setUp() {
        AppHost.start();
        VpnServer.reset();
        // the user's consent to the VPN, as Android gives it after the consent dialog
        ShadowVpnService.setPrepareResult(null);
        sdk = DCS_CricketExpert.Companion.getSdk();
    }

    /**
     * Polls up to 500 rounds, draining the main looper and then sleeping 20 ms, so about 10
     * seconds at most. It returns whatever was stored, or null if no callback fired in time.
     */
    static Object await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    /**
     * Waits on the Task with no time limit and returns its result, which is null if the task
     * faulted or was cancelled.
     */
    static <T> T await(Task<T> task) throws InterruptedException {
        task.waitForCompletion();
        return task.getResult();
    }

    /**
     * Stores the success value, or the VpnError on failure, in the shared reference; a success
     * value of null leaves await polling until its limit.
     */
    static <T> ResultCallback<T> into(AtomicReference<Object> result) {
        return new ResultCallback<T>() {
            @Override
            public void success(T data) {
                result.set(data);
            }

            @Override
            public void failure(VpnError error) {
                result.set(error);
            }
        };
    }

    /**
     * For calls with no result: stores the string complete on success, or else the error.
     */
    static VoidCallback done(AtomicReference<Object> result) {
        return new VoidCallback() {
            @Override
            public void complete() {
                result.set("complete");
            }

            @Override
            public void error(VpnError error) {
                result.set(error);
            }
        };
    }

    private void login() throws InterruptedException {
        AtomicReference<Object> login = new AtomicReference<>();
        sdk.getAuthApi().fetchServers(ConfigManager.getInstance(), into(login));
        await(login);
    }

    /**
     * Starts with hydra as the main transport, the given fallback list, virtual location de and
     * one bypass rule. It returns complete or a VpnError, or null if await timed out.
     */
    private Object start(String... transports) throws InterruptedException {
        AtomicReference<Object> started = new AtomicReference<>();
        sdk.getService().start(new SessionConfig.Builder().withReason("m_ui").withTransport("hydra")
                .withTransportFallback(Arrays.asList(transports)).withVirtualLocation("de")
                .addRule(TrafficRule.Builder.bypass().fromDomains(Arrays.asList("*facebook.com"))).build(), done(started));
        return await(started);
    }

    @Test
    public void connectsAndStops() throws Exception {
        List<VPNState> states = new CopyOnWriteArrayList<>();
        UnifiedSdk.getInstance().stateListeners.add(new StateListener() {
            @Override
            public void vpnStateChanged(VPNState state) {
                states.add(state);
            }

            @Override
            public void vpnError(VpnError error) {
            }
        });
        List<Object> attempts = new CopyOnWriteArrayList<>();
        // Status objects and connection success flags go into one list; the asserts below expect
        // the ConnectionStatus first, then true.
        UnifiedSdk.getInstance().statusListeners.add(attempts::add);
        UnifiedSdk.getInstance().connectionListeners.add((extras, success) -> attempts.add(success));
        login();

        assertEquals("complete", String.valueOf(start("hydra", "openvpn_tcp", "openvpn_udp")));
        VpnController controller = DepsLocator.instance().provide(VpnController.class);
        // the tunnel interface is established through the VPN service, the transport's tunnel factory
        HydraTransport hydra = (HydraTransport) ((SwitchableTransport) controller.service.transport).activeTransport;
        assertNotNull(hydra.tunnel);
        // The credentials carry the remote config as a serializable in their bundle under
        // extra:remote:config.
        Credentials credentials = await(controller.getCredentials());
        RemoteConfig remote = (RemoteConfig) credentials.l.getSerializable("extra:remote:config");
        assertEquals("cricscore", remote.getApplication().getAnalytics().getReportName());
        // The start reason m_ui is what the credentials source stored as start params.
        assertEquals("m_ui", UnifiedSdk.getInstance().credentialsSource.loadStartParams().getReason());
        PrefsStore prefs = new PrefsStore(UnifiedSdk.getAppContext());
        // The last transport used is kept in prefs under hydrasdk:creds:transport:last.
        assertEquals("hydra", prefs.getString("hydrasdk:creds:transport:last", ""));
        // Connect-on-network configs are stored in prefs per carrier; the first one lists the Home
        // SSID.
        CnlConfig cnl = new CnlConfigLocalSource(new com.google.gson.Gson(), prefs).getConfigs("cricscore_live").get(0);
        assertEquals(Arrays.asList("Home"), cnl.getSsids());
        EventRecord record = await(UnifiedSdk.getInstance().buildStatusFlow());
        assertEquals(VPNState.CONNECTED, record.vpnState);
        assertEquals("hydra", record.transport);
        assertEquals("cricscore_live", record.carrierId);

        AtomicReference<Object> stopped = new AtomicReference<>();
        sdk.getService().stop("m_ui", done(stopped));
        assertEquals("complete", String.valueOf(await(stopped)));
        // Stopping tears the tunnel down, so the hydra transport's tunnel is null again.
        assertNull(hydra.tunnel);
        // IDLE can arrive after the stop callback, so the main looper is drained for up to 50
        // rounds, about a second, until it shows up.
        for (int i = 0; i < 50 && !states.contains(VPNState.IDLE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Full state order for one connect and stop: fetching credentials, starting the VPN,
        // connected, disconnecting, idle.
        assertEquals(Arrays.asList(VPNState.CONNECTING_CREDENTIALS, VPNState.CONNECTING_VPN, VPNState.CONNECTED,
                VPNState.DISCONNECTING, VPNState.IDLE), states);
        assertEquals("hydra", ((ConnectionStatus) attempts.get(0)).getTransport());
        assertEquals(true, attempts.get(1));
        assertEquals(VPNState.IDLE, await(controller.getVpnState()));
    }

    @Test
    public void bypassRulesReachTheTransportConfig() throws Exception {
        login();
        start("hydra");
        SwitchableTransport switchable = (SwitchableTransport) DepsLocator.instance().provide(VpnController.class).service.transport;
        HydraTransport transport = (HydraTransport) switchable.activeTransport;
        // lastConfig is the JSON the transport was last configured with; the bypass rule appears
        // in its rules with type bypass and the domain as FQDN.
        String rules = transport.lastConfig.getJSONArray("rules").toString();
        assertTrue(rules, rules.contains("\"type\":\"bypass\"") && rules.contains("\"FQDN\":\"*facebook.com\""));
    }

    @Test
    public void reconnectsWhenTheTransportLosesTheConnection() throws Exception {
        login();
        start("hydra");
        VpnController controller = DepsLocator.instance().provide(VpnController.class);
        ((SwitchableTransport) controller.service.transport).activeTransport.notifyDisconnected();
        assertEquals(VPNState.IDLE, await(controller.getVpnState()));
        // Waits up to 250 rounds, about 5 seconds, for the reconnect to reach CONNECTED.
        for (int i = 0; i < 250 && await(controller.getVpnState()) != VPNState.CONNECTED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(VPNState.CONNECTED, await(controller.getVpnState()));
        // The automatic reconnect stores a_network as its reason, replacing m_ui.
        assertEquals("a_network", UnifiedSdk.getInstance().credentialsSource.loadStartParams().getReason());
    }

    @Test
    public void fallsBackInTheSessionsOrder() throws Exception {
        // The server accepts only the two openvpn transports, so hydra fails and the fallbacks are
        // tried.
        VpnServer.serveTransports("openvpn_udp", "openvpn_tcp");
        login();
        assertEquals("complete", String.valueOf(start("hydra", "openvpn_tcp", "openvpn_udp")));
        ConnectionStatus status = await(DepsLocator.instance().provide(VpnController.class).getConnectionStatus());
        // openvpn_tcp wins because it comes before openvpn_udp in the session's fallback list,
        // though serveTransports named udp first.
        assertEquals("openvpn_tcp", status.getTransport());
    }

    @Test
    public void reportsTheErrorWhenNoServerAccepts() throws Exception {
        // With no transport served, every attempt fails; the error returns through the callback
        // and the controller ends IDLE.
        VpnServer.serveTransports();
        login();
        Object result = start("hydra");
        assertTrue(String.valueOf(result), result instanceof VpnError);
        assertEquals(VPNState.IDLE, await(DepsLocator.instance().provide(VpnController.class).getVpnState()));
    }

    @Test
    public void asksTheConsentWhenTheVpnIsNotAllowed() throws Exception {
        // A non-null prepare Intent means consent is missing, so start fails and the SDK opens its
        // consent activity.
        ShadowVpnService.setPrepareResult(new Intent("android.net.VpnService"));
        login();
        assertEquals("VPN permission not granted", ((VpnError) start("hydra")).getMessage());
        Intent consent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartVPNServiceShadowActivity.class.getName(), consent.getComponent().getClassName());
    }

    @Test
    public void refusesToStartWhenNotLoggedIn() throws Exception {
        // setUp does not sign in and login() is not called here, so start fails with Not logged
        // in.
        Object result = start("hydra");
        assertEquals("Not logged in", ((VpnError) result).getMessage());
    }
}
