package app.matches;

import android.content.Context;

import app.match.model.PlayersResponse;

/**
 * Pairs a Context with a single player score entry.
 */
public class MatchLaunchData {

    public Context context;
    public PlayersResponse.PlayerScore match;


    public MatchLaunchData(Context context, PlayersResponse.PlayerScore match) {
        this.context = context;
        this.match = match;
    }

    /** One batting line, "*" marking a batsman not out. */
    @Override
    public String toString() {
        return match.getPlayerName() + (match.getIsNotOut() != null && match.getIsNotOut() == 1 ? "*" : "")
                + "  " + match.getRuns() + "  " + match.getBalls() + "  " + match.getFours() + "  " + match.getSixes()
                + (match.getOutBy() == null || match.getOutBy().trim().isEmpty() ? "" : "\n" + match.getOutBy());
    }
}
