/*
 * Parses a reply whose "Matchst" array lists, for each match, a name and three fixed
 * name/description pairs of statistics. The outer class exposes that list and the success flag.
 * The flag is a Boolean that stays null, not false, when the key is absent.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchStatsResponse {
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * MatchStatusResponse binds the same "Matchst" key to a different element shape; Gson leaves
     * fields null for any keys an element lacks.
     */
    @Expose
    @SerializedName("Matchst")
    private ArrayList<MatchStats> matches;

    public ArrayList<MatchStats> getMatches() {
        return matches;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Serializable lets single entries pass through Java serialization even though the enclosing
     * response does not implement it; this works because every field is a String.
     */
    public static class MatchStats implements Serializable{
        @Expose
        @SerializedName("matchname")
        private String matchName;

        @Expose
        @SerializedName("stat1name")
        private String stat1Name;

        @Expose
        @SerializedName("stat1descr")
        private String stat1Descr;

        @Expose
        @SerializedName("stat2name")
        private String stat2Name;

        @Expose
        @SerializedName("stat2descr")
        private String stat2Descr;

        @Expose
        @SerializedName("stat3name")
        private String stat3Name;

        @Expose
        @SerializedName("stat3descr")
        private String stat3Descr;

        public String getMatchName() {
            return matchName;
        }

        public String getStat1Descr() {
            return stat1Descr;
        }

        public String getStat1Name() {
            return stat1Name;
        }

        public String getStat2Descr() {
            return stat2Descr;
        }

        public String getStat2Name() {
            return stat2Name;
        }

        public String getStat3Descr() {
            return stat3Descr;
        }

        public String getStat3Name() {
            return stat3Name;
        }
    }

}
