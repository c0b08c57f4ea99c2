/*
 * A small mutable pair of paging inputs filled by its setters, with Gson keys matchId and PAGE_NO;
 * fields left null are omitted when Gson serializes with default settings.
 */
package app.sports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageQuery {
    @Expose
    @SerializedName("matchId")
    public String matchId;
    @Expose
    @SerializedName("PAGE_NO")
    public String pageNo;

    public String getMatchId() {
        return matchId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
