/*
 * Shows the players of one match, split into two team pages under tabs. onCreateView calls
 * initViews. initViews binds the views, wires pull-to-refresh to loadPlayingXi, starts the first
 * load, and then builds both pages and the pager adapter. loadPlayingXi sends the match id held in
 * DCS_HomeActivity. Its callback splits the returned players by team side into squadA and squadB,
 * titles the tabs through setTabTitles, and hands each squad to its page.
 */
package app.ui.matches;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.match.model.PlayersResponse;
import app.ui.support.FragmentPagerAdapterImpl;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.crick_score_activities.DCS_HomeActivity;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_CricketExpert;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayingXiFragment extends BaseFragment {

    public View rootView;
    public SharedPreferences preferences;
    public TabLayout tabLayout;
    public DCS_NonSwipeableViewPager viewPager;
    public FragmentPagerAdapterImpl pagerAdapter;
    public LinearLayout mainLayout;
    public LinearLayout noDataLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Handed to the pager adapter. Index 0 holds the TeamFragment and index 1 the
     * TeamSquadFragment, which is the order the callback's casts expect.
     */
    public List<Fragment> fragments = new Vector<Fragment>();
    public ArrayList<PlayersResponse.PlayerScore> squadA;
    public ArrayList<PlayersResponse.PlayerScore> squadB;

    /**
     * Does nothing once the fragment is detached. Without a network it only shows a toast.
     * Otherwise the result arrives asynchronously and either fills both team pages or, for an
     * empty player list or an unsuccessful response, shows noDataLayout instead.
     */
    public void loadPlayingXi() {
        try {
            if (getActivity() == null) {
                return;
            }
            if (isNetworkAvailable()) {
                startRefreshing(swipeRefreshLayout);
                Map<String, String> parameters = new HashMap<>();
                parameters.put("MatchId", "" + DCS_HomeActivity.matchId);

                Call<PlayersResponse> resultCall = createApiService(apiBaseUrl).fetchAllPlayers(parameters);
                resultCall.enqueue(new Callback<PlayersResponse>() {
                    @Override
                    public void onResponse(Call<PlayersResponse> call, Response<PlayersResponse> response) {
                        try {
                            if (response.body().getSuccess()) {
                                // The views are made visible before the players are parsed, so an
                                // error inside the loop leaves the tabs showing with their earlier
                                // content.
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                                mainLayout.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                                // Each stays null for a side with no players. Otherwise it holds
                                // the label built from the last player seen on that side.
                                String teamAName = null;
                                String teamBName = null;

                                squadA = new ArrayList<>();
                                squadB = new ArrayList<>();
                                int size = response.body().getPlayers().size();
                                if (size > 0) {
                                    for (int i = 0; i < size; i++) {
                                        // Only the side text Team A, in any letter case, goes to
                                        // squadA; every other value goes to squadB. A player with
                                        // a null side throws here, and the catch below only stops
                                        // the spinner.
                                        if (response.body().getPlayers().get(i).getTeamSide().equalsIgnoreCase("Team A")) {
                                            // The label is the team name, then the runs in
                                            // brackets, then a trailing space: name Hawks with
                                            // runs 187 gives "Hawks (187) ".
                                            teamAName = response.body().getPlayers().get(i).getTeamName() + " (" + response.body().getPlayers().get(i).getTeamRuns() + ") ";
                                            squadA.add(response.body().getPlayers().get(i));
                                        } else {
                                            teamBName = response.body().getPlayers().get(i).getTeamName() + " (" + response.body().getPlayers().get(i).getTeamRuns() + ") ";
                                            squadB.add(response.body().getPlayers().get(i));
                                        }
                                    }
                                    // The tabs are titled before the pages get their players. The
                                    // two casts that follow expect the pager's item 0 to be a
                                    // TeamFragment and item 1 a TeamSquadFragment; a failed cast
                                    // ends in the catch below.
                                    setTabTitles(teamAName, teamBName);

                                    ((TeamFragment) pagerAdapter.getItem(0)).setPlayers(squadA);
                                    ((TeamSquadFragment) pagerAdapter.getItem(1)).setSquad(squadB);
                                    stopRefreshing(swipeRefreshLayout);


                                } else {
                                    // A successful response with no players is treated like an
                                    // unsuccessful one: the placeholder replaces both the tabs and
                                    // the refresh layout.
                                    stopRefreshing(swipeRefreshLayout);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    mainLayout.setVisibility(View.GONE);
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                }
                            } else {
                                stopRefreshing(swipeRefreshLayout);
                                noDataLayout.setVisibility(View.VISIBLE);
                                mainLayout.setVisibility(View.GONE);
                                swipeRefreshLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            // Unlike the other error paths, this only stops the spinner and leaves
                            // every view as it was, for example when the body is null.
                            stopRefreshing(swipeRefreshLayout);
                        }


                    }

                    @Override
                    public void onFailure(Call<PlayersResponse> call, Throwable t) {
                        stopRefreshing(swipeRefreshLayout);
                        // Uses the activity captured in initViews as the toast context, and for the
                        // text, so a failure after the fragment left its activity still reads it.
                        showToast(activityContext, activityContext.getString(R.string.inter_conn_weak));
                    }
                });
            } else {
                showShortToast("No internet! Please try again");

            }
        } catch (Exception ex) {
            Log.d("", "");
        }

    }

    public Context activityContext;

    public final void initViews(View root) {
        activityContext = getActivity();
        mainLayout = root.findViewById(R.id.mainLL);
        noDataLayout = root.findViewById(R.id.noDataLy);

        tabLayout = root.findViewById(R.id.tabLayout);


        viewPager = root.findViewById(R.id.pager);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh stays enabled on this screen. It reruns the whole request, which
        // rebuilds both squads and renames the tabs.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadPlayingXi();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);

        // Called before pagerAdapter exists. This works because Retrofit delivers the callbacks on
        // the main thread, so they run only after this method has finished and set the adapter
        // below.
        loadPlayingXi();

        // Cleared so that a recreated view does not add a second pair of pages to the list the
        // fragment keeps.
        fragments.clear();
        fragments.add(new TeamFragment());
        fragments.add(new TeamSquadFragment());


        // Uses the activity's fragment manager and the tab count as it stands at this moment; the
        // callback's setTabTitles runs later.
        pagerAdapter = new FragmentPagerAdapterImpl(getActivity().getSupportFragmentManager(), tabLayout.getTabCount(), fragments);

        viewPager.setAdapter(pagerAdapter);
        // Only selection has an effect: selecting a tab moves the pager to the same index, while
        // unselect and reselect only log.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("ds", "");
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("ds", "");
            }
        });
    }

    // Adds both team tabs on the first load, renames the existing ones afterwards.
    public void setTabTitles(String teamAName, String teamBName) {
        try {
            if (tabLayout.getTabCount() == 0) {
                tabLayout.addTab(tabLayout.newTab().setText(teamAName));
                tabLayout.addTab(tabLayout.newTab().setText(teamBName));
            } else if (tabLayout.getTabCount() >= 0) {
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                // The null checks cover a layout with fewer than two tabs. With one tab, only its
                // title changes.
                if (tab != null) tab.setText(teamAName);
                tab = tabLayout.getTabAt(1);
                if (tab != null) tab.setText(teamBName);
            }
        } catch (Exception ex) {
            Log.d("", "");
        }

        // Applied outside the try, so the tabs fill the width even if renaming them failed.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ck_sc_playing_xi_fragment, container, false);
        preferences = DCS_CricketExpert.getInstance().getPreferences();
        initViews(rootView);
        return rootView;
    }
}
