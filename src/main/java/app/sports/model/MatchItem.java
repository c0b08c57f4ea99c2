/*
 * Describes one entry of the server's JSON as Gson parses it. The same shape is reused for every
 * MatchItem-typed list and single object in HomeResponse, so any one instance fills only the keys
 * its reply carries and leaves the rest null. Every field is a String, including ones whose keys
 * suggest numbers, colours, dates or yes/no flags, so parsing and checking them fall to the
 * caller. Fields are private and read only through getters, and there are no setters.
 */
package app.sports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchItem {
    /**
     * Gson matches each key exactly and case-sensitively; the Java name may differ from it, but
     * changing a key string stops that field from binding without any error.
     */
    @SerializedName("offerId")
    @Expose
    private
    String offerId;
    @SerializedName("hideTitle")
    @Expose
    private
    String hideTitle;
    @SerializedName("url")
    @Expose
    private
    String url;
    @SerializedName("image")
    @Expose
    private
    String image;
    @SerializedName("shareMessage")
    @Expose
    private
    String shareMessage;
    @SerializedName("txnID")
    @Expose
    private
    String txnID;
    @SerializedName("description")
    @Expose
    private
    String description;
    @SerializedName("type")
    @Expose
    private
    String type;
    @SerializedName("data")
    @Expose
    private
    String data;
    @SerializedName("icon")
    @Expose
    private
    String icon;
    @SerializedName("team2Image")
    @Expose
    private
    String team2Image;
    @SerializedName("block_id")
    @Expose
    private
    String block_id;
    @SerializedName("team2Name")
    @Expose
    private
    String team2Name;
    @SerializedName("deliveryDate")
    @Expose
    private
    String deliveryDate;
    @SerializedName("isDeliverd")
    @Expose
    private
    String isDeliverd;
    @SerializedName("imageBanner")
    @Expose
    private
    String imageBanner;
    @SerializedName("block_points")
    @Expose
    private
    String block_points;
    /**
     * Colour values arrive as raw strings, so whatever turns them into a colour must cope with
     * null or malformed text.
     */
    @SerializedName("noteColor")
    @Expose
    private
    String noteColor;
    @SerializedName("team1Image")
    @Expose
    private
    String team1Image;
    @SerializedName("team1Name")
    @Expose
    private
    String team1Name;
    @SerializedName("team1Player")
    @Expose
    private
    String team1Player;
    @SerializedName("earning_type")
    @Expose
    private
    String earning_type;
    @SerializedName("team2Player")
    @Expose
    private
    String team2Player;
    @SerializedName("isActive")
    @Expose
    private
    String isActive;
    @SerializedName("packagename")
    @Expose
    private
    String packagename;
    @SerializedName("block_bg")
    @Expose
    private
    String block_bg;

    @SerializedName("couponeCode")
    @Expose
    private
    String couponeCode;
    /**
     * Point amounts are kept as text; adding or comparing them needs parsing, and a missing key
     * gives null rather than zero.
     */
    @SerializedName("points")
    @Expose
    private
    String points;

    @SerializedName("withdraw_type")
    @Expose
    private
    String withdraw_type;

    @SerializedName("btnName")
    @Expose
    private
    String btnName;
    @SerializedName("btnColor")
    @Expose
    private
    String btnColor;
    @SerializedName("startDate")
    @Expose
    private
    String startDate;
    @SerializedName("title")
    @Expose
    private
    String title;
    @SerializedName("seriesName")
    @Expose
    private
    String seriesName;

    @SerializedName("shareImage")
    @Expose
    private
    String shareImage;

    @SerializedName("sharePoint")
    @Expose
    private
    String sharePoint;
    @SerializedName("pointValue")
    @Expose
    private
    String pointValue;
    @SerializedName("minPoint")
    @Expose
    private
    String minPoint;

    @SerializedName("isMultipleUsed")
    @Expose
    private
    String isMultipleUsed;

    @SerializedName("teamType")
    @Expose
    private
    String teamType;

    @SerializedName("withdrawId")
    @Expose
    private
    String withdrawId;

    @SerializedName("viewCount")
    @Expose
    private
    String viewCount;

    @SerializedName("isUsed")
    @Expose
    private
    String isUsed;

    @SerializedName("note")
    @Expose
    private
    String note;

    @SerializedName("note2")
    @Expose
    private
    String note2;

    @SerializedName("note2BgColor")
    @Expose
    private
    String note2BgColor;

    @SerializedName("note2Color")
    @Expose
    private
    String note2Color;

    @SerializedName("entryDate")
    @Expose
    private
    String entryDate;

    @SerializedName("isShowDetails")
    @Expose
    private
    String isShowDetails;

    @SerializedName("isShowEverytime")
    @Expose
    private
    String isShowEverytime;

    @SerializedName("isForce")
    @Expose
    private
    String isForce;

    @SerializedName("hideTeamtype")
    @Expose
    private
    String hideTeamtype;

    @SerializedName("screenNo")
    @Expose
    private
    String screenNo;

    @SerializedName("details")
    @Expose
    private
    String details;

    /**
     * id and matchId are separate keys and separate fields; getId never falls back to matchId when
     * id is absent.
     */
    @SerializedName("id")
    @Expose
    private
    String id;

    @SerializedName("isHideTeam")
    @Expose
    private
    String isHideTeam;

    @SerializedName("matchId")
    @Expose
    private
    String matchId;


    /**
     * Like every getter here, this returns null when the reply lacked the key; no default is
     * supplied.
     */
    public String getTeam2Player(){
        return team2Player;
    }


    public String getTeamType(){
        return teamType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }


    public String getViewCount() {
        return viewCount;
    }


    public String getBtnName() {
        return btnName;
    }

    public String getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the raw flag text with no conversion to boolean, so each caller decides which
     * strings count as set.
     */
    public String getHideTitle() {
        return hideTitle;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageBanner() {
        return imageBanner;
    }

    /**
     * Also an unconverted string flag; a null result means the key was missing, not that the flag
     * is off.
     */
    public String getIsForce() {
        return isForce;
    }

    public String getIsHideTeam() {
        return isHideTeam;
    }

    public String getIsShowDetails() {
        return isShowDetails;
    }

    public String getIsShowEverytime() {
        return isShowEverytime;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getNote() {
        return note;
    }

    public String getNote2() {
        return note2;
    }

    public String getNote2BgColor() {
        return note2BgColor;
    }

    public String getNote2Color() {
        return note2Color;
    }

    public String getNoteColor() {
        return noteColor;
    }

    /**
     * Reads the field packagename, which is bound to the key packagename; only the getter uses the
     * camel-cased name.
     */
    public String getPackageName() {
        return packagename;
    }


    public String getScreenNo() {
        return screenNo;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTeam1Image() {
        return team1Image;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam1Player() {
        return team1Player;
    }

    public String getTeam2Image() {
        return team2Image;
    }

    /**
     * Returns the stored team2Name string unchanged; formatting or fallback text is left to the
     * caller.
     */
    public String getTeam2Name() {
        return team2Name;
    }
}
