/*
 * Drives the rate screen through its three exits. A tap on the face near the right edge opens the
 * store listing. Submit finishes the activity once any interstitial dialog is dismissed. Cancel on
 * a fresh screen finishes it at once.
 */
package com.belnoto.cricketlivescore.Prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cricteam.cricscore.live.R;
import com.hsalf.smilerating.SmileRating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateActivityTest {

    @Test
    public void faceOpensStoreSubmitClosesAfterInterstitialCancelLeaves() {
        RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SmileRating rating = activity.findViewById(R.id.smile_rating);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point act as a tap, placed at 90% of the view's
        // width.
        rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rating.getWidth() * 0.9f, 10, 0));
        rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, rating.getWidth() * 0.9f, 10, 0));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        activity.findViewById(R.id.ratingSubmitButton).performClick();
        // Gives the screen up to 50 rounds of 100 ms, five seconds of looper time. Each round
        // dismisses a showing ad dialog so the finish after it can happen.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Dialog ad = ShadowDialog.getLatestDialog();
            if (ad != null && ad.isShowing()) {
                ad.dismiss();
            }
        }
        assertTrue(activity.isFinishing());

        // A second activity is built because the first one is already finishing.
        RateActivity again = Robolectric.buildActivity(RateActivity.class).setup().get();
        again.findViewById(R.id.ratingcancel).performClick();
        assertTrue(again.isFinishing());
    }
}
