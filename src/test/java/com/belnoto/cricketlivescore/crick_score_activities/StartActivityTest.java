package com.belnoto.cricketlivescore.crick_score_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belnoto.cricketlivescore.Prediction.RateActivity;
import com.cricteam.cricscore.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void rateSharePrivacyAndBackToRating() {
        AdManager.hkAdsBannerIds = new String[]{"de"};
        AdManager.privacyPolicyLink = "https://example.org/privacy";
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        activity.findViewById(R.id.ivRate).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + activity.getPackageName()));
        activity.findViewById(R.id.ivPrivacy).performClick();
        assertEquals(AdManager.privacyPolicyLink, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        assertEquals(RateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
