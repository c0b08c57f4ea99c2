/*
 * Models a reply envelope with a message, a success flag and a list of per-player score rows under
 * the "Playerslist" key. Gson fills the outer object and builds one PlayerScore per array element.
 * Callers read the rows through getPlayers() and the flag through getSuccess().
 */
package app.match.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayersResponse {
    @Expose
    @SerializedName("msg")
    private String message;

    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * Stays null when "Playerslist" is absent or null, so getPlayers() can return null and callers
     * must check before iterating.
     */
    @Expose
    @SerializedName("Playerslist")
    private List<PlayerScore> players = null;

    // Getters
    public List<PlayerScore> getPlayers() { return players; }
    /**
     * This is a boxed Boolean that is null when "success" is missing, so unboxing it directly
     * would throw NullPointerException.
     */
    public Boolean getSuccess() { return success; }

    // Inner class for player scores
    public static class PlayerScore {
        /**
         * Static nested class, so Gson can create it without an outer instance. Every numeric
         * field is a boxed Integer and stays null when its key is missing.
         */
        @Expose
        @SerializedName("Balls")
        private Integer balls;

        @Expose
        @SerializedName("four")
        private Integer fours;

        @Expose
        @SerializedName("inning")
        private Integer inning;

        @Expose
        @SerializedName("isnotout")
        private Integer isNotOut;

        @Expose
        @SerializedName("outby")
        private String outBy;

        @Expose
        @SerializedName("PlayerImage")
        private String playerImage;

        @Expose
        @SerializedName("PlayerName")
        private String playerName;

        @Expose
        @SerializedName("Runs")
        private Integer runs;

        @Expose
        @SerializedName("seqno")
        private Integer seqNo;

        @Expose
        @SerializedName("six")
        private Integer sixes;

        @Expose
        @SerializedName("TeamName")
        private String teamName;

        /**
         * teamRuns is text, unlike the Integer runs, so it is passed through without numeric
         * conversion.
         */
        @Expose
        @SerializedName("TeamRuns")
        private String teamRuns;

        @Expose
        @SerializedName("TeamSide")
        private String teamSide;

        // Getters
        public Integer getBalls() { return balls; }
        public Integer getFours() { return fours; }
        public Integer getInning() { return inning; }
        public Integer getIsNotOut() { return isNotOut; }
        public String getOutBy() { return outBy; }
        public String getPlayerImage() { return playerImage; }
        public String getPlayerName() { return playerName; }
        public Integer getRuns() { return runs; }
        public Integer getSixes() { return sixes; }
        public String getTeamName() { return teamName; }
        public String getTeamRuns() { return teamRuns; }
        public String getTeamSide() { return teamSide; }
    }
}
