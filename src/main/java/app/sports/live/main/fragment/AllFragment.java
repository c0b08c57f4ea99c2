/*
 * shows every match from the shared home data in one list, with upcoming matches first. initViews
 * shows the progress bar and posts a delayed call that reads the static
 * MainDashboadActivity.homeData and passes it to showMatches. showMatches splits getAllList into
 * matches that start after the current time and those that do not, orders the two groups, inserts
 * null rows and sets a new MatchAdapter. Each call rebuilds the adapter, so calling it again with
 * fresh data replaces the list.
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

public class AllFragment extends Fragment {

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
        // the Handler is bound to the thread running onCreateView; if homeData is still null when
        // the second passes, showMatches changes nothing and the progress bar stays visible,
        // because nothing here posts again.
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
            if(homeResponse.getAllList()!=null && homeResponse.getAllList().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                ArrayList<MatchItem> orderedMatches = new ArrayList<>();
                ArrayList<MatchItem> upcomingMatches = new ArrayList<>();
                ArrayList<MatchItem> startedMatches = new ArrayList<>();

                for(int i = 0; i < homeResponse.getAllList().size(); i++){
                    // start dates are parsed with the pattern yyyy-MM-dd HH:mm:ss, and a start
                    // equal to the current time counts as started. Example: feed [A past, B
                    // future, C past, D future] gives upcoming [B, D] and started [A, C].
                    if(AppUtils.parseTimestamp("yyyy-MM-dd HH:mm:ss", homeResponse.getAllList().get(i).getStartDate()) > System.currentTimeMillis())
                        upcomingMatches.add(homeResponse.getAllList().get(i));
                    else
                        startedMatches.add(homeResponse.getAllList().get(i));
                }

                // reversing the started group before joining turns the example into [B, D, C, A]:
                // upcoming in feed order, then started in reverse feed order.
                Collections.reverse(startedMatches);
                orderedMatches.addAll(upcomingMatches);
                orderedMatches.addAll(startedMatches);
                ArrayList<MatchItem> rows = new ArrayList<>();
                // a null entry goes in after every fourth match
                for (int i=0 ; i < orderedMatches.size(); i++) {
                    // with 9 matches, nulls go in before indexes 4 and 8, giving m0..m3, null,
                    // m4..m7, null, m8, which is 11 rows; MatchAdapter receives these null slots
                    // among the matches.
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
