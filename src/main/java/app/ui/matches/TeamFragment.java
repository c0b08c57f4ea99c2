/*
 * Shows a list of player scores in a vertical RecyclerView; the list comes from outside through
 * setPlayers. onCreateView only inflates the team layout and prepares the recycler, and no data is
 * loaded here.
 */
package app.ui.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.match.model.PlayersResponse;
import app.matches.PlayerScoreAdapter;

import com.cricteam.cricscore.live.R;

import java.util.ArrayList;

public class TeamFragment extends BaseFragment {
    public RecyclerView teamRecycler;
    public PlayerScoreAdapter teamAdapter;

    /**
     * onCreateView has to have run first, because teamRecycler is assigned there. Each call
     * replaces the adapter rather than updating the old one.
     */
    public void setPlayers(ArrayList<PlayersResponse.PlayerScore> players) {
        teamAdapter = new PlayerScoreAdapter(getActivity(), players, playerImageBaseUrl);
        teamRecycler.setAdapter(teamAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ck_sc_fragment_team, container, false);
        teamRecycler = view.findViewById(R.id.recyclerTeamA);
        teamRecycler.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        teamRecycler.setItemAnimator(new DefaultItemAnimator());
        return view;
    }


}
