/*
 * Lists the live series and opens the detail screen for a tapped one. onCreateView inflates the
 * layout and lets initViews create seriesList and bind the list, the tap handler and the refresh
 * layout; it then calls loadSeries. loadSeries fetches the series asynchronously, appends them to
 * seriesList and sets a new SeriesAdapter over it. A tap builds a SeriesDetailFragment carrying
 * the row's id and title and swaps it into the main container.
 */
package app.ui.matches;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.match.model.SeriesInfo;
import app.matches.SeriesAdapter;
import app.ui.support.RecyclerTouchListener;

import com.cricteam.cricscore.live.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_CricketExpert;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesFragment extends BaseFragment {


    public View rootView;
    public ArrayList<UnifiedNativeAd> pendingItems = new ArrayList<>();
    public ArrayList<SeriesInfo> seriesList;
    public SeriesAdapter seriesAdapter;
    public SharedPreferences preferences;
    public int selectedPosition = 0;

    public final void loadSeries() {

        // Nothing happens while the fragment is detached. Offline, the spinner started in
        // onCreateView is stopped here, because no callback will ever run to stop it.
        if (getActivity() != null) {
            if (isNetworkAvailable()) {
                startRefreshing(swipeRefreshLayout);
                Call<ArrayList<SeriesInfo>> resultCall = createApiService(apiBaseUrl).fetchLiveSeries();
                resultCall.enqueue(new Callback<ArrayList<SeriesInfo>>() {
                    @Override
                    public void onResponse(Call<ArrayList<SeriesInfo>> call, Response<ArrayList<SeriesInfo>> response) {
                        // A null or empty body leaves the list untouched; either way the spinner
                        // stops below.
                        if (response.body() != null && response.body().size() > 0) {
                            for (int i = 0; i < response.body().size(); i++) {
                                seriesList.add(response.body().get(i));
                            }
                            // The adapter is given seriesList, the same list the tap handler
                            // indexes by position.
                            seriesAdapter = new SeriesAdapter(getActivity(), seriesList);
                            recyclerView.setAdapter(seriesAdapter);
                            Log.e("asdsdsdsdsd", "" + seriesList.size());
                            seriesAdapter.notifyDataSetChanged();
                        }
                        stopRefreshing(swipeRefreshLayout);
                    }

                    @Override
                    public void onFailure(Call<ArrayList<SeriesInfo>> call, Throwable t) {
                        stopRefreshing(swipeRefreshLayout);
                    }
                });
            } else {
                stopRefreshing(swipeRefreshLayout);
            }
        }

    }

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public final void initViews() {
        // Created before loadSeries runs, because the response callback adds to it and the tap
        // handler reads from it.
        seriesList = new ArrayList<>();

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setRefreshing(false);
        recyclerView = rootView.findViewById(R.id.recyclerUpcommingMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                try {
                    Fragment seriesDetailFragment = new SeriesDetailFragment();
                    Bundle args = new Bundle();
                    // The + "" turns each value into a String for the Bundle. SeriesDetailFragment
                    // reads them back under the same keys, SeriesId and SeriesTitle.
                    args.putString("SeriesId", seriesList.get(position).getSeriesId() + "");
                    args.putString("SeriesTitle", seriesList.get(position).getSeriesName() + "");
                    seriesDetailFragment.setArguments(args);
                    // The detail fragment replaces whatever sits in main_container, and the back
                    // stack entry lets Back return to this list.
                    getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.main_container, seriesDetailFragment, "SeriesDetail").commit();
                } catch (Exception ex) {
                    Log.e("sfdsf", "", ex);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("sfdsf", "");
            }
        }));

        // Pull-to-refresh is disabled, so the layout only shows the spinner that loadSeries starts
        // and its callbacks stop.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ck_sc_series_match, container, false);
        preferences = DCS_CricketExpert.getInstance().getPreferences();
        initViews();
        startRefreshing(swipeRefreshLayout);
        loadSeries();
        // Called right after the request is queued, not when the response arrives.
        hideProgress();
        return rootView;
    }

}
