/*
 * Shows the odds of the match whose id DCS_HomeActivity holds, reloaded on create and on pull to
 * refresh. Each load checks attachment and network, sends the id as the "MatchId" parameter, and
 * always installs an adapter on response, even an empty one. When there are no rows, the no-data
 * layout appears instead. A failed call keeps the old rows and shows a toast.
 */
package app.ui.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.model.MatchStatusResponse;
import app.matches.MatchOddsAdapter;

import com.belnoto.cricketlivescore.crick_score_activities.DCS_HomeActivity;
import com.cricteam.cricscore.live.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The odds page of the match screen: the odds rows of the match in DCS_HomeActivity.matchId, with pull to refresh. */
public class MatchOddsFragment extends BaseFragment {

    public RecyclerView oddsRecycler;
    public LinearLayout noDataLayout;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ck_sc_fragment_upcoming_match, container, false);
        // The shared layout's no-data view is used only by this tab to show that a match has no
        // odds.
        noDataLayout = view.findViewById(R.id.noDataLy);
        oddsRecycler = view.findViewById(R.id.recyclerUpcoming);
        oddsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOdds();
            }
        });
        loadOdds();
        return view;
    }

    public void loadOdds() {
        if (getActivity() == null) return;
        if (!isNetworkAvailable()) {
            stopRefreshing(swipeRefreshLayout);
            showShortToast("No internet! Please try again");
            return;
        }
        startRefreshing(swipeRefreshLayout);
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the match id into text. The id is read at each
        // load, so a refresh follows whatever match is current.
        params.put("MatchId", "" + DCS_HomeActivity.matchId);
        createApiService(apiBaseUrl).fetchMatchOdds(params).enqueue(new Callback<MatchStatusResponse>() {
            @Override
            public void onResponse(@NonNull Call<MatchStatusResponse> call, @NonNull Response<MatchStatusResponse> response) {
                stopRefreshing(swipeRefreshLayout);
                // Unlike the other tabs, a null body does not stop here. It falls through to an
                // empty list so the no-data view can show.
                if (getActivity() == null) return;
                MatchStatusResponse body = response.body();
                ArrayList<MatchStatusResponse.MatchDetail> odds = new ArrayList<>();
                // Boolean.TRUE.equals also treats a missing success flag as failure. For example,
                // a body with success false, or with a null match list, yields zero rows.
                if (body != null && Boolean.TRUE.equals(body.getSuccess()) && body.getMatchList() != null) {
                    odds.addAll(body.getMatchList());
                }
                // A fresh adapter is set even for zero rows, which clears the odds of an earlier
                // load.
                oddsRecycler.setAdapter(new MatchOddsAdapter(getActivity(), odds));
                // With zero rows the no-data view is visible, and with one or more rows it is
                // gone.
                noDataLayout.setVisibility(odds.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<MatchStatusResponse> call, @NonNull Throwable t) {
                stopRefreshing(swipeRefreshLayout);
                if (getActivity() != null) showToast(getActivity(), getString(R.string.inter_conn_weak));
            }
        });
    }
}
