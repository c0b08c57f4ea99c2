package app.matches;

import android.content.Context;

import app.match.model.PlayersResponse;

/**
 * One batsman's line in an innings, from that player's score entry.
 */
public class BatsmanRow {

    public Context context;
    public PlayersResponse.PlayerScore score;


    public BatsmanRow(Context context, PlayersResponse.PlayerScore score) {
        this.context = context;
        this.score = score;
    }

    /** One batting line, "*" marking a batsman not out. */
    @Override
    public String toString() {
        // isNotOut is boxed: only 1 adds "*", and null counts as out. For example, player A, 45
        // runs off 30 balls, 4 fours, 1 six, not out gives "A*  45  30  4  1". A blank outBy adds
        // no second line.
        return score.getPlayerName() + (score.getIsNotOut() != null && score.getIsNotOut() == 1 ? "*" : "")
                + "  " + score.getRuns() + "  " + score.getBalls() + "  " + score.getFours() + "  " + score.getSixes()
                + (score.getOutBy() == null || score.getOutBy().trim().isEmpty() ? "" : "\n" + score.getOutBy());
    }
}
