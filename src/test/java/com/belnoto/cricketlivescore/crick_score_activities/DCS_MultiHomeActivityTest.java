package com.belnoto.cricketlivescore.crick_score_activities;

import static com.belnoto.cricketlivescore.crick_score_activities.DCS_HomeActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import app.matches.LiveMatchAdapter;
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DCS_MultiHomeActivityTest {
    private DCS_MultiHomeActivity activity;

    @Before
    public void startHome() {
        BaseFragment.apiBaseUrl = AppHost.start();
        BaseFragment.listMode = BaseFragment.apiBaseUrl + "images/";
        activity = Robolectric.buildActivity(DCS_MultiHomeActivity.class).setup().get();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private <T extends Fragment> T select(int item, Class<T> type) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        await(() -> shown() != null && shown().getClass() == type && shown().getView() != null);
        return type.cast(shown());
    }

    private static void rows(RecyclerView list, int count) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
    }

    private static void tap(RecyclerView list, int position) {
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
        await(() -> shown() instanceof MultipleMatchFragment && ((UpcomingFragment) shown()).upcomingRecycler != null);
        rows(((UpcomingFragment) shown()).upcomingRecycler, 2);
        rows(select(R.id.navigation_live, MatchListFragment.class).recyclerView, 3);
        assertEquals("Live Match", activity.titleView.getText().toString());
        rows(select(R.id.navigation_result, ResultsFragment.class).recyclerView, 2);
        rows(select(R.id.navigation_series, SeriesFragment.class).recyclerView, 3);
        rows(select(R.id.navigation_upcoming, UpcomingFragment.class).upcomingRecycler, 2);
        assertEquals("UpComing Matches", activity.titleView.getText().toString());

        activity.findViewById(R.id.img_more).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DCS_More_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void seriesOpensItsMatchesAndPointsTableAndAResultOpensTheMatch() throws Exception {
        SeriesFragment series = select(R.id.navigation_series, SeriesFragment.class);
        rows(series.recyclerView, 3);
        tap(series.recyclerView, 0);
        await(() -> shown() instanceof SeriesDetailFragment);
        assertEquals("1", SeriesDetailFragment.seriesId);

        MatchesFragment matches = (MatchesFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MatchesFragment).findFirst().get();
        rows(matches.recyclerView, 2);
        PointsTableFragment points = (PointsTableFragment) shown().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PointsTableFragment).findFirst().get();
        rows(points.matchesRecycler, 2);
        assertEquals("India", text(points.matchesRecycler.getChildAt(0), R.id.teamName));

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
        tap(series.recyclerView, 2);
        await(() -> shown() instanceof SeriesDetailFragment && shown().getChildFragmentManager().getFragments().size() == 2);
        MatchesFragment matches = (MatchesFragment) shown().getChildFragmentManager().getFragments().get(0);
        PointsTableFragment points = (PointsTableFragment) shown().getChildFragmentManager().getFragments().get(1);
        await(() -> matches.noDataLayout.getVisibility() == View.VISIBLE && points.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, matches.swipeRefreshLayout.getVisibility());
    }

    @Test
    public void offlineTabsAskToRetryAndRequestNothing() throws Exception {
        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        UpcomingFragment upcoming = select(R.id.navigation_upcoming, UpcomingFragment.class);
        assertEquals("No internet! Please try again", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, upcoming.upcomingRecycler.getAdapter());
    }

    @Test
    public void upcomingPullToRefreshLoadsTheListAgain() throws Exception {
        UpcomingFragment upcoming = select(R.id.navigation_upcoming, UpcomingFragment.class);
        rows(upcoming.upcomingRecycler, 2);
        RecyclerView.Adapter<?> first = upcoming.upcomingRecycler.getAdapter();
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(upcoming.swipeRefreshLayout)).onRefresh();
        await(() -> upcoming.upcomingRecycler.getAdapter() != first && !upcoming.swipeRefreshLayout.isRefreshing());
        rows(upcoming.upcomingRecycler, 2);
        assertEquals("Adelaide Oval", text(upcoming.upcomingRecycler.getChildAt(0), R.id.txtVenue));
    }

    @Test
    public void liveLineRowsShowBadgesScoresOversAndRates() throws Exception {
        RecyclerView live = select(R.id.navigation_live, MatchListFragment.class).recyclerView;
        rows(live, 3);
        View result = live.getChildAt(0), now = live.getChildAt(1), later = live.getChildAt(2);
        assertEquals("Result", text(result, R.id.liveTxt));
        assertEquals("India won by 5 wickets", text(result, R.id.txtResult));
        assertEquals(View.GONE, result.findViewById(R.id.rateLL).getVisibility());
        assertEquals("Live", text(now, R.id.liveTxt));
        assertEquals("120/2", text(now, R.id.scorea));
        assertEquals("15.3", text(now, R.id.overs));
        assertEquals("45", text(now, R.id.rate));
        assertEquals(View.VISIBLE, now.findViewById(R.id.rateLL).getVisibility());
        assertEquals("Upcoming", text(later, R.id.liveTxt));
        assertEquals(View.GONE, later.findViewById(R.id.scorea).getVisibility());
    }
}
