/*
 * Checks the rows of the More screen. Rate opens a market link for the app's own package, share
 * sends text that ends with that package id, privacy opens the link held in
 * AdManager.privacyPolicyLink, and declaration opens a dialog that its No button closes. A second
 * test checks that the screen has no support action bar.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.cricteam.cricscore.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class DCS_More_ActivityTest {

    @Test
    public void rateSharePrivacyAndDeclaration() {
        // Gives the privacy row a known link to open and compare against.
        AdManager.privacyPolicyLink = "https://example.org/privacy";
        DCS_More_Activity activity = Robolectric.buildActivity(DCS_More_Activity.class).setup().get();

        activity.findViewById(R.id.rel_rate).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap below is checked
        // against its own intent.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.rel_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));

        activity.findViewById(R.id.rel_privacy).performClick();
        assertEquals(AdManager.privacyPolicyLink, shadowOf(activity).getNextStartedActivity().getDataString());

        // Only the No button is tapped, and the dialog must close.
        activity.findViewById(R.id.rel_declartion).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theLayoutsOwnHeaderIsTheOnlyHeader() {
        assertNull(Robolectric.buildActivity(DCS_More_Activity.class).setup().get().getSupportActionBar());
    }
}
