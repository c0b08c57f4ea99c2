package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cricteam.cricscore.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.AppHost;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private String base;
    private Activity activity;
    private SharedPreferences prefs;
    private int closed;
    private final AdManager.AdCloseCallback callback = () -> closed++;

    @Before
    public void setUp() {
        // The returned base URL is kept, since several settings and links include the server's
        // address.
        base = AppHost.start();
        AdManager.instance = null;
        AdManager.prefs = null;
        AdManager.shownAdCount = 0;
        AdManager.adShowStatus = 1;
        // The request and sequence counters go back to -1 and the show status to 1 for every test.
        AdManager.bannerRequestCount = AdManager.nativeRequestCount = AdManager.interstitialRequestCount = -1;
        AdManager.interstitialSequenceCount = AdManager.bannerSequenceCount = -1;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs up to 1500 rounds of idling the main looper and sleeping 10 ms, about 15 s of real
     * time; unlike idleFor, idle only runs tasks already due, so this suits waiting on network
     * threads rather than timers.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Fetches the settings from the stand-in server, as the splash does, until the callback ran. */
    private void fetch() throws InterruptedException {
        AdManager.getInstance().fetchSettings(activity, callback);
        await(() -> closed == 1);
        // closed is zeroed after the wait so tests count only the calls that follow.
        closed = 0;
    }

    /** Keeps the server's settings, with one value changed, as the response cached by an earlier run. */
    private void cached(String from, String to) {
        String response = StandInServer.data("ads/com.cricteam.cricscore.live.json");
        // The text to replace must be in the data file, so a change to that file fails here
        // instead of caching an unchanged response.
        assertTrue(response.contains(from));
        prefs.edit().putString("response", response.replace(from, to)).commit();
        AdManager.prefs = null;
    }

    /** fetchSettings while the settings request fails (its connections go to a closed port). */
    private void fetchFailing() throws IOException, InterruptedException {
        // Port 0 lets the system pick a free port, and the socket is closed at once, so
        // connections to that port are refused; the old value is restored in finally even if the
        // wait fails.
        String port = System.getProperty("standin.port");
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("standin.port", String.valueOf(socket.getLocalPort()));
        }
        try {
            AdManager.getInstance().fetchSettings(activity, callback);
            // The wait ends when the caller has been released or when a dialog has taken over the
            // start instead.
            await(() -> closed > 0 || !dialogText().isEmpty());
        } finally {
            System.setProperty("standin.port", port);
        }
    }

    private String banner(String admobId, String fbId) {
        FrameLayout container = new FrameLayout(activity);
        AdManager.getInstance().showBanner(activity, container, admobId, fbId);
        idle();
        return texts(container);
    }

    /**
     * Joins the text of each TextView in depth-first order, each followed by "|"; a container
     * holding one banner label gives "AdMob banner|", and one with no text gives "".
     */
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
        // An empty string stands for no dialog, including a dialog that has been dismissed.
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void fetchSettingsAppliesTheServerSettingsAndCallsBack() throws InterruptedException {
        fetch();
        assertEquals("first", AdManager.extra3);
        assertEquals(base, AdManager.extra1);
        assertEquals("off", AdManager.hkAdsBanner2Id);
        // Both values depend on the server's address, so they are compared with the base URL
        // instead of a fixed string.
        assertEquals(base + "images/", AdManager.appNextBanner2Id);
        assertEquals(3, AdManager.hkAdsBannerIds.length);
        assertEquals("admob-interstitial-1", AdManager.admobInterstitial1Id);
        assertEquals(3, AdManager.mainClickCount);
        // The fetched interstitial order is also written to preferences, which later tests
        // overwrite to force a platform.
        assertEquals("Admob,Facebookaudiencenetwork,Tapdaq,HKAds", activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getString("app_adPlatformSequenceInterstitial", ""));
    }

    @Test
    public void settingsOfAnEarlierRunApplyWhenTheRequestFails() throws Exception {
        // The earlier run's response differs only in extra3, so "second" proves the cached
        // settings were applied after the request failed, and the caller was still released once.
        cached("\"first\"", "\"second\"");
        fetchFailing();
        assertEquals(1, closed);
        assertEquals("second", AdManager.extra3);
    }

    @Test
    public void interstitialThroughEachPlatformAfterTheCountdownCallsBackOnce() throws InterruptedException {
        fetch();
        AdManager ads = AdManager.getInstance();
        ads.preloadInterstitials(activity, AdManager.admobInterstitial1Id, AdManager.fbInterstitial1Id);
        idle();
        // ad_fullScreen "alternate": each network shows its interstitial, then its other full-screen kind
        String[][] shows = {{"Admob", "AdMob interstitial"}, {"Admob", "AdMob rewarded interstitial"},
                {"Facebookaudiencenetwork", "Facebook Audience Network interstitial"},
                {"Facebookaudiencenetwork", "Facebook Audience Network native ad"},
                {"Tapdaq", "Tapdaq interstitial"}, {"Tapdaq", "Tapdaq native ad"}, {"HKAds", "Cricket Quiz"}};
        for (String[] show : shows) {
            ads.showInterstitialFor(activity, callback, 0, show[0]);
            // Only the kinds whose name ends in "interstitial" show the "Ad loading" countdown
            // first; the other kinds show no such dialog.
            assertEquals(show[1], show[1].endsWith("interstitial"), dialogText().contains("Ad loading"));
            // 2100 ms of looper time carries past the countdown so the ad itself is showing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            assertTrue(show[1], dialogText().contains(show[1]));
            if (show[1].endsWith("interstitial")) {
                // the placeholder's name reads light on its black screen
                TextView label = (TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
                assertTrue(show[1], Color.luminance(label.getCurrentTextColor()) > 0.5f);
            }
            // The caller is released only when the ad is dismissed, and then exactly once per
            // show.
            assertEquals(0, closed);
            ShadowDialog.getLatestDialog().dismiss();
            idle();
            assertEquals(show[1], 1, closed);
            closed = 0;
        }
    }

    @Test
    public void twoInterstitialsAskedForInARowFromANewScreenEndBothCountdownsAndShowThere() throws InterruptedException {
        fetch();
        AdManager ads = AdManager.getInstance();
        ads.preloadInterstitials(activity, AdManager.admobInterstitial1Id, AdManager.fbInterstitial1Id);
        idle();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // Both calls come from a newly built activity before any countdown ends; the first
        // countdown must be closed, and the ad shown is the next in the alternate sequence, drawn
        // on the new activity.
        ads.showInterstitialFor(next, callback, 0, "Admob");
        Dialog firstCountdown = ShadowDialog.getLatestDialog();
        ads.showInterstitialFor(next, callback, 0, "Admob");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(firstCountdown.isShowing());
        assertTrue(dialogText().contains("AdMob rewarded interstitial"));
        assertSame(next, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void interstitialShowsOnEveryNthCallOnly() throws InterruptedException {
        fetch();
        // With HKAds as the only platform, a shown interstitial is the cross-promotion dialog.
        prefs.edit().putString("app_adPlatformSequenceInterstitial", "HKAds").commit();
        for (int call = 0; call < 4; call++) {
            // With 3, calls 0 and 3 show an ad, so call % 3 == 0 predicts a dialog; the callback
            // runs on every call, at once when nothing shows and after dismissal otherwise, so
            // closed reaches call + 1.
            AdManager.getInstance().showInterstitialEvery(activity, callback, 3);
            assertEquals(call % 3 == 0, !dialogText().isEmpty());
            if (call % 3 == 0) {
                ShadowDialog.getLatestDialog().dismiss();
                idle();
            }
            assertEquals(call + 1, closed);
        }
    }

    @Test
    public void fixedOrderKeepsTheFirstPlatformAndRotatingOrderTakesTurns() throws InterruptedException {
        fetch();
        // With mode 1 the banner platforms take turns from the alternate list, Facebook first and
        // then AdMob; with mode 0, as below, AdMob is shown every time.
        prefs.edit().putInt("app_howShowAdBanner", 1).putString("app_alernateAdShowBanner", "Facebookaudiencenetwork,Admob").commit();
        assertEquals("Facebook Audience Network banner|", banner(AdManager.admobBanner1Id, AdManager.fbBanner1Id));
        assertEquals("AdMob banner|", banner(AdManager.admobBanner1Id, AdManager.fbBanner1Id));
        prefs.edit().putInt("app_howShowAdBanner", 0).commit();
        assertEquals("AdMob banner|", banner(AdManager.admobBanner1Id, AdManager.fbBanner1Id));
        assertEquals("AdMob banner|", banner(AdManager.admobBanner1Id, AdManager.fbBanner1Id));
    }

    @Test
    public void aPlatformThatCannotShowFallsThroughToTheNext() throws InterruptedException {
        fetch();
        // An empty AdMob id makes the banner fall through to Facebook, and a native call with both
        // ids empty ends at Tapdaq, which arrives asynchronously, hence the wait.
        assertEquals("Facebook Audience Network banner|", banner("", AdManager.fbBanner1Id));
        FrameLayout container = new FrameLayout(activity);
        AdManager.getInstance().showNative(activity, container, "", "");
        await(() -> texts(container).contains("Tapdaq native ad"));
    }

    @Test
    public void bannerAlternateBannerAndNativeFillTheScreensContainers() throws InterruptedException {
        fetch();
        assertEquals("AdMob banner|", banner(AdManager.admobBanner1Id, AdManager.fbBanner1Id));
        FrameLayout alternate = new FrameLayout(activity);
        AdManager.getInstance().showBannerAlt(activity, alternate, AdManager.admobBanner1Id, AdManager.fbNativeBannerId);
        FrameLayout nativeAd = new FrameLayout(activity);
        AdManager.getInstance().showNative(activity, nativeAd, AdManager.admobNative1Id, AdManager.fbNative1Id);
        idle();
        assertEquals("AdMob banner|", texts(alternate));
        // the placeholder banner reads on any screen: it has a light background of its own
        assertEquals(Color.WHITE, ((ColorDrawable) alternate.getChildAt(0).getBackground()).getColor());
        assertTrue(texts(nativeAd).contains("AdMob native ad"));
    }

    @Test
    public void appOpenAdShowsAtStartWhenTheSettingsTurnItOn() throws InterruptedException {
        prefs.edit().putBoolean("app_AppOpenAdStatus", true).putString("AppOpenID", "admob-app-open").commit();
        AdManager.getInstance().fetchSettings(activity, callback);
        await(() -> dialogText().contains("AdMob app open ad"));
        assertEquals(0, closed);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(1, closed);
    }

    @Test
    public void crossPromotionCardsRotateAndOpenTheStoreOrTheLink() {
        // Without a fetch, the native sequence comes from the cached response, set here to HKAds
        // only, so native slots show cross-promotion cards.
        cached("\"app_adPlatformSequenceNative\": \"Admob,Facebookaudiencenetwork,Tapdaq,HKAds\"", "\"app_adPlatformSequenceNative\": \"HKAds\"");
        FrameLayout container = new FrameLayout(activity);
        String[][] cards = {{"Cricket Quiz", "market://details?id=com.example.cricketquiz"},
                {"Fantasy Team Maker", "https://play.google.com/store/apps/details?id=com.example.fantasyteam"},
                {"Cricket Quiz", "market://details?id=com.example.cricketquiz"}};
        // The cards alternate between the two apps, and each card's call-to-action opens its own
        // link, a market URI or a web link.
        for (String[] card : cards) {
            AdManager.getInstance().showNative(activity, container, "", "");
            assertTrue(texts(container).contains(card[0]));
            container.findViewById(R.id.cta).performClick();
            assertEquals(card[1], shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void adsOffShowsNothingAndReleasesTheCaller() {
        // With the show status 0, the banner container stays empty and an interstitial request
        // releases the caller at once without a dialog.
        cached("\"app_adShowStatus\": 1", "\"app_adShowStatus\": 0");
        assertEquals("", banner(AdManager.admobBanner1Id, AdManager.fbBanner1Id));
        AdManager.getInstance().showInterstitial(activity, callback);
        assertEquals(1, closed);
        assertEquals("", dialogText());
    }

    @Test
    public void updateAndRedirectDialogsReplaceTheStartAndOpenTheirLinks() throws Exception {
        String[][] cases = {
                {"\"app_redirectOtherAppStatus\": 0", "\"app_redirectOtherAppStatus\": 1", "Install Now",
                        "https://play.google.com/store/apps/details?id=com.example.cricketscores"},
                {"\"app_updateAppDialogStatus\": 0, \"app_versionCode\": \"1,2\"", "\"app_updateAppDialogStatus\": 1, \"app_versionCode\": \"3,4\"",
                        "Update Now", "https://play.google.com/store/apps/details?id=com.cricteam.cricscore.live"},
                {"\"app_updateAppDialogStatus\": 0", "\"app_updateAppDialogStatus\": 1", null, null}};
        for (String[] c : cases) {
            // setUp is run again for each case because the statics and preferences changed in the
            // case before.
            setUp();
            // The data file writes these keys on separate indented lines, so ", " becomes a line
            // break plus four spaces; "1,2" has no space and is left as it is.
            cached(c[0].replace(", ", ",\n    "), c[1]);
            fetchFailing();
            if (c[2] == null) {
                // the installed version (4) is not listed: no dialog, the start goes on
                assertEquals(1, closed);
                continue;
            }
            assertTrue(dialogText().contains(c[2]));
            // While an update or redirect dialog stands, the start is held and the caller is not
            // released.
            assertEquals(0, closed);
            // The dialog's update button opens the case's store link.
            ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
            assertEquals(c[3], shadowOf(activity).getNextStartedActivity().getDataString());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void needInternetAlertStopsTheStartWithoutANetwork() {
        prefs.edit().putInt("app_needInternet", 1).commit();
        // With internet required and no active network, the fetch stops at an alert instead of
        // requesting settings.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AdManager.getInstance().fetchSettings(activity, callback);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Alert", shadowOf(alert).getTitle().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button finishes the activity, and the caller is never released.
        assertTrue(activity.isFinishing());
        assertEquals(0, closed);
    }

    @Test
    public void openPlayStoreAndOpenChromeTabStartTheirIntents() {
        AdManager.getInstance().openPlayStore(activity, "com.example.cricketquiz");
        // The Play Store is opened through a market URI built from the package name.
        assertEquals("market://details?id=com.example.cricketquiz", shadowOf(activity).getNextStartedActivity().getDataString());
        AdManager.getInstance().openChromeTab(activity, base + "ads/privacy.html");
        Intent tab = shadowOf(activity).getNextStartedActivity();
        // The tab is opened as a plain ACTION_VIEW intent aimed at the Chrome package, with the
        // page URL as its data.
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(base + "ads/privacy.html", tab.getDataString());
    }
}
