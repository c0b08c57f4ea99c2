package app.matches;

import android.content.Context;

import app.match.model.PlayersResponse;

/**
 * The heading of one team's innings, read from a player score entry of that innings.
 */
public class InningsHeader {

    public Context context;
    public PlayersResponse.PlayerScore score;


    public InningsHeader(Context context, PlayersResponse.PlayerScore score) {
        this.context = context;
        this.score = score;
    }

    /** The heading of a team's innings. */
    @Override
    public String toString() {
        // Team T with 150 runs in innings 1 gives "T (150)  Innings 1"; null parts print as
        // "null".
        return score.getTeamName() + " (" + score.getTeamRuns() + ")  Innings " + score.getInning();
    }
}
