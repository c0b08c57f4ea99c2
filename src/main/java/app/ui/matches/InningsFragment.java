/*
 * Fetches the batting score of every player in the current match and lays the scores out in an
 * expandable list grouped by team and innings. onCreateView inflates the layout and calls
 * initViews, which stores the activity, finds the list view and starts loadPlayingXi. The
 * asynchronous response sorts each player into one of four team-and-innings lists and into a map
 * keyed by team and innings. Each map key then adds one innings header, one column header and that
 * group's batsman rows, in that order.
 */
package app.ui.matches;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.match.model.PlayersResponse;
import app.matches.BatsmanRow;
import app.matches.BattingColumnsHeader;
import app.matches.InningsHeader;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.crick_score_activities.DCS_HomeActivity;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_CricketExpert;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InningsFragment extends BaseFragment {

    /**
     * Keyed by team side, a dash and the innings number, such as "Team A-1". Each put overwrites
     * the last, so a key holds the last player read for that group, and that player's data feeds
     * the group's InningsHeader.
     */
    public HashMap<String, PlayersResponse.PlayerScore> playerMap;
    /**
     * These lists are rebuilt on each successful response. A player whose inning is 1 goes to a
     * first-innings list, and any other inning number goes to the second-innings list of the same
     * team.
     */
    public ArrayList<PlayersResponse.PlayerScore> teamAFirstInnings, teamASecondInnings, teamBFirstInnings,
            teamBSecondInnings,
            allPlayers;
    public SharedPreferences preferences;
    public ExpandablePlaceHolderView expandableView;
    public Context activityContext;


    public InningsFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ck_sc_test_playing_xi, container, false);
        preferences = DCS_CricketExpert.getInstance().getPreferences();
        initViews(view);
        return view;
    }

    public final void initViews(View v) {
        // Kept for the callbacks, which show their toasts through this context.
        activityContext = getActivity();
        expandableView = v.findViewById(R.id.expandableView);
        loadPlayingXi();
    }

    public void loadPlayingXi() {
        try {
            // No request is made when getActivity() returns null.
            if (getActivity() == null) return;
            if (isNetworkAvailable()) {
                HashMap<String, String> param = new HashMap<String, String>();
                // Concatenating with an empty string turns the shared match id into the string
                // value the request map needs.
                param.put("MatchId", "" + DCS_HomeActivity.matchId);
                Call<PlayersResponse> call = createApiService(apiBaseUrl).fetchAllPlayers(param);
                call.enqueue(new Callback<PlayersResponse>() {
                    @Override
                    public void onResponse(Call<PlayersResponse> call, Response<PlayersResponse> response) {
                        try {
                            if (response.body() != null && response.body().getSuccess()) {
                                allPlayers = new ArrayList<>();
                                playerMap = new HashMap<>();

                                teamAFirstInnings = new ArrayList<>();
                                teamASecondInnings = new ArrayList<>();
                                teamBFirstInnings = new ArrayList<>();
                                teamBSecondInnings = new ArrayList<>();
                                if (response.body().getPlayers().size() > 0) {
                                    for (int i = 0; i < response.body().getPlayers().size(); i++) {
                                        allPlayers.add(response.body().getPlayers().get(i));

                                        // Team sides are matched ignoring case, so "team a" joins
                                        // Team A. A side that is neither goes into no list but
                                        // still gets a map entry below. A null side throws here,
                                        // and the catch below silently drops the rest of the
                                        // response.
                                        if (response.body().getPlayers().get(i).getTeamSide().equalsIgnoreCase("Team A")) {
                                            if (response.body().getPlayers().get(i).getInning() == 1)
                                                teamAFirstInnings.add(response.body().getPlayers().get(i));
                                            else teamASecondInnings.add(response.body().getPlayers().get(i));
                                        } else if (response.body().getPlayers().get(i).getTeamSide().equalsIgnoreCase("Team B")) {
                                            if (response.body().getPlayers().get(i).getInning() == 1)
                                                teamBFirstInnings.add(response.body().getPlayers().get(i));
                                            else teamBSecondInnings.add(response.body().getPlayers().get(i));
                                        }
                                        // This runs for every player, whichever list took it. For
                                        // example, two Team A first-innings players and one Team B
                                        // first-innings player leave two keys, "Team A-1" and
                                        // "Team B-1".
                                        playerMap.put(response.body().getPlayers().get(i).getTeamSide() + "-" + response.body().getPlayers().get(i).getInning(),
                                                response.body().getPlayers().get(i));

                                    }


                                }

                                // HashMap iteration order is not defined, so the innings groups
                                // can appear in any order, not necessarily Team A first or first
                                // innings first.
                                for (Map.Entry<String, PlayersResponse.PlayerScore> entry : playerMap.entrySet()) {

                                    // The header and its BattingColumnsHeader are added before the
                                    // group's rows, so the rows follow their own header.
                                    expandableView.addView(new InningsHeader(getContext(), entry.getValue()));
                                    expandableView.addView(new BattingColumnsHeader(getActivity()));

                                    // key is "<team>-<innings>"
                                    String[] parts = entry.getKey().split("-");

                                    // parts[0] is the team side and parts[1] the innings, compared
                                    // as a string, so "Team A-1" splits into "Team A" and "1" and
                                    // takes its rows from teamAFirstInnings. A key with any other
                                    // innings number, such as "Team A-3", matches no branch and
                                    // shows its headers with no rows.
                                    if (parts[1].equals("1") && parts[0].equalsIgnoreCase("Team A")) {

                                        for (PlayersResponse.PlayerScore player : teamAFirstInnings) {
                                            expandableView.addView(new BatsmanRow(getContext(), player));
                                        }
                                    } else if (parts[1].equals("1") && parts[0].equalsIgnoreCase("Team B")) {
                                        for (PlayersResponse.PlayerScore player : teamBFirstInnings) {
                                            expandableView.addView(new BatsmanRow(getContext(), player));
                                        }
                                    } else if (parts[1].equals("2") && parts[0].equalsIgnoreCase("Team A")) {
                                        for (PlayersResponse.PlayerScore player : teamASecondInnings) {
                                            expandableView.addView(new BatsmanRow(getContext(), player));
                                        }
                                    } else if (parts[1].equals("2") && parts[0].equalsIgnoreCase("Team B")) {
                                        for (PlayersResponse.PlayerScore player : teamBSecondInnings) {
                                            expandableView.addView(new BatsmanRow(getContext(), player));
                                        }
                                    }

                                }

                            } else {

                                // A response that is not successful, or has no body, shows the API
                                // error and adds nothing to the list.
                                showToast(activityContext, getString(R.string.api_error));
                            }
                        } catch (Exception ignored) {
                            // Any exception in reading the response or building views is
                            // swallowed, and views added before it stay in the list.
                            Log.d("", "");
                        }
                    }

                    @Override
                    public void onFailure(Call<PlayersResponse> call, Throwable t) {
                        // A failed call only shows the weak-connection message and leaves the list
                        // as it is.
                        showToast(activityContext, activityContext.getString(R.string.inter_conn_weak));
                    }
                });
            } else showShortToast("No internet! Please try again");
        } catch (Exception ignored) {
            Log.d("", "");
        }
    }
}
