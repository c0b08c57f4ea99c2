/*
 * Shows a squad of players in a vertical RecyclerView, using the same layout and recycler id as
 * the team list. Players arrive only through setSquad, since onCreateView loads no data.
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

public class TeamSquadFragment extends BaseFragment {
    public PlayerScoreAdapter squadAdapter;
    public RecyclerView squadRecycler;

    /**
     * onCreateView has to run before this, because squadRecycler is assigned there. Every call
     * attaches a brand-new adapter built over the given list.
     */
    public void setSquad(ArrayList<PlayersResponse.PlayerScore> players) {
        squadAdapter = new PlayerScoreAdapter(getActivity(), players, playerImageBaseUrl);
        squadRecycler.setAdapter(squadAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ck_sc_fragment_team, container, false);
        squadRecycler = view.findViewById(R.id.recyclerTeamA);
        squadRecycler.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        squadRecycler.setItemAnimator(new DefaultItemAnimator());
        return view;
    }


}
