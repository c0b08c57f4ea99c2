/*
 * shows the matches from getFootballList of the shared home data in one list, with upcoming
 * matches first. initViews shows the progress bar and posts a delayed call that reads the static
 * MainDashboadActivity.homeData and passes it to showMatches. showMatches splits the list by
 * whether each start time is after the current time, orders the two groups, inserts null rows and
 * sets a new MatchAdapter. Each call rebuilds the adapter, so fresh data replaces the old list.
 */
package app.sports.live.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;

import app.network.AppUtils;
import app.sports.model.HomeResponse;
import app.sports.model.MatchItem;
import app.ui.adapter.MatchAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class FootballFragment extends Fragment {

    public RecyclerView recyclerView;
    public MatchAdapter adapter;
    public ProgressBar progressBar;
    public TextView noDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cricket_home, container, false);
        initViews(view);
        return view;
    }

    public final void initViews(View view) {
        progressBar = view.findViewById(R.id.probr);
        noDataView = view.findViewById(R.id.txtNoData);
        recyclerView = view.findViewById(R.id.rcList);
        progressBar.setVisibility(View.VISIBLE);
        // after one second on the Handler of the thread running onCreateView, a null homeData
        // means showMatches does nothing and the progress bar stays visible; no further call is
        // posted here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showMatches(MainDashboadActivity.homeData);
            }
        }, 1000);
    }

    public void showMatches(HomeResponse homeResponse) {
        if (homeResponse != null) {
            progressBar.setVisibility(View.GONE);
            // a null or empty football list shows the no-data message instead of the list.
            if(homeResponse.getFootballList()!=null && homeResponse.getFootballList().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                ArrayList<MatchItem> orderedMatches = new ArrayList<>();
                ArrayList<MatchItem> upcomingMatches = new ArrayList<>();
                ArrayList<MatchItem> startedMatches = new ArrayList<>();

                for(int i = 0; i < homeResponse.getFootballList().size(); i++){
                    // a start time equal to now counts as started. Example: feed [A past, B
                    // future, C past, D future] places B and D in upcoming and A and C in started.
                    if(AppUtils.parseTimestamp("yyyy-MM-dd HH:mm:ss", homeResponse.getFootballList().get(i).getStartDate()) > System.currentTimeMillis())
                        upcomingMatches.add(homeResponse.getFootballList().get(i));
                    else
                        startedMatches.add(homeResponse.getFootballList().get(i));
                }

                // after the reverse the example becomes [B, D, C, A]: upcoming in feed order, then
                // started in reverse feed order.
                Collections.reverse(startedMatches);
                orderedMatches.addAll(upcomingMatches);
                orderedMatches.addAll(startedMatches);
                ArrayList<MatchItem> rows = new ArrayList<>();
                // a null entry goes in after every fourth match
                for (int i=0 ; i < orderedMatches.size(); i++) {
                    // for 5 matches a null goes in before index 4 only, giving m0..m3, null, m4,
                    // which is 6 rows for MatchAdapter.
                    if (i % 4 == 0 && i != 0) rows.add(null);
                    rows.add(orderedMatches.get(i));
                }
                adapter = new MatchAdapter(getActivity(), rows);
                recyclerView.setAdapter(adapter);
            }
            else {
                recyclerView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                noDataView.setText("Oops! No Matches Live As Of Now!");
            }
        }
    }
}
