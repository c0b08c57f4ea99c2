/*
 * Tests SDK pieces that work outside the connect flow, each on its own. They cover notification
 * settings and update events, bypass rules turned into JSON rule entries backed by domain files,
 * and JSON Patch operations applied to a transport config. They also cover switching the active
 * transport when a transport event names one.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.NotificationUpdateEvent;
import com.anchorfree.sdk.rules.TrafficRule;
import com.anchorfree.vpnsdk.transporthydra.HydraTransport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.vpn.logging.Logger;
import app.sdk.deps.DepsLocator;
import sdk.vpn.config.MessageConverter;
import sdk.vpn.core.transport.registry.TransportRegistry;
import sdk.vpn.core.errors.TransportError;
import vpn.transport.SwitchableTransport;
import vpn.transport.Transport;
import vpn.transport.TransportListener;

/** The SDK's parts beside the connection chain. */
@RunWith(RobolectricTestRunner.class)
public class SdkPartsTest {

    @Test
    public void notificationSettingsReachTheCore() {
        NotificationConfig config = new NotificationConfig("Protected", false);
        UnifiedSdk.updateNotification(config);
        // The exact config object, not an equal copy, must sit on the CoreService the dependency
        // locator provides.
        assertSame(config, DepsLocator.instance().provide(CoreService.class).notificationConfig);
    }

    @Test
    public void notificationUpdateReachesTheBus() {
        List<Parcelable> events = new CopyOnWriteArrayList<>();
        UnifiedSdk.getInstance().eventBus.subscribe(events::add);
        // The main looper is drained before counting because the event may only be delivered on
        // the main thread.
        UnifiedSdk.notifyUpdate(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof NotificationUpdateEvent);
    }

    @Test
    public void bypassRuleGivesOneEntryWithItsDomainsFileAndTheDefaultRoute() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TrafficRule rule = TrafficRule.Builder.bypass().fromDomains(Arrays.asList("*facebook.com", "*wtfismyip.com"));
        // One bypass rule for two domain patterns; the domains are written to a file under the
        // cache directory, and the entry points to it by path.
        JSONArray rules = TrafficRuleJsonBuilder.buildRulesWithFiles(context, context.getCacheDir(), "vpn", Arrays.asList(rule));
        // Two entries: the bypass rule first, then a vpn entry marked default 1 for the remaining
        // traffic.
        assertEquals(2, rules.length());
        assertEquals("bypass", rules.getJSONObject(0).getString("type"));
        // Reads the domains file back through the path in the entry's file field.
        String domains = new String(Files.readAllBytes(new File(rules.getJSONObject(0).getString("file")).toPath()));
        assertTrue(domains, domains.contains("*facebook.com") && domains.contains("*wtfismyip.com"));
        assertEquals("vpn", rules.getJSONObject(1).getString("type"));
        assertEquals(1, rules.getJSONObject(1).getInt("default"));
    }

    @Test
    public void patchesApplyToTheConfig() throws Exception {
        String config = "{\"server\":{\"port\":80,\"proto\":\"udp\"}}";
        // Replaces port 80 with 443 and then removes proto, leaving an object with only the port.
        String patched = new ConfigPatchCredentialsSource(Logger.create("test"),
                "[{\"op\":\"replace\",\"path\":\"/server/port\",\"value\":443},{\"op\":\"remove\",\"path\":\"/server/proto\"}]")
                .transform(null, config, null, null);
        assertEquals("{\"server\":{\"port\":443}}", patched);
        // This variant takes its patches from application.sd.patches in the connection config
        // instead of from a constructor argument; here they add a dns field.
        String sd = new SdPatchCredentialsSource(Logger.create("test")).transform(null, config,
                new ConnectionConfig("{\"application\":{\"sd\":{\"patches\":[{\"op\":\"add\",\"path\":\"/dns\",\"value\":\"1.1.1.1\"}]}}}"), null);
        assertEquals("1.1.1.1", new JSONObject(sd).getString("dns"));
        // A patch string that is not JSON leaves the config unchanged instead of throwing.
        assertEquals(config, new ConfigPatchCredentialsSource(Logger.create("test"), "not json").transform(null, config, null, null));
    }

    @Test
    public void transportEventSwitchesToItsTransportWithTheListeners() {
        // One registry naming hydra and openvpn_tcp fills two constructor parameters, and the
        // factory returns a new HydraTransport for any request.
        TransportRegistry registry = new TransportRegistry(Arrays.asList("hydra", "openvpn_tcp"));
        SwitchableTransport transport = new SwitchableTransport((params, status, error, r) -> new HydraTransport(),
                new MessageConverter(), registry, registry, null, null);
        List<Object> heard = new CopyOnWriteArrayList<>();
        // Records which transport is active each time a disconnect is relayed to the switchable
        // transport's listeners.
        transport.addListener(new TransportListener() {
            @Override
            public void onError(TransportError error) {
            }

            @Override
            public void onBytes(long ins, long outs) {
            }

            @Override
            public void onMessage(Parcelable data) {
            }

            @Override
            public void onDisconnected() {
                heard.add(transport.activeTransport);
            }
        });
        Bundle event = new Bundle();
        event.putString("transport", "openvpn_tcp");
        // An event naming a transport makes it active, and afterwards it can be looked up in
        // transportsByName.
        transport.onTransportEvent(event);
        Transport tcp = transport.transportsByName.get("openvpn_tcp");
        assertSame(tcp, transport.activeTransport);
        // A disconnect from the active tcp transport is relayed, so tcp is recorded.
        tcp.notifyDisconnected();
        event.putString("transport", "hydra");
        transport.onTransportEvent(event);
        // Once hydra is active, the old tcp transport's disconnect is no longer relayed, so the
        // list ends as exactly tcp then hydra.
        tcp.notifyDisconnected();
        transport.activeTransport.notifyDisconnected();
        assertEquals(Arrays.asList(tcp, transport.transportsByName.get("hydra")), heard);
    }
}
