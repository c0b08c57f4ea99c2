package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import host.AppHost;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private String base;
    private Activity activity;
    private int closed;
    private final AdManager.AdCloseCallback callback = () -> closed++;

    @Before
    public void setUp() {
        base = AppHost.start();
        AdManager.instance = null;
        AdManager.prefs = null;
        AdManager.shownAdCount = 0;
        AdManager.bannerRequestCount = AdManager.nativeRequestCount = AdManager.interstitialRequestCount = -1;
        AdManager.interstitialSequenceCount = AdManager.bannerSequenceCount = -1;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Fetches the settings from the stand-in server, as the splash does, until the callback ran. */
    private void fetch() throws InterruptedException {
        AdManager.getInstance().fetchSettings(activity, callback);
        await(() -> closed == 1);
        closed = 0;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void fetchSettingsAppliesTheServerSettingsAndCallsBack() throws InterruptedException {
        fetch();
        assertEquals("first", AdManager.extra3);
        assertEquals(base, AdManager.extra1);
        assertEquals("off", AdManager.hkAdsBanner2Id);
        assertEquals(base + "images/", AdManager.appNextBanner2Id);
        assertEquals(3, AdManager.hkAdsBannerIds.length);
        assertEquals("admob-interstitial-1", AdManager.admobInterstitial1Id);
        assertEquals(3, AdManager.mainClickCount);
        assertEquals("Admob,Facebookaudiencenetwork,Tapdaq,HKAds", activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getString("app_adPlatformSequenceInterstitial", ""));
    }
}
