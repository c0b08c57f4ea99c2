/*
 * Lists finished matches from the match API, loaded on create and on pull to refresh. The flow
 * matches the live tab: check attachment and network, start the spinner, enqueue the call, and
 * stop the spinner in both callbacks. A successful response replaces the adapter with a mixed-row
 * adapter. A null body or null match list leaves the screen unchanged, and no empty state is
 * shown.
 */
package app.ui.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.model.AllMatchesResponse;
import app.matches.MixedMatchAdapter;

import com.cricteam.cricscore.live.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The results tab: finished matches, with pull to refresh. */
public class ResultsFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ck_sc_fragment_upcoming_match, container, false);
        recyclerView = view.findViewById(R.id.recyclerUpcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadResults();
            }
        });
        loadResults();
        return view;
    }

    public void loadResults() {
        if (getActivity() == null) return;
        if (!isNetworkAvailable()) {
            stopRefreshing(swipeRefreshLayout);
            showShortToast("No internet! Please try again");
            return;
        }
        startRefreshing(swipeRefreshLayout);
        // The results endpoint is called with an empty parameter map, so no filter is sent.
        createApiService(apiBaseUrl).fetchMatchResults(new HashMap<String, String>()).enqueue(new Callback<AllMatchesResponse>() {
            @Override
            public void onResponse(@NonNull Call<AllMatchesResponse> call, @NonNull Response<AllMatchesResponse> response) {
                stopRefreshing(swipeRefreshLayout);
                // Any missing level of the response ends the update silently, and the previous
                // rows stay visible.
                if (getActivity() == null || response.body() == null || response.body().getAllMatches() == null) return;
                // The matches are copied into a list of Object because the mixed adapter takes
                // rows of more than one kind.
                recyclerView.setAdapter(new MixedMatchAdapter(getActivity(), new ArrayList<Object>(response.body().getAllMatches())));
            }

            @Override
            public void onFailure(@NonNull Call<AllMatchesResponse> call, @NonNull Throwable t) {
                stopRefreshing(swipeRefreshLayout);
                if (getActivity() != null) showToast(getActivity(), getString(R.string.inter_conn_weak));
            }
        });
    }
}
