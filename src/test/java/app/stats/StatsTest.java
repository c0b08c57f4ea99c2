/*
 * Robolectric tests of the ad frequency cap and the stats upload. Impressions are recorded in an
 * ImpressionStore, and CapChecker reads them back to turn a reached hourly cap into an error.
 * EventSendTask either sends its events or leaves them in SharedStorage when the send fails. Both
 * cap tests use one helper that builds an interstitial carrying a single cap rule.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

import ads.sdk.core.model.MediationAdError;
import app.ad.LoadedAd;
import app.net.http.AppCredentials;
import app.report.event.ReportItem;
import com.ads.sdk.model.event.Event;
import com.ads.sdk.storage.SharedStorage;
import com.ads.sdk.util.Clock;
import host.AppHost;

import static ads.debug.ui.DebuggerTest.idleUntil;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an ad whose only cap rule is a ReportItem titled ad_unit_cap. Its priority holds the
     * limit and its timestamp holds the window of 3600000 ms, one hour.
     */
    private LoadedAd interstitialCappedAt(int limit) {
        ReportItem cap = new ReportItem();
        cap.title = "ad_unit_cap";
        cap.body = limit + " per hour";
        cap.priority = limit;
        cap.timestamp = 3600000L;
        return new LoadedAd("default interstitial", 0L, "mediation", 1, "default", Collections.emptyList(), List.of(cap));
    }

    @Test
    public void reachingACapGivesError230() {
        LoadedAd ad = interstitialCappedAt(2);
        ImpressionStore store = new ImpressionStore(context);
        store.record(ad);
        // With one impression against a limit of 2 the cap is not reached, so checkCaps returns
        // null.
        assertNull(new CapChecker().checkCaps(context, ad));
        store.record(ad);
        // The second impression reaches the limit of 2, so checkCaps returns error 230, whose
        // message names the rule.
        MediationAdError error = new CapChecker().checkCaps(context, ad);
        assertEquals(230, error.getErrorCode());
        assertTrue(error.getErrorMessage().contains("ad_unit_cap"));
    }

    @Test
    public void impressionsOutsideTheCapWindowAreNotCounted() {
        LoadedAd ad = interstitialCappedAt(2);
        ImpressionStore store = new ImpressionStore(context);
        // Both old impressions are two hours back, outside the one-hour window. Only the fresh one
        // counts, so the count is 1 and the limit of 2 is not reached.
        store.recordAt(ad, Clock.now() - 2 * 3600000L);
        store.recordAt(ad, Clock.now() - 2 * 3600000L);
        store.record(ad);
        assertEquals(1, store.countImpressions(1, null, 3600000L));
        assertNull(new CapChecker().checkCaps(context, ad));
    }

    @Test
    public void statsEventsAreSentOrKeptWhenSendingFails() {
        AppHost.start();
        List<Event> events = List.of(new Event("impression", "default", "AdMob", Clock.now()));
        new EventSendTask(context, new AppCredentials(), events).run();
        // Success is detected by the "Stats: sent" log line under tag AdsSdk. After it, nothing is
        // kept under the stats key.
        idleUntil(() -> ShadowLog.getLogsForTag("AdsSdk").stream().anyMatch(log -> log.msg.equals("Stats: sent")));
        assertFalse(new SharedStorage(context).contains("StatsEvents", "stats"));

        String server = AppCredentials.serverUrl;
        // The unreachable URL makes the send fail. The finally block restores the static URL so
        // later tests still reach the host.
        AppCredentials.serverUrl = "https://localhost/down/";
        try {
            new EventSendTask(context, new AppCredentials(), events).run();
            idleUntil(() -> new SharedStorage(context).contains("StatsEvents", "stats"));
        } finally {
            AppCredentials.serverUrl = server;
        }
        // The kept JSON still carries the event's network value, AdMob.
        assertTrue(new SharedStorage(context).get("StatsEvents", "stats").contains("\"value\":\"AdMob\""));
    }
}
