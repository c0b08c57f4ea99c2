/*
 * Checks which screen the splash opens next. setUp takes the base URL from AppHost.start().
 * settings() serves the package's settings JSON with a chosen app_extra3 route and Banner2 flag
 * from a new loopback server, then sets the standin.port property to that server's port. tearDown
 * stops that server and sets the property back to the base's port. started polls for the activity
 * the splash launches. Default settings lead to the live home, while the routes second and third
 * lead to the dashboard and StartActivity. An offline test covers the retry dialog.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;
import com.cricteam.cricscore.live.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;

import app.ui.matches.BaseFragment;
import host.AppHost;
import standin.LinksServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DCS_SplashActivityTest {
    /**
     * Its port is the value standin.port is set back to after a test that replaced the settings
     * server.
     */
    private String base;
    /**
     * Set only by settings(). When it is null the test used the default settings and tearDown has
     * nothing to stop.
     */
    private HttpServer settings;

    @Before
    public void setUp() {
        base = AppHost.start();
    }

    @After
    public void tearDown() {
        if (settings != null) {
            settings.stop(0);
            System.setProperty("standin.port", String.valueOf(URI.create(base).getPort()));
        }
    }

    /** The settings request answers the package's settings with the given route and HKAds Banner2. */
    private void settings(String route, String banner2) throws IOException {
        // Only the two named fields of the loaded JSON are changed. Every path of the new server
        // gets the edited JSON, and port 0 picks a free loopback port.
        JsonObject json = JsonParser.parseString(StandInServer.data("ads/com.cricteam.cricscore.live.json")).getAsJsonObject();
        json.getAsJsonObject("APP_SETTINGS").addProperty("app_extra3", route);
        json.getAsJsonObject("PLACEMENT").getAsJsonObject("HKAds").addProperty("Banner2", banner2);
        settings = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        settings.createContext("/", exchange -> StandInServer.json(exchange, json.toString()));
        settings.start();
        System.setProperty("standin.port", String.valueOf(settings.getAddress().getPort()));
    }

    /**
     * Each pass advances main-looper time by 100 ms and then sleeps 20 ms, for up to 100 passes.
     * It returns the class name of the first started activity, or null if none started in that
     * time.
     */
    private static String started(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next.getComponent().getClassName();
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void firstTakesTheLinksThenOpensTheLiveHome() throws Exception {
        DCS_SplashActivity splash = Robolectric.buildActivity(DCS_SplashActivity.class).setup().get();
        assertEquals(DCS_MultiHomeActivity.class.getName(), started(splash));
        // The links step must leave apiBaseUrl equal to the base returned by AppHost.start().
        assertEquals(base, BaseFragment.apiBaseUrl);
    }

    @Test
    public void firstWithoutLinksStillOpensTheLiveHome() throws Exception {
        // listing is static, so it is set back to true in finally even when the check fails.
        LinksServer.listing = false;
        try {
            DCS_SplashActivity splash = Robolectric.buildActivity(DCS_SplashActivity.class).setup().get();
            assertEquals(DCS_MultiHomeActivity.class.getName(), started(splash));
        } finally {
            LinksServer.listing = true;
        }
    }

    @Test
    public void secondRegistersThenOpensTheDashboard() throws Exception {
        settings("second", "off");
        DCS_SplashActivity splash = Robolectric.buildActivity(DCS_SplashActivity.class).setup().get();
        assertEquals(MainDashboadActivity.class.getName(), started(splash));
    }

    @Test
    public void thirdOpensStartActivityWhenTheConfigStepIsOffOrDone() throws Exception {
        settings("third", "off");
        DCS_SplashActivity splash = Robolectric.buildActivity(DCS_SplashActivity.class).setup().get();
        assertEquals(StartActivity.class.getName(), started(splash));

        // The first settings server is stopped before another one replaces it, because the field
        // holds only one server and tearDown stops only that one.
        settings.stop(0);
        settings("third", "on");
        // commit writes synchronously. With the config step on but isfirsttime already true, the
        // splash must still go to StartActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("isfirsttime", true).commit();
        splash = Robolectric.buildActivity(DCS_SplashActivity.class).setup().get();
        assertEquals(StartActivity.class.getName(), started(splash));
    }

    @Test
    public void thirdOnAFirstRunTakesTheConfigStepThenStartActivity() throws Exception {
        settings("third", "on");
        DCS_SplashActivity splash = Robolectric.buildActivity(DCS_SplashActivity.class).setup().get();
        assertEquals(StartActivity.class.getName(), started(splash));
        // After taking the config step on a first run, the splash has stored isfirsttime as true.
        assertTrue(splash.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getBoolean("isfirsttime", false));
    }

    @Test
    public void offlineShowsRetryThatGoesOnOnceTheNetworkIsBack() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the splash shows a retry dialog instead of moving on.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DCS_SplashActivity splash = Robolectric.buildActivity(DCS_SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // A retry while still offline must leave the dialog open.
        dialog.findViewById(R.id.ok_rettry).performClick();
        assertTrue(dialog.isShowing());

        // After the saved network info is restored, a retry closes the dialog and the live home
        // opens.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.findViewById(R.id.ok_rettry).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(DCS_MultiHomeActivity.class.getName(), started(splash));
    }
}
