package com.belnoto.cricketlivescore.Prediction.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.net.request.DeviceRegistrar;
import host.AppHost;

/** The prediction screens' setting for tests: the stand-ins up, the API at app_extra1, the device registered. */
final class PredictHost {
    private PredictHost() {
    }

    /** Starts the stand-ins and points the API at them, as the settings do. */
    static void start() {
        AdManager.extra1 = AppHost.start();
        // A fresh start of the app: no ad settings fetched yet, so interstitials close at once.
        AdManager.instance = null;
        AdManager.prefs = null;
        // Android creates the manifest's providers at start; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Registers the device as the start menu does ("Spls"), which stores the home data. */
    static void register() {
        start();
        // DeviceRegistrar is given an Activity, and a plain one is enough for it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda set a flag that a local variable could not hold.
        boolean[] done = {false};
        new DeviceRegistrar(host, "Spls", () -> done[0] = true);
        await(() -> done[0]);
    }

    /** Runs the main looper (and the app's clock) until the condition holds, at most 15 s. */
    static void await(BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        // The condition is checked before any looping. 300 rounds of 50 ms looper time give the 15
        // s cap, and the 20 ms real sleep lets other threads post their results back.
        for (int i = 0; i < 300 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    /** The next activity the app started, skipping none. */
    static Intent next() {
        // Returns null once no started intent is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
