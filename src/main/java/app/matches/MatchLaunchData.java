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
}
