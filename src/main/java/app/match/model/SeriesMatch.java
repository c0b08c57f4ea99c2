/*
 * Holds one match of a series as read from JSON, with the same field set as LiveMatch plus a
 * series id. Its getters differ from LiveMatch's: it exposes the venue but not the date or the
 * jsondata and jsonruns strings. Values come from deserialization, since there are no setters.
 */
package app.match.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeriesMatch {
    @Expose
    @SerializedName("MatchId")
    private int matchId;

    /**
     * "ImgeURL" must match the JSON key exactly for this field to be filled.
     */
    @Expose
    @SerializedName("ImgeURL")
    private String imageUrl;

    @Expose
    @SerializedName("isfinished")
    private int isFinished;

    @Expose
    @SerializedName("ispriority")
    private int isPriority;

    @Expose
    @SerializedName("jsondata")
    private String jsonData;

    @Expose
    @SerializedName("jsonruns")
    private String jsonRuns;

    @Expose
    @SerializedName("MatchDate")
    private String matchDate;

    @Expose
    @SerializedName("Matchtime")
    private String matchTime;

    @Expose
    @SerializedName("MatchType")
    private String matchType;

    @Expose
    @SerializedName("Result")
    private String result;

    /**
     * The "seriesid" key is lower-case, and as a primitive int the field reads 0 when the key is
     * missing.
     */
    @Expose
    @SerializedName("seriesid")
    private int seriesId;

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
    @SerializedName("venue")
    private String venue;

    // Getters
    public int getMatchId() { return matchId; }
    public String getMatchTime() { return matchTime; }
    public String getMatchType() { return matchType; }
    public String getResult() { return result; }
    public String getTeamA() { return teamA; }
    public String getTeamAImage() { return teamAImage; }
    public String getTeamB() { return teamB; }
    public String getTeamBImage() { return teamBImage; }
    public String getTitle() { return title; }
    public String getVenue() { return venue; }
}
