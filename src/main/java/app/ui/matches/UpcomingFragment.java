package app.ui.matches;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.match.model.UpcomingMatchesResponse;
import app.matches.UpcomingMatchAdapter;

import com.cricteam.cricscore.live.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists upcoming matches. Pull-to-refresh reloads the whole list from the server.
 */
public class UpcomingFragment extends BaseFragment {

    public Context context5;
    public RecyclerView upcomingRecycler;
    public UpcomingMatchAdapter upcomingAdapter;
    public ArrayList<e.g.b.a.a.y.e_2> items = new ArrayList<>();
    public ArrayList<Object> matchList;
    public SwipeRefreshLayout swipeRefreshLayout;

    public UpcomingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ck_sc_fragment_upcoming_match, container, false);

        initViews(view);
        // Runs after initViews because the callback needs the recycler and refresh layout
        // assigned.
        loadUpcomingMatches();
        return view;
    }

    public final void initViews(View v) {
        context5 = i();
        upcomingRecycler = (RecyclerView) v.findViewById(R.id.recyclerUpcoming);
        upcomingRecycler.setLayoutManager(new LinearLayoutManager(i().getApplicationContext()));
        upcomingRecycler.setItemAnimator(new b.s.d.c_2());
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        // Each refresh re-runs the same request. A non-empty response replaces the adapter, so
        // rows are not duplicated across refreshes.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUpcomingMatches();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);

    }

    public void loadUpcomingMatches() {
        try {
            if (i() == null) return;
            if (isNetworkAvailable()) {
                // Started only when online; the offline branch shows a toast and never starts the
                // spinner.
                startRefreshing(swipeRefreshLayout);
                Call<UpcomingMatchesResponse> call = createApiService(apiBaseUrl).getUpcomingMatches();
                call.enqueue(new Callback<UpcomingMatchesResponse>() {
                    @Override
                    public void onResponse(Call<UpcomingMatchesResponse> call, Response<UpcomingMatchesResponse> response) {
                        try {
                            if (response.body().isSuccess()) {
                                // Built fresh per response so the adapter gets only this
                                // response's matches.
                                matchList = new ArrayList<>();
                                int total = response.body().getData().size();

                                // With zero matches the adapter is left alone, so rows from an
                                // earlier load stay on screen.
                                if (total > 0) {
                                    for (int i = 0; i < total; i++) {
                                        // Only the fields set below reach the adapter; anything
                                        // else in the response item is dropped.
                                        UpcomingMatchesResponse.UpcomingMatch match = new UpcomingMatchesResponse.UpcomingMatch();
                                        match.setTitle(response.body().getData().get(i).getTitle());
                                        match.setMatchTime(response.body().getData().get(i).getMatchTime());
                                        match.setVenue(response.body().getData().get(i).getVenue());
                                        match.setResult(response.body().getData().get(i).getResult());
                                        match.setTeamA(response.body().getData().get(i).getTeamA());
                                        match.setTeamB(response.body().getData().get(i).getTeamB());
                                        match.setTeamAImage(response.body().getData().get(i).getTeamAImage());
                                        match.setTeamBImage(response.body().getData().get(i).getTeamBImage());
                                        match.setImageUrl(response.body().getData().get(i).getImageUrl());

                                        matchList.add(match);
                                    }
                                    upcomingAdapter = new UpcomingMatchAdapter(i(), matchList, false);
                                    upcomingRecycler.setAdapter(upcomingAdapter);
                                    upcomingAdapter.h();
                                }
                                // The spinner is stopped on every outcome: success, unsuccessful
                                // response, exception and network failure.
                                stopRefreshing(swipeRefreshLayout);


                            } else {
                                stopRefreshing(swipeRefreshLayout);
                                // An unsuccessful response keeps the current rows and only reports
                                // the API error.
                                showToast(context5, R(R.string.api_error));
                            }
                        } catch (Exception ignored) {
                            stopRefreshing(swipeRefreshLayout);
                        }
                    }

                    @Override
                    public void onFailure(Call<UpcomingMatchesResponse> call, Throwable t) {
                        stopRefreshing(swipeRefreshLayout);
                        showToast(context5, R(R.string.inter_conn_weak));
                    }
                });
            } else showShortToast("No internet! Please try again");
        } catch (Exception ignored) {
            Log.e("dss", "");
        }
    }

}
