package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.rules.TrafficRule;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_CricketExpert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import app.partner.config.ConfigManager;
import app.partner.servers.ConfigResponse;
import app.vpn.callbacks.ResultCallback;
import app.vpn.callbacks.VoidCallback;
import app.vpn.exceptions.VpnError;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class VpnChainTest {

    @Before
    public void setUp() {
        AppHost.start();
        // the user's consent to the VPN, as Android gives it after the consent dialog
        ShadowVpnService.setPrepareResult(null);
    }

    static Object await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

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

    @Test
    public void connects() throws Exception {
        SdkComponent sdk = DCS_CricketExpert.Companion.getSdk();
        AtomicReference<Object> login = new AtomicReference<>();
        sdk.getAuthApi().fetchServers(ConfigManager.getInstance(), into(login));
        assertTrue(String.valueOf(await(login)), login.get() instanceof ConfigResponse);
        AtomicReference<Object> loggedIn = new AtomicReference<>();
        sdk.getAuthApi().fetchLoggedIn(into(loggedIn));
        assertEquals(true, await(loggedIn));
        AtomicReference<Object> started = new AtomicReference<>();
        sdk.getService().start(new SessionConfig.Builder().withReason("m_ui").withTransport("hydra")
                .withTransportFallback(Arrays.asList("hydra", "openvpn_tcp"))
                .addRule(TrafficRule.Builder.bypass().fromDomains(Arrays.asList("*facebook.com"))).build(), new VoidCallback() {
            @Override
            public void complete() {
                started.set("complete");
            }

            @Override
            public void error(VpnError error) {
                started.set(error);
            }
        });
        assertEquals("complete", String.valueOf(await(started)));
    }
}
