/*
 * Loads the points table for one series and shows it in a RecyclerView, or shows a no-data layout
 * when the table is empty or cannot be read. initViews finds the views, sets up the list and the
 * refresh widget, then calls loadPointsTable. Its asynchronous callback fills teamPoints and
 * attaches a new PointsTableAdapter. It then gives noDataLayout and swipeRefreshLayout opposite
 * visibilities.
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

import app.match.model.PointsTableResponse;
import app.matches.PointsTableAdapter;

import com.cricteam.cricscore.live.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the points table for the series in SeriesDetailFragment.seriesId. It has no
 * pull-to-refresh, so the table is fetched only when the view is built.
 */
public class PointsTableFragment extends BaseFragment {
    public LinearLayout mainLayout, noDataLayout;
    public RecyclerView matchesRecycler;
    public PointsTableAdapter pointsAdapter;
    /**
     * Created in initViews and only appended to by the response, so each view build starts with an
     * empty table.
     */
    public ArrayList<PointsTableResponse.TeamPoints> teamPoints;
    public SwipeRefreshLayout swipeRefreshLayout;

    public PointsTableFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ck_sc_fragment_points_table, container, false);
        initViews(view);
        return view;
    }

    public final void initViews(View v) {
        mainLayout = v.findViewById(R.id.mainLL);
        noDataLayout = v.findViewById(R.id.noDataLy);
        teamPoints = new ArrayList<>();
        matchesRecycler = v.findViewById(R.id.recyclerMatches);
        matchesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchesRecycler.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        // The swipe gesture is turned off, and the widget serves only as the loading indicator
        // that startRefreshing and stopRefreshing drive.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);
        loadPointsTable();
    }

    public final void loadPointsTable() {
        try {
            // When offline, nothing is requested and no message is shown, so the layouts keep
            // their inflated visibility.
            if (isNetworkAvailable()) {
                // Each callback path below, whether success, caught exception or failure, ends
                // with stopRefreshing.
                startRefreshing(swipeRefreshLayout);
                HashMap<String, String> param = new HashMap<String, String>();
                // The series id is read from a static field of SeriesDetailFragment, so it has to
                // be set before this fragment loads.
                param.put("seriesid", "" + SeriesDetailFragment.seriesId);
                Call<PointsTableResponse> call = createApiService(apiBaseUrl).fetchPointsTable(param);
                call.enqueue(new Callback<PointsTableResponse>() {
                    @Override
                    public void onResponse(Call<PointsTableResponse> call, Response<PointsTableResponse> response) {
                        try {
                            // A null body or data list throws here. The catch below stops the
                            // spinner and shows noDataLayout, as an empty table does.
                            if (response.body().getPoints().size() > 0) {
                                // Logs the number of rows received.
                                Log.e(" Size ", response.body().getPoints().size() + "");
                                for (int i = 0; i < response.body().getPoints().size(); i++) {
                                    teamPoints.add(response.body().getPoints().get(i));

                                }
                                if (teamPoints.size() > 0) {
                                    // The adapter receives the filled list and the image base URL
                                    // from BaseFragment.
                                    pointsAdapter = new PointsTableAdapter(getActivity(), teamPoints, playerImageBaseUrl);
                                    matchesRecycler.setAdapter(pointsAdapter);
                                    pointsAdapter.notifyDataSetChanged();
                                    noDataLayout.setVisibility(View.GONE);
                                    // Whichever branch runs, noDataLayout and swipeRefreshLayout
                                    // end with opposite visibilities.
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);

                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                }

                            } else {
                                // An empty data list shows noDataLayout and hides the list
                                // container.
                                noDataLayout.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setVisibility(View.GONE);

                            }
                            stopRefreshing(swipeRefreshLayout);
                        } catch (Exception e) {
                            stopRefreshing(swipeRefreshLayout);
                            noDataLayout.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<PointsTableResponse> call, Throwable t) {
                        // A failed call stops the indicator but changes no visibility and shows no
                        // message, so the screen keeps whatever it showed before the request.
                        stopRefreshing(swipeRefreshLayout);
                    }
                });
            }
        } catch (Exception ignored) {
            Log.e("sfdsf", "");
        }
    }


}
