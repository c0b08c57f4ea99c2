/*
 * lists team previews from a HomeResponse in a vertical list and requests a native ad and a timed
 * interstitial through AdManager when the view is created. onCreateView must run first, because
 * initViews is what fills recyclerView and noDataText. showExpertTeam uses both fields, and the
 * response, without null checks.
 */
package app.cricket.live.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricteam.cricscore.live.R;

import app.ads.AdManager;
import app.sports.model.HomeResponse;
import app.ui.adapter.TeamPreviewAdapter;

/**
 * lists the team previews from a HomeResponse. The list stays empty until showExpertTeam is called.
 */
public class ExpertTeamFragment extends Fragment {

    public RecyclerView recyclerView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_preview, container, false);
        AdManager.getInstance().showNative(getActivity(), view.findViewById(R.id.native_adplaceholder), AdManager.admobNative1Id, AdManager.fbNative1Id);

        initViews(view);
        // the close callback is empty, so closing the interstitial changes nothing on this screen;
        // the number and the comma-joined pair of placement keys go to AdManager unchanged.
        AdManager.getInstance().showInterstitialFor(getActivity(), new AdManager.AdCloseCallback() {
            @Override
            public void onAdClosed() {
            }
        }, 5, AdManager.admobPlacementKey + "," + AdManager.hkAdsPlacementKey);
        return view;
    }
    public TeamPreviewAdapter teamAdapter;
    public TextView noDataText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public final void initViews(View view) {
        recyclerView = view.findViewById(R.id.rcTeamList);
        noDataText = view.findViewById(R.id.txtNoData);
        swipeRefreshLayout = view.findViewById(R.id.swipetoRefresh);
    }

    public void showExpertTeam(HomeResponse homeResponse) {
        // a null team list and an empty one both fall to the else branch; getTeamList is read
        // again for each use, so each read should return the same list.
        if (homeResponse.getTeamList() != null && homeResponse.getTeamList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            // each call builds a fresh layout manager and adapter, so calling again with new data
            // replaces the shown list rather than adding to it.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            teamAdapter = new TeamPreviewAdapter(getActivity(), homeResponse.getTeamList());
            recyclerView.setAdapter(teamAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("To Be Updated!");
        }

    }
}
