/*
 * Checks when a connection report reaches the SDK's event bus. A session stopped straight after
 * starting produces no report, while one left connected produces a single report after a delay.
 * The SDK comes from the app component and is signed in by fetching servers. Start and stop then
 * go through its service, with callbacks written into atomic references and awaited by
 * VpnChainTest's helpers. Bus events that are Bundles are flattened to name, state and transport
 * for comparison.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.anchorfree.sdk.SessionConfig;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_CricketExpert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.partner.config.ConfigManager;
import host.AppHost;
import standin.VpnServer;

/** Connection reports on the bus, by ConnectionReportingConfig's delays. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionReportingTest {
    private final SdkComponent sdk = DCS_CricketExpert.Companion.getSdk();

    /**
     * Starts a hydra session with reason m_ui when start is true, otherwise stops it. It blocks
     * until the callback stores complete or the error, or returns null once await's polling limit
     * runs out.
     */
    private Object call(boolean start) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        if (start) {
            sdk.getService().start(new SessionConfig.Builder().withReason("m_ui").withTransport("hydra").build(),
                    VpnChainTest.done(result));
        } else {
            sdk.getService().stop("m_ui", VpnChainTest.done(result));
        }
        return VpnChainTest.await(result);
    }

    private static void idleFor(long millis) throws InterruptedException {
        // Drains the main looper every 20 ms until the given wall-clock time has passed, so
        // main-thread posts keep running while the SDK's timed work has real time to elapse.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aConnectionIsReportedAfterTheStartDelayUnlessItEndsWithinTheCancelThreshold() throws Exception {
        AppHost.start();
        VpnServer.reset();
        // A null prepare result means VpnService.prepare finds consent already given, so starting
        // needs no consent screen.
        ShadowVpnService.setPrepareResult(null);
        List<String> reports = new CopyOnWriteArrayList<>();
        // Only Bundle events count as reports; any other event type on the bus is ignored.
        UnifiedSdk.getInstance().eventBus.subscribe(event -> {
            if (event instanceof Bundle) {
                reports.add(((Bundle) event).getString("name") + " " + ((Bundle) event).getString("state")
                        + " " + ((Bundle) event).getString("transport"));
            }
        });
        AtomicReference<Object> login = new AtomicReference<>();
        sdk.getAuthApi().fetchServers(ConfigManager.getInstance(), VpnChainTest.into(login));
        VpnChainTest.await(login);

        // Stopping at once ends the connection within the cancel threshold, so after 2 seconds
        // nothing has been reported.
        assertEquals("complete", String.valueOf(call(true)));
        assertEquals("complete", String.valueOf(call(false)));
        idleFor(2000);
        assertEquals("[]", reports.toString());

        assertEquals("complete", String.valueOf(call(true)));
        idleFor(2000);
        // Left running, the second connection is reported once as connection_start with state
        // CONNECTED over hydra.
        assertEquals("[connection_start CONNECTED hydra]", reports.toString());
    }
}
