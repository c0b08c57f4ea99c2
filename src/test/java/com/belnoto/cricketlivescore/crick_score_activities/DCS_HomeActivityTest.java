/*
 * Drives the match screen against the base URL that AppHost.start() returns, moving through its
 * scorecard, innings, stats and odds pages and checking what each one shows. Results arrive
 * asynchronously, so await keeps draining the main looper until a condition holds. page picks a
 * fragment by class from those the activity's fragment manager holds. Other tests cover a match
 * without odds, a scorecard the server refuses, and requests that fail after the screen is
 * destroyed.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cricteam.cricscore.live.R;
import com.google.android.material.tabs.TabLayout;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import app.ui.matches.BaseFragment;
import app.ui.matches.InningsFragment;
import app.ui.matches.MatchOddsFragment;
import app.ui.matches.MatchStatsFragment;
import app.ui.matches.PlayingXiFragment;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class DCS_HomeActivityTest {

    /**
     * Runs before each test and points both the API base and the player image base at the same
     * returned URL, so every page requests from it.
     */
    @Before
    public void servers() {
        BaseFragment.apiBaseUrl = AppHost.start();
        BaseFragment.playerImageBaseUrl = BaseFragment.apiBaseUrl;
    }

    /**
     * Makes up to 200 passes, each running pending main-looper tasks and then sleeping 25 ms,
     * which is about five seconds of waiting. The final assert fails the test if the condition
     * still does not hold. DCS_MultiHomeActivityTest reuses this through a static import.
     */
    static void await(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(shown.getAsBoolean());
    }

    /**
     * Returns the first fragment of the given class held by the activity's fragment manager, or
     * null. Pages the pager has not created yet are absent, so callers wait for them first.
     */
    static <T extends Fragment> T page(DCS_HomeActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void matchScreenShowsScorecardInningsSquadsAndStats() throws Exception {
        Intent intent = new Intent().putExtra("MatchId", "101").putExtra("Match", "1st ODI");
        DCS_HomeActivity activity = Robolectric.buildActivity(DCS_HomeActivity.class, intent).setup().get();
        // The MatchId extra ends up in the static matchId field.
        assertEquals("101", DCS_HomeActivity.matchId);

        PlayingXiFragment scorecard = page(activity, PlayingXiFragment.class);
        // Waits for both team tabs and the first squad before reading the tab titles, each of
        // which carries a team's score followed by a trailing space.
        await(() -> scorecard.tabLayout.getTabCount() == 2 && scorecard.squadA != null);
        assertEquals("Australia (251/8) ", scorecard.tabLayout.getTabAt(0).getText().toString());
        assertEquals("India (252/5) ", scorecard.tabLayout.getTabAt(1).getText().toString());
        // getItem(1) is the second team's squad page, and its adapter is expected to hold two
        // players.
        RecyclerView teamB = ((app.ui.matches.TeamSquadFragment) scorecard.pagerAdapter.getItem(1)).squadRecycler;
        assertEquals(2, teamB.getAdapter().getItemCount());

        InningsFragment innings = page(activity, InningsFragment.class);
        ExpandablePlaceHolderView list = innings.expandableView;
        // This match's innings are expected to fill eight rows in the expandable list.
        await(() -> list.getAdapter().getItemCount() == 8);

        ((ViewPager) activity.findViewById(R.id.homePager)).setCurrentItem(2);
        // After the switch to page 2 the stats fragment may not exist yet, so the test polls for
        // it before fetching it.
        await(() -> page(activity, MatchStatsFragment.class) != null);
        MatchStatsFragment stats = page(activity, MatchStatsFragment.class);
        TabLayout statTabs = stats.tabLayout;
        await(() -> statTabs.getTabCount() == 2);
        assertEquals("Australia vs India, 1st ODI", stats.matchDetail.getText().toString());
        assertEquals("Head to Head", statTabs.getTabAt(0).getText().toString());

        ((ViewPager) activity.findViewById(R.id.homePager)).setCurrentItem(3, false);
        // Page 3 holds the odds. getChildCount counts laid-out rows, so waiting for two ensures
        // both rows are bound before their text views are read.
        RecyclerView odds = page(activity, MatchOddsFragment.class).oddsRecycler;
        await(() -> odds.getChildCount() == 2);
        assertEquals("India", ((TextView) odds.getChildAt(0).findViewById(R.id.Battingteam)).getText().toString());
        assertEquals("38", ((TextView) odds.getChildAt(0).findViewById(R.id.MrateA)).getText().toString());
        assertEquals(" 16:10", ((TextView) odds.getChildAt(0).findViewById(R.id.time)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.homePager)).setCurrentItem(0, false);
        // Back on the first page, the squad list is found inside the scorecard's inner pager and
        // must have two laid-out rows.
        await(() -> scorecard.viewPager.findViewById(R.id.recyclerTeamA) != null);
        assertEquals(2, ((RecyclerView) scorecard.viewPager.findViewById(R.id.recyclerTeamA)).getChildCount());
    }

    @Test
    public void aMatchWithoutOddsShowsNoData() throws Exception {
        // Match 201 is expected to have no odds, so the odds page must show its no-data layout
        // over an empty adapter.
        Intent intent = new Intent().putExtra("MatchId", "201").putExtra("Match", "Match 1");
        DCS_HomeActivity activity = Robolectric.buildActivity(DCS_HomeActivity.class, intent).setup().get();
        ((ViewPager) activity.findViewById(R.id.homePager)).setCurrentItem(3);
        MatchOddsFragment odds = page(activity, MatchOddsFragment.class);
        await(() -> odds.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, odds.oddsRecycler.getAdapter().getItemCount());
    }

    @Test
    public void aScorecardTheServerRefusesShowsNoDataAndEndsTheSpinner() throws Exception {
        // Match 105 is one the server refuses. The scorecard must show no data, hide its main
        // layout and stop its refresh spinner.
        Intent intent = new Intent().putExtra("MatchId", "105").putExtra("Match", "Match 5");
        DCS_HomeActivity activity = Robolectric.buildActivity(DCS_HomeActivity.class, intent).setup().get();
        PlayingXiFragment scorecard = page(activity, PlayingXiFragment.class);
        await(() -> scorecard.noDataLayout.getVisibility() == View.VISIBLE);
        assertFalse(scorecard.swipeRefreshLayout.isRefreshing());
        assertEquals(View.GONE, scorecard.mainLayout.getVisibility());
    }

    @Test
    public void pagesWhoseRequestsFailAfterTheScreenClosedDoNotCrash() throws Exception {
        // A server that takes the requests and never answers: they fail once it closes.
        ServerSocket silent = new ServerSocket(0);
        // Port 0 lets the system pick a free port. The socket is never accepted from or answered,
        // so the requests hang until it closes.
        BaseFragment.apiBaseUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/";
        Intent intent = new Intent().putExtra("MatchId", "101").putExtra("Match", "1st ODI");
        ActivityController<DCS_HomeActivity> screen = Robolectric.buildActivity(DCS_HomeActivity.class, intent).setup();
        // The screen is destroyed while its requests are still pending, so their failure callbacks
        // run after the pages are gone.
        screen.pause().stop().destroy();
        // Clearing toasts here means the count below includes only toasts caused by the failed
        // requests.
        ShadowToast.reset();
        silent.close();
        // Scorecard, innings and stats say the connection is weak; the odds page stays quiet.
        await(() -> ShadowToast.shownToastCount() == 3);
        // Extra looper passes after the three toasts give late callbacks time to run, so a fourth
        // toast or a crash would show up before the last check.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(screen.get().getString(R.string.inter_conn_weak), ShadowToast.getTextOfLatestToast());
    }
}
