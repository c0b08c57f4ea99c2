/*
 * Models a points-table reply, which is an envelope with a message and success flag around a list
 * of TeamPoints rows read from the "pointsst" key. The envelope has a getter only for the list, so
 * callers get the rows but not the flag or message.
 */
package app.match.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointsTableResponse {
    @Expose
    @SerializedName("msg")
    private String message;

    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * Null when "pointsst" is missing or null, so check getPoints() before iterating.
     */
    @Expose
    @SerializedName("pointsst")
    private List<TeamPoints> points = null;

    // Getters
    public List<TeamPoints> getPoints() { return points; }

    // Inner class for team points
    public static class TeamPoints {
        /**
         * Static nested row type whose counts are boxed Integers, each null when its key is
         * absent.
         */
        @Expose
        @SerializedName("Lost")
        private Integer lost;

        @Expose
        @SerializedName("Matches")
        private Integer matches;

        @Expose
        @SerializedName("NR")
        private Integer noResult;

        /**
         * The net run rate is kept as a String, so comparing or ordering teams by it requires
         * parsing the text first.
         */
        @Expose
        @SerializedName("NRR")
        private String netRunRate;

        @Expose
        @SerializedName("Pts")
        private Integer points;

        @Expose
        @SerializedName("SeriesId")
        private Integer seriesId;

        @Expose
        @SerializedName("TeamImage")
        private String teamImage;

        @Expose
        @SerializedName("TeamName")
        private String teamName;

        @Expose
        @SerializedName("Tied")
        private Integer tied;

        @Expose
        @SerializedName("Url")
        private String url;

        @Expose
        @SerializedName("Won")
        private Integer won;

        // Getters
        public Integer getLost() { return lost; }
        public Integer getMatches() { return matches; }
        public Integer getNoResult() { return noResult; }
        public String getNetRunRate() { return netRunRate; }
        public Integer getPoints() { return points; }
        public String getTeamName() { return teamName; }
        public Integer getWon() { return won; }
    }
}
