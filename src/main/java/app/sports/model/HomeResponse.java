/*
 * Holds one parsed JSON reply from the server, filled by Gson: each field is bound to the JSON key
 * named in its @SerializedName, and any key absent from the reply leaves its field null. Plain
 * values arrive as strings, while nested objects and arrays become MatchItem and NewsItem
 * instances, so one reply type can carry several kinds of content at once. Callers read it only
 * through the getters, which hand back the stored references without copying. There are no
 * setters, so after Gson fills an instance the code here only reads it.
 */
package app.sports.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeResponse {
    /**
     * Gson matches the key string, not the Java field name, against the JSON, so renaming a field
     * is harmless but changing a key string silently leaves that field null.
     */
    @SerializedName("status")
    @Expose
    private
    String status;
    @SerializedName("message")
    @Expose
    private
    String message;
    @SerializedName("todayDate")
    @Expose
    private
    String todayDate;


    @SerializedName("appUrl")
    @Expose
    private
    String appUrl;

    @SerializedName("isForupdate")
    @Expose
    private
    String isForUpdate;

    @SerializedName("updateMessage")
    @Expose
    private
    String updateMessage;

    @SerializedName("teamNote")
    @Expose
    private
    String teamNote;

    /**
     * Paging values such as this one and totalPage arrive as strings, so a caller comparing them
     * numerically must parse them and handle null or non-numeric text itself.
     */
    @SerializedName("currentPage")
    @Expose
    private
    String currentPage;

    @SerializedName("referralCode")
    @Expose
    private
    String referralCode;

    /**
     * The key is totalIteam while the field and getter use totalItem; the annotation bridges the
     * two, so the key text must stay exactly as the server sends it.
     */
    @SerializedName("totalIteam")
    @Expose
    private
    String totalItem;
    @SerializedName("totalPage")
    @Expose
    private
    String totalPage;


    @SerializedName("remain_spin")
    @Expose
    private
    String remainSpin;


    @SerializedName("daily_spinner_limit")
    @Expose
    private
    String dailySpinnerLimit;


    @SerializedName("checkSpinNum")
    @Expose
    private
    String checkSpinNum;


    @SerializedName("firstName")
    @Expose
    private
    String firstName;
    @SerializedName("totalRefreal")
    @Expose
    private
    String totalReferral;

    @SerializedName("country")
    @Expose
    private
    String country;

    @SerializedName("telUrl")
    @Expose
    private
    String telUrl;

    @SerializedName("lastDate")
    @Expose
    private
    String lastDate;
    @SerializedName("shareUrl")
    @Expose
    private
    String shareUrl;
    @SerializedName("referralLink")
    @Expose
    private
    String referralLink;
    @SerializedName("shareMessage")
    @Expose
    private
    String shareMessage;

    @SerializedName("data")
    @Expose
    private
    ArrayList<MatchItem> dataList;

    @SerializedName("teamList")
    @Expose
    private
    ArrayList<MatchItem> teamList;

    /**
     * A missing key or a JSON null leaves this list null rather than empty, so callers must
     * null-check before iterating, as with every list field here.
     */
    @SerializedName("allList")
    @Expose
    private
    ArrayList<MatchItem> allList;

    @SerializedName("walletList")
    @Expose
    private
    ArrayList<MatchItem> walletList;

    @SerializedName("withdrawList")
    @Expose
    private
    ArrayList<MatchItem> withdrawList;

    @SerializedName("matchDetails")
    @Expose
    private
    MatchItem matchDetails;

    /**
     * This is a single nested object, not a list: Gson builds one MatchItem from the homeDiloage
     * key, or leaves the field null when the key is absent.
     */
    @SerializedName("homeDiloage")
    @Expose
    private
    MatchItem homeDialog;

    @SerializedName("Spindata")
    @Expose
    private
    ArrayList<MatchItem> spinData;

    @SerializedName("homeSlider")
    @Expose
    private
    ArrayList<MatchItem> homeSlider;

    /**
     * This is the only list here holding NewsItem rather than MatchItem; Gson picks the element
     * type from the field's declared generic type through reflection.
     */
    @SerializedName("newsList")
    @Expose
    private
    ArrayList<NewsItem> newsList;

    @SerializedName("kabaddiList")
    @Expose
    private
    ArrayList<MatchItem> kabaddiList;

    @SerializedName("footballList")
    @Expose
    private
    ArrayList<MatchItem> footballList;

    /**
     * The key basketbollList is bound to the field basketballList; renaming the field keeps the
     * mapping intact, but editing the key string breaks it.
     */
    @SerializedName("basketbollList")
    @Expose
    private
    ArrayList<MatchItem> basketballList;


    @SerializedName("cricketList")
    @Expose
    private
    ArrayList<MatchItem> cricketList;

    @SerializedName("referdata")
    @Expose
    private
    MatchItem referData;

    /**
     * Flags like this are strings, so checks against them must be string comparisons, and the
     * field is null when the reply omits the key.
     */
    @SerializedName("isFootbal")
    @Expose
    private
    String isFootball;

    @SerializedName("isBasketbollList")

    @Expose
    private
    String isBasketballList;

    @SerializedName("isKabaddi")
    @Expose
    private
    String isKabaddi;
    @SerializedName("isCricket")
    @Expose
    private
    String isCricket;

    @SerializedName("teamName1")
    @Expose
    private
    String teamName1;

    @SerializedName("dailyLoginMsg")
    @Expose
    private
    String dailyLoginMsg;

    @SerializedName("isSpinEnable")
    @Expose
    private
    String isSpinEnable;


    @SerializedName("teamName2")
    @Expose
    private
    String teamName2;

    @SerializedName("appVersion")
    @Expose
    private
    String appVersion;

    @SerializedName("creditPoint")
    @Expose
    private
    String creditPoint;

    @SerializedName("earningPoint")
    @Expose
    private
    String earningPoint;

    @SerializedName("valuePoint")
    @Expose
    private
    String valuePoint;

    /**
     * Returns the list held by this object itself, so any change a caller makes to it is seen by
     * every other reader of the same response.
     */
    public ArrayList<MatchItem> getAllList() {
        return allList;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public ArrayList<MatchItem> getCricketList() {
        return cricketList;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public ArrayList<MatchItem> getFootballList() {
        return footballList;
    }

    public MatchItem getHomeDialog() {
        return homeDialog;
    }

    public ArrayList<MatchItem> getHomeSlider() {
        return homeSlider;
    }

    public String getIsCricket() {
        return isCricket;
    }

    public String getIsFootball() {
        return isFootball;
    }

    public String getIsKabaddi() {
        return isKabaddi;
    }

    public ArrayList<MatchItem> getKabaddiList() {
        return kabaddiList;
    }

    public MatchItem getMatchDetails() {
        return matchDetails;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<NewsItem> getNewsList() {
        return newsList;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<MatchItem> getTeamList() {
        return teamList;
    }

    public String getTeamName1() {
        return teamName1;
    }

    public String getTeamName2() {
        return teamName2;
    }

    public String getTotalItem() {
        return totalItem;
    }

    /**
     * The getter name is plural, while the field and JSON key are both totalPage; all three refer
     * to the same single value.
     */
    public String getTotalPages() {
        return totalPage;
    }


}
