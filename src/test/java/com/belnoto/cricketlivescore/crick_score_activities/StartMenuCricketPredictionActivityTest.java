/*
 * Tests the start menu's buttons against the local servers. Live score fetches links and then
 * opens the live home even when no links are listed, prediction registers and opens the dashboard,
 * and a server error shows the timeout message. Interstitial dialogs are dismissed as they appear
 * so each flow can continue, and statics changed by a test are restored in finally blocks.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;
import com.cricteam.cricscore.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.AdManager;
import app.network.ApiClient;
import app.network.AppConstants;
import app.ui.matches.BaseFragment;
import host.AppHost;
import standin.LinksServer;

@RunWith(RobolectricTestRunner.class)
public class StartMenuCricketPredictionActivityTest {
    private String base;
    private StartMenuCricketPredictionActivity activity;

    @Before
    public void setUp() {
        base = AppHost.start();
        // extra1 points the app at the local servers; the live-score test expects this same base
        // to end up in BaseFragment.apiBaseUrl.
        AdManager.extra1 = base;
        activity = Robolectric.buildActivity(StartMenuCricketPredictionActivity.class).setup().get();
    }

    /**
     * Runs up to 100 rounds of 100 ms looper time plus a 20 ms sleep, about 10 s of app time. Each
     * round closes any showing dialog other than a ProgressDialog, so an ad cannot block the flow,
     * and returns the first activity intent started.
     */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // an interstitial is a dialog the user closes; the start menu's own is its progress dialog
            Dialog ad = ShadowDialog.getLatestDialog();
            if (ad != null && ad.isShowing() && !(ad instanceof ProgressDialog)) {
                ad.dismiss();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing started");
    }

    @Test
    public void liveScoreTakesTheLinksThenOpensTheLiveHome() throws Exception {
        activity.findViewById(R.id.btnLiveScore).performClick();
        assertEquals(DCS_MultiHomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(base, BaseFragment.apiBaseUrl);
    }

    @Test
    public void liveScoreWithoutLinksStillOpensTheLiveHome() throws Exception {
        // Static switch on the links server, turned back on in finally so later tests get the
        // listing.
        LinksServer.listing = false;
        try {
            activity.findViewById(R.id.btnLiveScore).performClick();
            assertEquals(DCS_MultiHomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
            assertFalse(activity.progressDialog.isShowing());
        } finally {
            LinksServer.listing = true;
        }
    }

    @Test
    public void predictionRegistersThenOpensTheDashboard() throws Exception {
        activity.findViewById(R.id.btnPrediction).performClick();
        assertEquals(MainDashboadActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void predictionThatTheServerAnswersWithAnErrorSaysSoInsteadOfWaiting() throws Exception {
        // The gone/ base makes the prediction request fail. Retrofit is cleared so the client is
        // built again against this base, and it is cleared once more after extra1 is restored.
        AdManager.extra1 = base + "gone/";
        ApiClient.retrofit = null;
        try {
            activity.findViewById(R.id.btnPrediction).performClick();
            TextView message = null;
            // Up to 300 rounds of 100 ms, about 30 s of looper time. It keeps the first showing
            // dialog that has a txtMessage view and closes any other non-progress dialog in the
            // meantime.
            for (int i = 0; i < 300 && message == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Dialog shown = ShadowDialog.getLatestDialog();
                if (shown != null && shown.isShowing() && shown.findViewById(R.id.txtMessage) != null) {
                    message = shown.findViewById(R.id.txtMessage);
                } else if (shown != null && shown.isShowing() && !(shown instanceof ProgressDialog)) {
                    shown.dismiss();
                }
                Thread.sleep(20);
            }
            assertTrue("nothing said", message != null);
            assertEquals(AppConstants.timeoutMessage, message.getText().toString());
        } finally {
            AdManager.extra1 = base;
            ApiClient.retrofit = null;
        }
    }

    @Test
    public void rateSharePrivacy() {
        AdManager.privacyPolicyLink = "https://example.org/privacy";
        activity.findViewById(R.id.ivRate).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + activity.getPackageName()));
        activity.findViewById(R.id.ivPrivacy).performClick();
        assertEquals(AdManager.privacyPolicyLink, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theNativeAdScrollsIntoReach() {
        assertTrue(activity.findViewById(R.id.native_adplaceholder).getParent().getParent() instanceof ScrollView);
    }
}
