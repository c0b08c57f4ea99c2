/*
 * Fetches the upcoming matches and shows them in a RecyclerView that the user can refresh by
 * pulling down. onCreateView sets up the views in initViews and then calls loadUpcomingMatches,
 * which the pull gesture calls again. A successful response is copied field by field into new
 * UpcomingMatch objects, collected in matchList and handed to a new UpcomingMatchAdapter along
 * with the homeLayout flag. Each callback path and the offline branch stop the refresh indicator.
 */
package app.ui.matches;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.match.model.UpcomingMatchesResponse;
import app.matches.UpcomingMatchAdapter;

import com.cricteam.cricscore.live.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingFragment extends BaseFragment {

    /**
     * Saved in initViews for the toasts that the callbacks show.
     */
    public Context activityContext;
    public RecyclerView upcomingRecycler;
    public UpcomingMatchAdapter upcomingAdapter;
    public ArrayList<UnifiedNativeAd> items = new ArrayList<>();
    /**
     * Replaced by a new list on each successful response, so a refresh replaces the rows instead
     * of adding to them.
     */
    public ArrayList<Object> matchList;
    public SwipeRefreshLayout swipeRefreshLayout;
    /** True for the home tab, which shows the rows in the home layout. */
    public boolean homeLayout = false;

    public UpcomingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ck_sc_fragment_upcoming_match, container, false);

        initViews(view);
        // Runs after initViews because the load uses the recycler and refresh layout found there.
        loadUpcomingMatches();
        return view;
    }

    public final void initViews(View v) {
        activityContext = getActivity();
        upcomingRecycler = v.findViewById(R.id.recyclerUpcoming);
        upcomingRecycler.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        upcomingRecycler.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        // A pull repeats the same load.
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
            // With no activity the method returns at once, before the indicator is started or
            // stopped.
            if (getActivity() == null) return;
            if (isNetworkAvailable()) {
                // Started only when online; the offline branch shows a toast and stops a pull's
                // spinner.
                startRefreshing(swipeRefreshLayout);
                // The request takes no parameters.
                Call<UpcomingMatchesResponse> call = createApiService(apiBaseUrl).fetchUpcomingMatches();
                call.enqueue(new Callback<UpcomingMatchesResponse>() {
                    @Override
                    public void onResponse(Call<UpcomingMatchesResponse> call, Response<UpcomingMatchesResponse> response) {
                        try {
                            if (response.body() != null && response.body().getSuccess()) {
                                matchList = new ArrayList<>();
                                // A null match list throws here, and the catch below stops the
                                // indicator and keeps the current rows.
                                int total = response.body().getMatches().size();

                                // With zero matches no adapter is attached, so rows from an
                                // earlier load stay on screen.
                                if (total > 0) {
                                    for (int i = 0; i < total; i++) {
                                        // Only these nine fields of each returned match are
                                        // carried into the objects the adapter shows.
                                        UpcomingMatchesResponse.UpcomingMatch match = new UpcomingMatchesResponse.UpcomingMatch();
                                        match.setTitle(response.body().getMatches().get(i).getTitle());
                                        match.setMatchTime(response.body().getMatches().get(i).getMatchTime());
                                        match.setVenue(response.body().getMatches().get(i).getVenue());
                                        match.setResult(response.body().getMatches().get(i).getResult());
                                        match.setTeamA(response.body().getMatches().get(i).getTeamA());
                                        match.setTeamB(response.body().getMatches().get(i).getTeamB());
                                        match.setTeamAImage(response.body().getMatches().get(i).getTeamAImage());
                                        match.setTeamBImage(response.body().getMatches().get(i).getTeamBImage());
                                        match.setImageUrl(response.body().getMatches().get(i).getImageUrl());

                                        matchList.add(match);
                                    }
                                    // A new adapter is built on every successful load and receives
                                    // homeLayout as it is at this moment.
                                    upcomingAdapter = new UpcomingMatchAdapter(getActivity(), matchList, homeLayout);
                                    upcomingRecycler.setAdapter(upcomingAdapter);
                                    upcomingAdapter.notifyDataSetChanged();
                                }
                                // Reached for any successful response, including an empty one.
                                stopRefreshing(swipeRefreshLayout);


                            } else {
                                stopRefreshing(swipeRefreshLayout);
                                // An unsuccessful response, or one without a body, keeps the
                                // current rows and only reports the API error.
                                showToast(activityContext, getString(R.string.api_error));
                            }
                        } catch (Exception ignored) {
                            // Exceptions stop the indicator without showing any message.
                            stopRefreshing(swipeRefreshLayout);
                        }
                    }

                    @Override
                    public void onFailure(Call<UpcomingMatchesResponse> call, Throwable t) {
                        stopRefreshing(swipeRefreshLayout);
                        // Shows the weak-connection message through the saved activity context
                        // after stopping the indicator.
                        showToast(activityContext, activityContext.getString(R.string.inter_conn_weak));
                    }
                });
            } else {
                // Stops the spinner that a pull may have started, then tells the user there is no
                // connection.
                stopRefreshing(swipeRefreshLayout);
                showShortToast("No internet! Please try again");
            }
        } catch (Exception ignored) {
            Log.e("dss", "");
        }
    }

}
