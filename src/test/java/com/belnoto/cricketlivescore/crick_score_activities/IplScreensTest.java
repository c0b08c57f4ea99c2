/*
 * Checks the IPL screens. The team grid opens a squad list whose rows open a player dialog, and
 * the record corner opens a top ten sorted by score. The venue and winner lists show their
 * expected rows. Ads are cleared before each test, start builds a screen and drains the main
 * looper, and list forces a layout so that rows exist as child views.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.cricteam.cricscore.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IplScreensTest {
    @Before
    public void adsOff() {
        // Settings with ads switched off: an interstitial request closes at once and the tap goes on.
        AdManager.instance = null;
        // All three static ad fields are reset, so values left by an earlier test do not carry
        // over.
        AdManager.prefs = null;
        AdManager.adShowStatus = 0;
    }

    /**
     * A null intent builds the screen with a default intent. Idling afterwards runs any tasks
     * posted during setup.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rvList);
        // A measure spec of 0 means unspecified. The 1080 by 5000 px layout that follows gives the
        // list room to create enough row children, because checks read rows by child index.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void aTeamOpensItsSquadAndAPlayerHisDialog() {
        DCS_IplTeamActivity teams = start(DCS_IplTeamActivity.class, null);
        // The Rajasthan tile must open the squad list with the team code RR.
        teams.findViewById(R.id.ivRajasthan).performClick();
        Intent next = shadowOf(teams).getNextStartedActivity();
        assertEquals(DCS_SquardListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RR", next.getStringExtra("Team"));

        RecyclerView squad = list(start(DCS_SquardListActivity.class, next));
        // The squad is expected to hold 25 players. Tapping the first row opens a dialog with the
        // same name, which its button closes.
        assertEquals(25, squad.getAdapter().getItemCount());
        assertEquals("Steve Smith", text(squad, 0, R.id.tvPlayerName));
        squad.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Steve Smith", ((TextView) dialog.findViewById(R.id.Dplayer_name)).getText().toString());
        dialog.findViewById(R.id.btnDialog).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aRecordCategoryOpensItsTopTenInOrder() {
        DCS_RecordCornerActivity corner = start(DCS_RecordCornerActivity.class, null);
        RecyclerView categories = list(corner);
        // There are 11 categories. The fifth, at index 4, is Most Fifties, and tapping it passes
        // that name as the record extra.
        assertEquals(11, categories.getAdapter().getItemCount());
        assertEquals("Most Fifties", text(categories, 4, R.id.ivName));
        categories.getChildAt(4).performClick();
        Intent next = shadowOf(corner).getNextStartedActivity();
        assertEquals("Most Fifties", next.getStringExtra("record"));

        RecyclerView top = list(start(DCS_RecordPreviewActivity.class, next));
        assertEquals(10, top.getAdapter().getItemCount());
        assertEquals("David Warner", text(top, 0, R.id.ivName));
        // Each score must be no greater than the one above it, so the list is in descending order.
        // Scores are parsed as integers, so a non-numeric score fails the test.
        for (int row = 1; row < 10; row++) {
            assertTrue(Integer.parseInt(text(top, row, R.id.ivScore)) <= Integer.parseInt(text(top, row - 1, R.id.ivScore)));
        }
    }

    @Test
    public void theVenuesListShowsTheStadiums() {
        RecyclerView venues = list(start(DCS_VenueActivity.class, null));
        // Six venues are expected. The second row shows a name with its city and the year it
        // opened.
        assertEquals(6, venues.getAdapter().getItemCount());
        assertEquals("Wankhede Stadium - Mumbai", text(venues, 1, R.id.ivName));
        assertEquals("1974", text(venues, 1, R.id.ivOpened));
    }

    @Test
    public void theWinnersListShowsEachSeason() {
        RecyclerView winners = list(start(DCS_IplWinnerActivity.class, null));
        // Thirteen seasons are expected, and the first row is the 2020 season with its winner.
        assertEquals(13, winners.getAdapter().getItemCount());
        assertEquals("2020", text(winners, 0, R.id.ivPos));
        assertEquals("Mumbai Indians", text(winners, 0, R.id.ivName));
    }
}
