/*
 * Loads statistics for one match and shows them as tabs. The match id is read from a static field
 * on the home activity, and the request is sent asynchronously through the API service the base
 * fragment creates. When the response holds at least one match, the fragment keeps only the first
 * one, shows its name and builds a web-view tab for each of its named stats. It then switches
 * between the main and no-data layouts. The callback and setupTabs share matchList and the bound
 * views, so bindViews must assign the views before any request starts.
 */
package app.ui.matches;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.matches.TabPagerAdapter;
import app.cricket.model.MatchStatsResponse;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.crick_score_activities.DCS_HomeActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchStatsFragment extends BaseFragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View rootView;
    public Context activityContext;
    public TextView matchDetail;
    public LinearLayout mainLayout, noDataLayout;
    public List<Fragment> fragments = new Vector<Fragment>();
    /**
     * Replaced on every successful response and holds at most one match, the first one returned;
     * setupTabs reads index 0, so the list must not be empty when it runs.
     */
    public ArrayList<MatchStatsResponse.MatchStats> matchList;

    /**
     * The request and its callbacks rely on the activity context, so nothing is loaded while the
     * fragment is detached; calling this again reloads the data.
     */
    public void refreshData() {
        if (getActivity() != null) {
            loadMatchDetail();
        }
    }

    /**
     * The tabs are linked to the pager before any adapter exists, so they follow whichever adapter
     * setupTabs installs later; refreshData comes last because the callback writes to the fields
     * assigned above.
     */
    public final void bindViews(View view) {
        activityContext = getActivity();
        mainLayout = view.findViewById(R.id.mainLy);
        noDataLayout = view.findViewById(R.id.noDataLy);
        tabLayout = view.findViewById(R.id.sliding_tabs);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout.setupWithViewPager(viewPager);
        matchDetail = view.findViewById(R.id.matchDetail);
        refreshData();
    }

    public final void loadMatchDetail() {
        try {
            if (isNetworkAvailable()) {
                showProgress("Loading..");
                HashMap<String, String> params = new HashMap<>();
                // Concatenating onto an empty string turns the id into its String form, so an id
                // of 42 is sent as "42".
                params.put("MatchId", "" + DCS_HomeActivity.matchId);
                // On Android, Retrofit delivers these callbacks on the main thread, which lets
                // them update views directly.
                createApiService(BaseFragment.apiBaseUrl)
                        .fetchMatchStats(params)
                        .enqueue(new Callback<MatchStatsResponse>() {
                            @Override
                            public void onResponse(Call<MatchStatsResponse> call, Response<MatchStatsResponse> response) {
                                try {
                                    if (response.body() != null && response.body().getSuccess()) {
                                        // A fresh list on each load means that repeated refreshes
                                        // never pile up matches.
                                        matchList = new ArrayList<>();
                                        if (response.body().getMatches().size() > 0) {
                                            matchDetail.setText(response.body().getMatches().get(0).getMatchName());
                                            matchList.add(response.body().getMatches().get(0));
                                            setupTabs();
                                        }
                                        // Only the first match is ever added, so the size here is
                                        // 0 or 1; an empty matches array shows the no-data layout.
                                        if (matchList.size() > 0) {
                                            mainLayout.setVisibility(View.VISIBLE);
                                            noDataLayout.setVisibility(View.GONE);
                                        } else {
                                            mainLayout.setVisibility(View.GONE);
                                            noDataLayout.setVisibility(View.VISIBLE);
                                        }
                                        hideProgress();
                                    } else {
                                        // When success is false or the body is missing, a toast is
                                        // shown and both layouts keep their current visibility.
                                        showToast(activityContext, getString(R.string.api_error));
                                        hideProgress();
                                    }
                                } catch (Exception ignored) {
                                    hideProgress();
                                }
                            }

                            @Override
                            public void onFailure(Call<MatchStatsResponse> call, Throwable t) {
                                hideProgress();
                                // Reached when the request cannot complete, for example on a
                                // network error or when the response cannot be converted.
                                showToast(activityContext, activityContext.getString(R.string.inter_conn_weak));
                            }
                        });
            } else {
                // When offline, no request is sent and no progress is shown, so both layouts keep
                // their current state.
                showShortToast("No internet! Please try again");
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    // Adds a web-view tab for each stat of the first match whose name is not empty.
    public void setupTabs(){
        // Each call builds a new adapter, so tabs from an earlier load are replaced rather than
        // added to.
        TabPagerAdapter adapter = new TabPagerAdapter(getActivity().getSupportFragmentManager());
        // A stat becomes a tab only if its name is non-null and non-empty. The description goes to
        // both the fragment argument and the adapter. For example, names "Batting", "" and
        // "Bowling" give two tabs in that order.
        if(matchList.get(0).getStat1Name()!=null&&matchList.get(0).getStat1Name().length()>0) {
            Fragment fragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData", matchList.get(0).getStat1Descr());
            fragment.setArguments(bundle);
            adapter.addFragment(fragment, matchList.get(0).getStat1Name(), matchList.get(0).getStat1Descr());
        }

        if(matchList.get(0).getStat2Name()!=null&&matchList.get(0).getStat2Name().length()>0) {
            Fragment fragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData", matchList.get(0).getStat2Descr());
            fragment.setArguments(bundle);
            adapter.addFragment(fragment, matchList.get(0).getStat2Name(), matchList.get(0).getStat2Descr());
        }

        if(matchList.get(0).getStat3Name()!=null&&matchList.get(0).getStat3Name().length()>0) {
            Fragment fragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData", matchList.get(0).getStat3Descr());
            fragment.setArguments(bundle);
            adapter.addFragment(fragment, matchList.get(0).getStat3Name(), matchList.get(0).getStat3Descr());
        }

        // Setting the adapter lets the linked TabLayout rebuild its titles from it.
        viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container, which the fragment framework
        // does with the returned view.
        rootView = inflater.inflate(R.layout.ck_sc_fragment_match_stats, container, false);
        bindViews(rootView);
        return rootView;
    }
}
