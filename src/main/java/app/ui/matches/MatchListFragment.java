/*
 * Shows the live line in a list, fetched from the match API at startup and again on each pull to
 * refresh. Every load first checks that the fragment is attached and a network is up, then
 * enqueues a Retrofit call. Both callbacks stop the refresh spinner. A successful body replaces
 * the list's adapter outright. The shared static apiBaseUrl and teamImageBaseUrl from BaseFragment
 * are read at load time, so they need to be set before the tab opens.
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

import app.match.model.LiveMatch;
import app.matches.LiveMatchAdapter;

import com.cricteam.cricscore.live.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The live tab: the live line of every match, with pull to refresh. */
public class MatchListFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This reuses the upcoming-match layout, which supplies both the list and the swipe
        // container.
        View view = inflater.inflate(R.layout.ck_sc_fragment_upcoming_match, container, false);
        recyclerView = view.findViewById(R.id.recyclerUpcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLiveLine();
            }
        });
        loadLiveLine();
        return view;
    }

    public void loadLiveLine() {
        // Refreshes can fire after the fragment is detached, and the helpers below need an
        // activity.
        if (getActivity() == null) return;
        if (!isNetworkAvailable()) {
            // The spinner may already be running from a swipe, so it is stopped even though
            // nothing was fetched.
            stopRefreshing(swipeRefreshLayout);
            showShortToast("No internet! Please try again");
            return;
        }
        startRefreshing(swipeRefreshLayout);
        // A new Retrofit service is built on every load from the current apiBaseUrl, so a changed
        // URL takes effect on the next refresh.
        createApiService(apiBaseUrl).fetchLiveLine().enqueue(new Callback<ArrayList<LiveMatch>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<LiveMatch>> call, @NonNull Response<ArrayList<LiveMatch>> response) {
                stopRefreshing(swipeRefreshLayout);
                // The callback arrives asynchronously, so the fragment may have left its activity
                // by then. A null body, as with an error status, leaves the previous list in
                // place.
                if (getActivity() == null || response.body() == null) return;
                // The response is copied into a list of Object because the adapter takes mixed
                // rows. Team logos are built from the teamImageBaseUrl prefix.
                recyclerView.setAdapter(new LiveMatchAdapter(getActivity(), new ArrayList<Object>(response.body()), teamImageBaseUrl));
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<LiveMatch>> call, @NonNull Throwable t) {
                stopRefreshing(swipeRefreshLayout);
                if (getActivity() != null) showToast(getActivity(), getString(R.string.inter_conn_weak));
            }
        });
    }
}
