/*
 * Parses a reply whose "Matchst" array holds MatchDetail rows. Each row carries rates and sessions
 * for both sides, the batting team, an innings flag, score, overs, wickets, subdate and an integer
 * id. Callers check getSuccess, a Boolean that is null if its key is missing, and then read the
 * rows from getMatchList.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchStatusResponse {
	@Expose
	@SerializedName("success")
	private Boolean success;
	@Expose
	@SerializedName("msg")
	private String msg;
	/**
	 * The explicit null initializer only restates the default; Gson overwrites it when the key is
	 * present, and an empty array gives an empty list.
	 */
	@Expose
	@SerializedName("Matchst")
	private List<MatchDetail> matchList = null;

	public List<MatchDetail> getMatchList() {
		return matchList;
	}

	public Boolean getSuccess() {
		return success;
	}

	public static class MatchDetail {
		@Expose
		@SerializedName("MrateA")
		private String mrateA;
		@Expose
		@SerializedName("MrateB")
		private String mrateB;
		@Expose
        @SerializedName("SessionA")
        private String sessionA;
		@Expose
        @SerializedName("SessionB")
        private String sessionB;
		@Expose
        @SerializedName("favourite")
        private String favourite;
		/**
		 * Arrives as a String, not a boolean, so callers must compare its text rather than test it
		 * directly.
		 */
		@Expose
        @SerializedName("isfirstinning")
        private String isFirstInning;
		@Expose
		@SerializedName("Battingteam")
		private String battingTeam;
		@Expose
		@SerializedName("subdate")
		private String subDate;
		@Expose
		@SerializedName("Score")
		private String score;
		@Expose
		@SerializedName("overs")
		private String overs;
		@Expose
		@SerializedName("wickets")
		private String wickets;
		@Expose
        @SerializedName("id")
        private Integer entryId;

		public String getBattingTeam() {
			return battingTeam;
		}

		public String getIsFirstInning() {
			return isFirstInning;
		}

		public String getMrateA() {
			return mrateA;
		}

		public String getMrateB() {
			return mrateB;
		}

		public String getOvers() {
			return overs;
		}

		public String getScore() {
			return score;
		}

		public String getSessionA() {
			return sessionA;
		}

		public String getSessionB() {
			return sessionB;
		}

		public String getSubDate() {
			return subDate;
		}

	}

}
