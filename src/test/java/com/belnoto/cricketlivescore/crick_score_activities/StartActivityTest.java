/*
 * Tests the start screen's button, which takes two taps: the first signs in and stores a first-run
 * flag in shared preferences, and the second connects the VPN and opens the start menu three
 * seconds later. Each test drives the flow by clicking views and polls until background answers
 * reach the main looper. The tests also cover refused sign-ins, the rate/share/privacy icons, the
 * back key and the native ad's layout.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.rules.TrafficRule;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.belnoto.cricketlivescore.Prediction.RateActivity;
import com.cricteam.cricscore.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.sdk.UnifiedSdk;
import host.AppHost;
import standin.VpnServer;

/** The start button's safe connection and the sign-in behind it. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private StartActivity activity;

    /**
     * AppHost.start comes first because it starts the local servers and the VPN service that the
     * activity built at the end relies on.
     */
    @Before
    public void setUp() {
        AppHost.start();
        VpnServer.reset();
        // the user's consent to the VPN, as Android gives it after the consent dialog
        ShadowVpnService.setPrepareResult(null);
        // the country list the splash's settings step gives
        AdManager.hkAdsBannerIds = new String[]{"fr"};
        // This field is static, so it keeps its value from earlier tests unless it is reset before
        // each activity is built.
        StartActivity.clickCount = 0;
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Polls up to 500 times, each round running pending main-looper work and then sleeping 20 ms,
     * so a condition gets about 10 s of real time; the final assert fails the test if it is still
     * false.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private boolean signedIn() {
        // Mode 0 is MODE_PRIVATE; a missing key reads as false, so a fresh install counts as not
        // signed in.
        return activity.getSharedPreferences("whatsapp_pref", 0).getBoolean("isfirsttime", false);
    }

    @Test
    public void startConnectsWithTheSessionAndOpensTheMenuAfterThreeSeconds() throws Exception {
        activity.findViewById(R.id.btnStart).performClick();
        // The first click only signs in; the test waits for the stored flag before the second
        // click connects.
        until(this::signedIn);
        activity.findViewById(R.id.btnStart).performClick();
        until(() -> UnifiedSdk.getInstance().controller.getVpnState().getResult() == VPNState.CONNECTED);

        SessionConfig config = UnifiedSdk.getInstance().sessionService.getCurrentConfig().getResult();
        assertEquals("hydra", config.getTransport());
        assertEquals(Arrays.asList("hydra", "openvpn_tcp", "openvpn_udp"), config.getTransportFallback());
        // The location comes from the hkAdsBannerIds value "fr" set in setUp.
        assertEquals("fr", config.getVirtualLocation());
        TrafficRule rule = config.getRules().get(0);
        assertEquals("bypass", rule.getType());
        assertEquals(Arrays.asList("*facebook.com", "*wtfismyip.com"), rule.getDomains(activity));

        // Half a second in, the menu must not have started yet. Only advancing the looper's clock
        // by 3 s runs the delayed start, which also closes the progress dialog.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartMenuCricketPredictionActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void notLoggedInSignsInAndStoresTheFirstRun() throws Exception {
        activity.findViewById(R.id.btnStart).performClick();
        // A single click stops after sign-in: no activity starts and the progress dialog is closed
        // again.
        until(this::signedIn);
        assertFalse(activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedSignInShowsTheNetworkErrorDialog() throws Exception {
        // With serveCarriers set before the click, the sign-in is refused; the test expects an
        // AlertDialog with the server's "Unknown carrier" text and no stored flag.
        VpnServer.serveCarriers();
        activity.findViewById(R.id.btnStart).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Unknown carrier", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(signedIn());
    }

    @Test
    public void refusedIsLoggedInDismissesTheProgress() throws Exception {
        activity.findViewById(R.id.btnStart).performClick();
        until(this::signedIn);
        // Sign-in succeeds first; only the second click's check meets the refusing server. The
        // progress dialog shows as soon as the click is handled and is closed once the refusal
        // arrives, with no activity started.
        VpnServer.serveCarriers();
        activity.findViewById(R.id.btnStart).performClick();
        assertTrue(activity.progressDialog.isShowing());
        until(() -> !activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateSharePrivacyAndBackToRating() {
        // These statics are set before this test's own activity is built, so that activity sees
        // them from its creation.
        AdManager.hkAdsBannerIds = new String[]{"de"};
        AdManager.privacyPolicyLink = "https://example.org/privacy";
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        activity.findViewById(R.id.ivRate).performClick();
        // Rate opens the store page for the app's own package, share sends text containing the
        // same id, and privacy opens the configured link.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + activity.getPackageName()));
        activity.findViewById(R.id.ivPrivacy).performClick();
        assertEquals(AdManager.privacyPolicyLink, shadowOf(activity).getNextStartedActivity().getDataString());

        // Back from the start screen opens the rating screen rather than leaving.
        activity.onBackPressed();
        assertEquals(RateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNativeAdScrollsIntoReach() {
        // The ad placeholder's grandparent must be a ScrollView, so an ad taller than the screen
        // can still be scrolled into view.
        assertTrue(activity.findViewById(R.id.native_adplaceholder).getParent().getParent() instanceof ScrollView);
    }
}
