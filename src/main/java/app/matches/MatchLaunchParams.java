package app.matches;

import android.content.Context;

import app.match.model.PlayersResponse;

/**
 * Pairs a Context with a single player score entry.
 */
public class MatchLaunchParams {

    public Context context;
    public PlayersResponse.PlayerScore match;


    public MatchLaunchParams(Context context, PlayersResponse.PlayerScore match) {
        this.context = context;
        this.match = match;
    }

    /** The heading of a team's innings. */
    @Override
    public String toString() {
        return match.getTeamName() + " (" + match.getTeamRuns() + ")  Innings " + match.getInning();
    }
}
