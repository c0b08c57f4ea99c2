/*
 * Models the upcoming-matches reply: a message, a success flag, an untyped "Playerslist" value and
 * the match list under "AllMatch". Gson builds one UpcomingMatch per array element. Unlike the
 * other models here, UpcomingMatch has setters, so callers can change its fields after
 * deserialization.
 */
package app.match.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcomingMatchesResponse {
    @Expose
    @SerializedName("msg")
    private String message;

    /**
     * Typed as Object so any JSON shape under "Playerslist" is accepted; it has no getter.
     */
    @Expose
    @SerializedName("Playerslist")
    private Object players;

    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * Null when "AllMatch" is missing or null, so check getMatches() before iterating.
     */
    @Expose
    @SerializedName("AllMatch")
    private List<UpcomingMatch> matches = null;

    // Getters
    public List<UpcomingMatch> getMatches() { return matches; }
    public Boolean getSuccess() { return success; }

    // Inner class for upcoming matches
    public static class UpcomingMatch {
        /**
         * The keys here differ in case and spelling from LiveMatch, using "ImageUrl" and "Venue"
         * instead of "ImgeURL" and "venue". Gson matches keys exactly, so a reply using "venue"
         * would leave venue null here.
         */
        @Expose
        @SerializedName("ImageUrl")
        private String imageUrl;

        @Expose
        @SerializedName("Matchtime")
        private String matchTime;

        @Expose
        @SerializedName("Result")
        private String result;

        @Expose
        @SerializedName("TeamA")
        private String teamA;

        @Expose
        @SerializedName("TeamAImage")
        private String teamAImage;

        @Expose
        @SerializedName("TeamB")
        private String teamB;

        @Expose
        @SerializedName("TeamBImage")
        private String teamBImage;

        @Expose
        @SerializedName("Title")
        private String title;

        @Expose
        @SerializedName("Venue")
        private String venue;

        // Getters
        public String getImageUrl() { return imageUrl; }
        public String getMatchTime() { return matchTime; }
        public String getResult() { return result; }
        public String getTeamA() { return teamA; }
        public String getTeamAImage() { return teamAImage; }
        public String getTeamB() { return teamB; }
        public String getTeamBImage() { return teamBImage; }
        public String getTitle() { return title; }
        public String getVenue() { return venue; }
        /**
         * Setters change only this in-memory object, and this class sends the values nowhere.
         */
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }
        public void setResult(String result) {
            this.result = result;
        }
        public void setTeamA(String teamA) {
            this.teamA = teamA;
        }
        public void setTeamAImage(String teamAImage) {
            this.teamAImage = teamAImage;
        }
        public void setTeamB(String teamB) {
            this.teamB = teamB;
        }
        public void setTeamBImage(String teamBImage) {
            this.teamBImage = teamBImage;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setVenue(String venue) {
            this.venue = venue;
        }
    }
}
