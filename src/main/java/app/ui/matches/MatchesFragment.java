/*
 * Shows the matches of the series chosen in SeriesDetailFragment as a list. onCreateView inflates
 * the layout and passes it to initViews. initViews binds the list, the placeholder and the refresh
 * layout, then starts loadSeriesMatches. That method sends the static series id as an asynchronous
 * request. Its callback copies the result into seriesMatches and then shows either the list,
 * through a new MatchResultAdapter, or the placeholder.
 */
package app.ui.matches;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.match.model.SeriesMatch;
import app.matches.MatchResultAdapter;

import com.cricteam.cricscore.live.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchesFragment extends BaseFragment {

    public ArrayList<Object> seriesMatches = new ArrayList<>();
    public RecyclerView recyclerView;
    public MatchResultAdapter matchesAdapter;
    public LinearLayout noDataLayout;

    /**
     * Without a network this returns at once, without starting the spinner or touching any view.
     * The views bound in initViews must already be set, because the callback writes to them.
     */
    public final void loadSeriesMatches() {
        try {
            if (isNetworkAvailable()) {
                startRefreshing(swipeRefreshLayout);
                Map<String, String> parameters = new HashMap<>();
                parameters.put("seriesid", "" + SeriesDetailFragment.seriesId);
                Call<ArrayList<SeriesMatch>> resultCall = createApiService(apiBaseUrl).fetchSeriesMatches(parameters);
                resultCall.enqueue(new Callback<ArrayList<SeriesMatch>>() {
                    @Override
                    public void onResponse(Call<ArrayList<SeriesMatch>> call, Response<ArrayList<SeriesMatch>> response) {

                        try {
                            // A null body throws here and is caught below, which stops the spinner
                            // and, as an empty list does, shows noDataLayout and hides the list.
                            if (response.body().size() > 0) {
                                // Cleared first, so a repeated load replaces the rows instead of
                                // adding them after those from the previous response.
                                seriesMatches.clear();
                                for (int i = 0; i < response.body().size(); i++) {
                                    seriesMatches.add(response.body().get(i));
                                }

                                if (seriesMatches.size() > 0) {
                                    // A new adapter is built on each load, with the team image
                                    // prefix inherited from BaseFragment.
                                    matchesAdapter = new MatchResultAdapter(getActivity(), seriesMatches, teamImageBaseUrl);
                                    recyclerView.setAdapter(matchesAdapter);
                                    matchesAdapter.notifyDataSetChanged();
                                    noDataLayout.setVisibility(View.GONE);
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                }
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setVisibility(View.GONE);
                            }

                            // Reached after both branches, so the spinner stops whether the rows
                            // or the placeholder end up visible.
                            stopRefreshing(swipeRefreshLayout);
                        } catch (Exception ex) {
                            stopRefreshing(swipeRefreshLayout);
                            noDataLayout.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(Call<ArrayList<SeriesMatch>> call, Throwable t) {
                        // A transport failure only stops the spinner, and whatever list or
                        // placeholder was visible stays as it was.
                        stopRefreshing(swipeRefreshLayout);
                    }
                });
            }


        } catch (Exception ex) {
            // Only errors raised while building or queuing the request land here; the callbacks
            // run later and handle their own errors.
            Log.e("sfdsf", "");
        }
    }

    public SwipeRefreshLayout swipeRefreshLayout;

    public final void initViews(View root) {
        noDataLayout = root.findViewById(R.id.noDataLy);
        recyclerView = root.findViewById(R.id.recyclerUpcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setRefreshing(false);
        // Pull-to-refresh is switched off. The layout only shows the spinner that
        // loadSeriesMatches starts and stops, and a user gesture cannot start a reload.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);


        // Runs last because the callback uses recyclerView, noDataLayout and swipeRefreshLayout,
        // which are all bound above.
        loadSeriesMatches();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.ck_sc_fragment_upcoming_match, container, false);
        initViews(root);
        return root;
    }

}
