/*
 * Reads an entry that carries the jsondata and jsonruns strings plus an app version value, and
 * exposes only the two strings.
 */
package app.match.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveMatchData {
    /**
     * Typed as Object so Gson accepts the value whatever JSON type it has.
     */
    @Expose
    @SerializedName("Appversion")
    private Object appVersion;

    @Expose
    @SerializedName("jsondata")
    private String jsonData;

    @Expose
    @SerializedName("jsonruns")
    private String jsonRuns;

    // Getters
    public String getJsonData() { return jsonData; }
    public String getJsonRuns() { return jsonRuns; }
}
