/*
 * Holds the "jsonruns" object unwrapped by RunsDataWrapper. It carries run, rate and session
 * values for sides A and B, plus fav and summary, and each value is a String left null if its key
 * is missing.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RunsData {

	@Expose
	@SerializedName("runxa")
	private String runXa;
	@Expose
	@SerializedName("runxb")
	private String runXb;
	@Expose
	@SerializedName("fav")
	private String fav;
	@Expose
	@SerializedName("summary")
	private String summary;
	/**
	 * These are the same lower-case session keys as in CricketData, unlike the capitalised
	 * SessionA and SessionB of MatchStatusResponse.MatchDetail.
	 */
	@Expose
    @SerializedName("sessionA")
    private String sessionA;
	@Expose
    @SerializedName("sessionB")
    private String sessionB;
	@Expose
    @SerializedName("sessionOver")
    private String sessionOver;
	@Expose
	@SerializedName("rateA")
	private String rateA;
	@Expose
	@SerializedName("rateB")
	private String rateB;

	public String getFav() {
		return fav;
	}

	public String getRateA() {
		return rateA;
	}

	public String getRateB() {
		return rateB;
	}

	public String getRunXa() {
		return runXa;
	}

	public String getRunXb() {
		return runXb;
	}

	public String getSessionA() {
		return sessionA;
	}

	public String getSessionB() {
		return sessionB;
	}

	public String getSessionOver() {
		return sessionOver;
	}

	public String getSummary() {
		return summary;
	}

}
