/*
 * Runs AdLoader's waterfall for a placement and an ad type over the default manager's adapters,
 * after the same fresh start and wait for SDK success that the debugger tests use. Each load
 * records the first callback result, either a LoadedAd or a MediationAdError. The tests then check
 * which LoadedAd subclass, name and report data each ad type gets, and the error for a placement
 * with an empty waterfall.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tapdaq.sdk.TMTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.core.Debugger;
import ads.core.SdkStatusFormatter;
import ads.sdk.core.model.MediationAdError;
import app.ad.BannerAd;
import app.ad.DataAd;
import app.ad.LoadedAd;
import app.ad.PlacementAd;
import app.report.event.EventData;
import host.AppHost;

import static ads.debug.ui.DebuggerTest.idleUntil;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private TMTestActivity activity;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void launch() {
        AppHost.start();
        AdManagerProvider.instance = null;
        Debugger.instance = null;
        activity = Robolectric.buildActivity(TMTestActivity.class).setup().get();
        idleUntil(() -> Debugger.getInstance().getStatus() == SdkStatusFormatter.SUCCESS);
    }

    /**
     * The results are cleared first so each call returns its own outcome; the caller casts it,
     * since it is either a LoadedAd or a MediationAdError.
     */
    private Object load(String placement, int adType) {
        results.clear();
        new AdLoader().loadWaterfall(activity, placement, adType, AdManagerProvider.getDefaultInstance().adapters, new AdLoader.AdLoadCallback() {
            @Override
            public void onSuccess(LoadedAd loaded) {
                results.add(loaded);
            }

            @Override
            public void onError(MediationAdError error) {
                results.add(error);
            }
        });
        idleUntil(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void waterfallOfAPlacementBuildsTheLoadedAdOfItsKindFromTheReport() {
        // Indexed by ad type: 0 banner gives BannerAd, 1 and 2 plain LoadedAd, 3 rewarded
        // PlacementAd and 4 native DataAd, each named after its placement and kind, such as
        // "default video".
        Class<?>[] kinds = {BannerAd.class, LoadedAd.class, LoadedAd.class, PlacementAd.class, DataAd.class};
        String[] names = {"banner", "interstitial", "video", "rewarded_video", "native"};
        for (int adType = 0; adType < kinds.length; adType++) {
            LoadedAd ad = (LoadedAd) load("default", adType);
            assertEquals(kinds[adType], ad.getClass());
            assertEquals(adType, ad.getType());
            assertEquals("default " + names[adType], ad.getAdName());
            assertEquals("default", ad.getPlacement());
        }
        LoadedAd rewarded = (LoadedAd) load("default", 3);
        List<String> networks = new ArrayList<>();
        for (EventData item : rewarded.getEvents()) {
            networks.add(item.getKey());
        }
        // The rewarded report lists its events in waterfall order, facebook before admob, and its
        // first item's title is "ad_unit_cap"; a banner load carries no items at all.
        assertEquals(List.of("facebook", "admob"), networks);
        assertEquals("ad_unit_cap", rewarded.getItems().get(0).getTitle());
        assertNull(((LoadedAd) load("default", 0)).getItems());
    }

    @Test
    public void anEmptyWaterfallIsError140() {
        // "lobby" has no waterfall for type 1, which fails with code 140 while the SDK status
        // stays SUCCESS.
        MediationAdError error = (MediationAdError) load("lobby", 1);
        assertEquals(140, error.getErrorCode());
        assertTrue(Debugger.getInstance().getStatus() == SdkStatusFormatter.SUCCESS);
    }
}
