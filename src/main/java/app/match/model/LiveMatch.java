/*
 * Holds one entry of the live-line list as Gson reads it from JSON. Each @SerializedName gives the
 * exact, case-sensitive key that fills its field. There are no setters, so field values come from
 * deserialization and are read through getters. @Expose only takes effect when the Gson instance
 * is built to exclude unannotated fields.
 */
package app.match.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveMatch {
    /**
     * matchId is a primitive int, so a missing or null "MatchId" key leaves it at 0 rather than
     * null.
     */
    @Expose
    @SerializedName("MatchId")
    private int matchId;

    /**
     * The key is spelled "ImgeURL" to match the JSON; changing the string would leave the field
     * null.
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

    /**
     * The jsondata and jsonruns values are kept as plain strings and are not parsed into objects
     * by this class.
     */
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
    public String getJsonData() { return jsonData; }
    public String getJsonRuns() { return jsonRuns; }
    public String getMatchDate() { return matchDate; }
    public int getMatchId() { return matchId; }
    public String getMatchTime() { return matchTime; }
    public String getMatchType() { return matchType; }
    public String getResult() { return result; }
    public String getTeamA() { return teamA; }
    public String getTeamAImage() { return teamAImage; }
    public String getTeamB() { return teamB; }
    public String getTeamBImage() { return teamBImage; }
    public String getTitle() { return title; }
}
