/*
 * Describes one series from the live-series list: its id, name and start and end dates, which are
 * read-only once Gson fills them.
 */
package app.match.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeriesInfo {
    /**
     * Dates are kept as the raw strings from the JSON, and no date parsing happens here.
     */
    @Expose
    @SerializedName("enddate")
    private String endDate;

    @Expose
    @SerializedName("seriesid")
    private int seriesId;

    @Expose
    @SerializedName("seriesname")
    private String seriesName;

    @Expose
    @SerializedName("startdate")
    private String startDate;

    // Getters
    public String getEndDate() { return endDate; }
    public int getSeriesId() { return seriesId; }
    public String getSeriesName() { return seriesName; }
    public String getStartDate() { return startDate; }
}
