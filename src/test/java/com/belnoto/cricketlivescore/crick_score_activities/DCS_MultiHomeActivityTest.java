/*
 * Exercises the main home screen, whose bottom navigation swaps list fragments into
 * main_container, with lists loaded from the base URL that AppHost.start() returns. The helpers
 * select a tab and wait until its fragment is shown with a view, wait until a list has a given
 * number of bound rows, tap a row with real touch events, and read a row's text. Tests cover each
 * tab, opening a series and then a match, empty series, spinners ending offline or on a server
 * error, offline retries, back navigation after a series detail, and the layout and text of live
 * rows.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import static com.belnoto.cricketlivescore.crick_score_activities.DCS_HomeActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricteam.cricscore.live.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import app.ui.matches.BaseFragment;
import app.ui.matches.MatchListFragment;
import app.ui.matches.MatchesFragment;
import app.ui.matches.MultipleMatchFragment;
import app.ui.matches.PointsTableFragment;
import app.ui.matches.ResultsFragment;
import app.ui.matches.SeriesDetailFragment;
import app.ui.matches.SeriesFragment;
import app.ui.matches.UpcomingFragment;
import host.AppHost;

import java.time.Duration;

/**
 * The 1400dp-tall screen lets every expected row lay out at once. This matters because rows() and
 * tap() work on child views, not just adapter items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DCS_MultiHomeActivityTest {
    /**
     * Rebuilt before each test. The offline retry test replaces it with an activity built after
     * real animations and drawing are switched on.
     */
    private DCS_MultiHomeActivity activity;

    /**
     * Sets the API base and the images path under it before the activity is created, so the first
     * tab's requests already go there.
     */
    @Before
    public void startHome() {
        BaseFragment.apiBaseUrl = AppHost.start();
        BaseFragment.teamImageBaseUrl = BaseFragment.apiBaseUrl + "images/";
        activity = Robolectric.buildActivity(DCS_MultiHomeActivity.class).setup().get();
    }

    /**
     * The fragment currently in main_container, or null before one has been added.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private <T extends Fragment> T select(int item, Class<T> type) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // Selecting the item fires the navigation listener as a tap would. The wait requires the
        // exact class and an existing view, so the fields read from the returned fragment are
        // already inflated.
        await(() -> shown() != null && shown().getClass() == type && shown().getView() != null);
        return type.cast(shown());
    }

    private static void rows(RecyclerView list, int count) throws InterruptedException {
        // Both the adapter's item count and the laid-out child count must equal count, so a list
        // that has data but has not laid out its rows yet is still treated as not ready.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
    }

    private static void tap(RecyclerView list, int position) {
        // Sends a down and then an up 10 ms later, 5 px inside the row's top-left corner. The
        // row's position is taken within the list, and the events are sent to the list itself.
        View row = list.getChildAt(position);
        long now = SystemClock.uptimeMillis();
        float x = row.getX() + 5, y = row.getY() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bottomNavigationShowsEachListAndMoreOpensMore() throws Exception {
        // The home fragment is cast to UpcomingFragment to reach its list, so the test waits for
        // that list to exist before counting rows.
        await(() -> shown() instanceof MultipleMatchFragment && ((UpcomingFragment) shown()).upcomingRecycler != null);
        rows(((UpcomingFragment) shown()).upcomingRecycler, 2);
        // Each tab has a fixed expected row count: 3 live, 2 results, 3 series and 2 upcoming.
        // select returns the shown fragment, so its list goes straight into rows.
        rows(select(R.id.navigation_live, MatchListFragment.class).recyclerView, 3);
        assertEquals("Live Match", activity.titleView.getText().toString());
        rows(select(R.id.navigation_result, ResultsFragment.class).recyclerView, 2);
        rows(select(R.id.navigation_series, SeriesFragment.class).recyclerView, 3);
        rows(select(R.id.navigation_upcoming, UpcomingFragment.class).upcomingRecycler, 2);
        assertEquals("UpComing Matches", activity.titleView.getText().toString());

        // The more image must start DCS_More_Activity, which is checked by the class name in the
        // started intent's component.
        activity.findViewById(R.id.img_more).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DCS_More_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void seriesOpensItsMatchesAndPointsTableAndAResultOpensTheMatch() throws Exception {
        SeriesFragment series = select(R.id.navigation_series, SeriesFragment.class);
        rows(series.recyclerView, 3);
        // Tapping the first series replaces the list with its detail and sets the static seriesId
        // to "1".
        tap(series.recyclerView, 0);
        await(() -> shown() instanceof SeriesDetailFragment);
        assertEquals("1", SeriesDetailFragment.seriesId);

        // The matches page is a child of the first fragment in the activity's manager and is found
        // by class. The points table is found the same way among the shown detail's children.
        MatchesFragment matches = (MatchesFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MatchesFragment).findFirst().get();
        rows(matches.recyclerView, 2);
        PointsTableFragment points = (PointsTableFragment) shown().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PointsTableFragment).findFirst().get();
        rows(points.matchesRecycler, 2);
        assertEquals("India", text(points.matchesRecycler.getChildAt(0), R.id.teamName));

        // Clicking card_view on the second match row starts the match screen, passing that match's
        // id, type and name as extras.
        matches.recyclerView.getChildAt(1).findViewById(R.id.card_view).performClick();
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals(DCS_HomeActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("102", match.getStringExtra("MatchId"));
        assertEquals("Result", match.getStringExtra("MatchType"));
        assertEquals("2nd ODI", match.getStringExtra("Match"));
    }

    @Test
    public void aSeriesWithoutMatchesOrTableShowsNoData() throws Exception {
        SeriesFragment series = select(R.id.navigation_series, SeriesFragment.class);
        rows(series.recyclerView, 3);
        // The third series has neither matches nor a points table.
        tap(series.recyclerView, 2);
        // The wait requires two child fragments, so get(0) and get(1) below are the matches page
        // and the points page, in that order.
        await(() -> shown() instanceof SeriesDetailFragment && shown().getChildFragmentManager().getFragments().size() == 2);
        MatchesFragment matches = (MatchesFragment) shown().getChildFragmentManager().getFragments().get(0);
        PointsTableFragment points = (PointsTableFragment) shown().getChildFragmentManager().getFragments().get(1);
        // Both child pages must end on their no-data layouts, and the matches refresh layout is
        // hidden.
        await(() -> matches.noDataLayout.getVisibility() == View.VISIBLE && points.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, matches.swipeRefreshLayout.getVisibility());
    }

    @Test
    public void theSeriesTabEndsItsSpinnerOfflineAndOnAServerError() throws Exception {
        // The active network info is kept so it can be restored. Setting it to null makes the app
        // see no connection.
        ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
        NetworkInfo online = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        // Offline, the series tab must not leave its spinner running.
        assertFalse(select(R.id.navigation_series, SeriesFragment.class).swipeRefreshLayout.isRefreshing());

        network.setActiveNetworkInfo(online);
        BaseFragment.apiBaseUrl += "down/"; // a path the server does not know: an error status, no body
        // Going to another tab and back yields a series fragment that loads again, this time from
        // the unknown path.
        select(R.id.navigation_live, MatchListFragment.class);
        SeriesFragment series = select(R.id.navigation_series, SeriesFragment.class);
        await(() -> !series.swipeRefreshLayout.isRefreshing());
        // The error leaves the list without an adapter, but the spinner must still stop.
        assertNull(series.recyclerView.getAdapter());
    }

    /** A real pull gesture: the spinner's animation and the listener run only with real animations and drawing. */
    private static void pull(SwipeRefreshLayout layout) {
        // Puts the finger down at y 10, moves it in ten 80 px steps to y 810, and lifts it 120 ms
        // after the down, an 800 px drag down the middle of the layout.
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x, 10 + 80 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, 810, 0));
        // One second of main-looper time lets the spinner animation finish and the refresh
        // listener run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void offlineTabsAskToRetryAndAPullEndsUntilOnlineAgain() throws Exception {
        // Real animations and draw traversals are switched on before a fresh activity is built,
        // and switched off again in finally so later tests keep the default behaviour.
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        try {
            // The activity from startHome was built without real drawing, so a new one is built
            // here.
            activity = Robolectric.buildActivity(DCS_MultiHomeActivity.class).setup().get();
            ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
            NetworkInfo online = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            // The three arrays are parallel: each index gives a tab's menu item, its fragment
            // class and the row count it shows when online.
            int[] items = {R.id.navigation_live, R.id.navigation_result, R.id.navigation_upcoming};
            Class<?>[] tabs = {MatchListFragment.class, ResultsFragment.class, UpcomingFragment.class};
            int[] counts = {3, 2, 2};
            // Offline, each tab's recyclerUpcoming gets no adapter and the latest toast asks for a
            // retry. Toasts are reset for each tab, so every check sees only that tab's toast.
            network.setActiveNetworkInfo(null);
            for (int i = 0; i < items.length; i++) {
                ShadowToast.reset();
                assertNull(((RecyclerView) select(items[i], tabs[i].asSubclass(Fragment.class)).getView().findViewById(R.id.recyclerUpcoming)).getAdapter());
                assertEquals("No internet! Please try again", ShadowToast.getTextOfLatestToast());
            }
            SwipeRefreshLayout swipe = null;
            // For each tab, the test loads its rows online, goes offline, pulls to refresh, and
            // expects the retry toast and a stopped spinner. After the loop, swipe holds the last
            // tab's layout, which belongs to the upcoming tab.
            for (int i = 0; i < items.length; i++) {
                network.setActiveNetworkInfo(online);
                View tab = select(items[i], tabs[i].asSubclass(Fragment.class)).getView();
                rows(tab.findViewById(R.id.recyclerUpcoming), counts[i]);
                network.setActiveNetworkInfo(null);
                ShadowToast.reset();
                swipe = tab.findViewById(R.id.swipeRefreshLayout);
                pull(swipe);
                assertEquals("No internet! Please try again", ShadowToast.getTextOfLatestToast());
                assertFalse(swipe.isRefreshing());
            }
            // Back online, a pull on the upcoming tab must swap in a new adapter and stop the
            // spinner. first is captured before the pull so the swap can be detected.
            network.setActiveNetworkInfo(online);
            RecyclerView.Adapter<?> first = ((UpcomingFragment) shown()).upcomingRecycler.getAdapter();
            pull(swipe);
            await(() -> ((UpcomingFragment) shown()).upcomingRecycler.getAdapter() != first);
            assertFalse(swipe.isRefreshing());
        } finally {
            ShadowView.setUseRealViewAnimations(false);
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    @Test
    public void anotherTabAfterASeriesDetailLeavesNothingBehindForBack() throws Exception {
        SeriesFragment series = select(R.id.navigation_series, SeriesFragment.class);
        rows(series.recyclerView, 3);
        tap(series.recyclerView, 0);
        await(() -> shown() instanceof SeriesDetailFragment);
        // Switching to the live tab after opening a series detail, then pressing back, must return
        // to the home fragment.
        select(R.id.navigation_live, MatchListFragment.class);
        activity.onBackPressed();
        await(() -> shown() instanceof MultipleMatchFragment);
        // Exactly one fragment may sit in main_container, so the series detail is not left behind.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.main_container).count());
    }

    @Test
    public void liveLineRowsShowBadgesScoresOversAndRates() throws Exception {
        RecyclerView live = select(R.id.navigation_live, MatchListFragment.class).recyclerView;
        rows(live, 3);
        // Rows are expected in this order: a finished match, a live one, then an upcoming one.
        View result = live.getChildAt(0), now = live.getChildAt(1), later = live.getChildAt(2);
        // getLocationInWindow fills in x and then y. The logo and title share a left edge, and the
        // result line starts at or below the bottom of the logo.
        int[] logo = new int[2], title = new int[2], line = new int[2];
        result.findViewById(R.id.leftSideTeamImg).getLocationInWindow(logo);
        result.findViewById(R.id.txtTitle).getLocationInWindow(title);
        result.findViewById(R.id.txtResult).getLocationInWindow(line);
        assertEquals(logo[0], title[0]);
        assertTrue(line[1] >= logo[1] + result.findViewById(R.id.leftSideTeamImg).getHeight());
        assertEquals("Result", text(result, R.id.liveTxt));
        assertEquals("India won by 5 wickets", text(result, R.id.txtResult));
        // A finished match hides the rate block. A live one shows score, overs and rate. An
        // upcoming one hides both its score and its result line.
        assertEquals(View.GONE, result.findViewById(R.id.rateLL).getVisibility());
        assertEquals("Live", text(now, R.id.liveTxt));
        assertEquals("120/2", text(now, R.id.scorea));
        assertEquals("15.3", text(now, R.id.overs));
        assertEquals("45", text(now, R.id.rate));
        assertEquals(View.VISIBLE, now.findViewById(R.id.rateLL).getVisibility());
        assertEquals("Upcoming", text(later, R.id.liveTxt));
        assertEquals(View.GONE, later.findViewById(R.id.scorea).getVisibility());
        assertEquals("3rd ODI", text(later, R.id.txtTitle));
        assertEquals("Australia", text(later, R.id.txtLeftSideTeam));
        assertEquals(View.GONE, later.findViewById(R.id.txtResult).getVisibility());
    }
}
