/*
 * shows the matches from getCricketList of the shared home data in one list, with upcoming matches
 * first. initViews shows the progress bar and posts a delayed call that reads the static
 * MainDashboadActivity.homeData and hands it to showMatches. showMatches splits the list by
 * whether each start time lies after the current time, orders the two groups, inserts null rows
 * and sets a new MatchAdapter. Calling showMatches again with new data rebuilds the adapter.
 */
package app.sports.live.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

public class CricketFragment extends Fragment {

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
        // the delay is one second on the Handler of the thread running onCreateView; if homeData
        // is still null at that point, showMatches changes nothing and the progress bar stays
        // visible, because nothing here posts again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showMatches(MainDashboadActivity.homeData);
            }
        }, 1000);

    }

    public void showMatches(HomeResponse homeResponse) {
        // the verbose log is written on every call, before the null check, so it also appears when
        // no data has arrived.
        Log.v("AAAAA", "set Cricket dara");
        if (homeResponse != null) {
            progressBar.setVisibility(View.GONE);
            // a null or empty cricket list shows the no-data message instead of the list.
            if(homeResponse.getCricketList()!=null && homeResponse.getCricketList().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                ArrayList<MatchItem> orderedMatches = new ArrayList<>();
                ArrayList<MatchItem> upcomingMatches = new ArrayList<>();
                ArrayList<MatchItem> startedMatches = new ArrayList<>();
                for(int i = 0; i < homeResponse.getCricketList().size(); i++){
                    // a start time equal to now counts as started. Example: feed [A past, B
                    // future, C past, D future] gives upcoming [B, D] and started [A, C].
                    if(AppUtils.parseTimestamp("yyyy-MM-dd HH:mm:ss", homeResponse.getCricketList().get(i).getStartDate()) > System.currentTimeMillis())
                        upcomingMatches.add(homeResponse.getCricketList().get(i));
                    else
                        startedMatches.add(homeResponse.getCricketList().get(i));
                }

                // reversing the started group makes the example [B, D, C, A]: upcoming in feed
                // order first, then started in reverse feed order.
                Collections.reverse(startedMatches);
                orderedMatches.addAll(upcomingMatches);
                orderedMatches.addAll(startedMatches);
                ArrayList<MatchItem> rows = new ArrayList<>();
                // a null entry goes in after every fourth match
                for (int i=0 ; i < orderedMatches.size(); i++) {
                    // for 8 matches only index 4 triggers a null, because index 0 is excluded,
                    // giving m0..m3, null, m4..m7, which is 9 rows handed to MatchAdapter.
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
