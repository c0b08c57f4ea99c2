/*
 * Holds the Gson-parsed reply of a match listing: a success flag, a message and the "AllMatch"
 * array. Each array element becomes a MatchInfo with team names, team images, time, type, result,
 * title and venue, all kept as raw strings except the integer id. Only the match list is reachable
 * from outside, and callers must allow for null because Gson leaves a field null when its key is
 * absent.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllMatchesResponse {
	@Expose
	@SerializedName("success")
	private Boolean success;
	@Expose
	@SerializedName("msg")
	private String msg;
	/**
	 * Bound to the exact, case-sensitive key "AllMatch"; an empty JSON array gives an empty list,
	 * while a missing key leaves null.
	 */
	@Expose
	@SerializedName("AllMatch")
	private List<MatchInfo> allMatches;

	public List<MatchInfo> getAllMatches() {
		return allMatches;
	}

	/**
	 * Static, so Gson can construct it without an enclosing AllMatchesResponse instance.
	 */
	public static class MatchInfo {

		/**
		 * Boxed Integer, so an absent "MatchId" reads back as null from getMatchId rather than 0.
		 */
		@Expose
		@SerializedName("MatchId")
		private Integer matchId;
		@Expose
		@SerializedName("TeamAImage")
		private String teamAImage;
		@Expose
		@SerializedName("TeamBImage")
		private String teamBImage;
		@Expose
		@SerializedName("Matchtype")
		private String matchType;
		@Expose
		@SerializedName("ImageUrl")
		private String imageUrl;
		@Expose
		@SerializedName("Matchtime")
		private String matchTime;
		@Expose
		@SerializedName("TeamA")
		private String teamA;
		@Expose
		@SerializedName("TeamB")
		private String teamB;
		@Expose
		@SerializedName("Result")
		private String result;
		@Expose
		@SerializedName("Title")
		private String title;
		@Expose
		@SerializedName("Venue")
		private String venue;

		public String getImageUrl() {
			return imageUrl;
		}

		public Integer getMatchId() {
			return matchId;
		}

		public String getMatchTime() {
			return matchTime;
		}

		public String getMatchType() {
			return matchType;
		}

		public String getResult() {
			return result;
		}

		public String getTeamA() {
			return teamA;
		}

		public String getTeamAImage() {
			return teamAImage;
		}

		public String getTeamB() {
			return teamB;
		}

		public String getTeamBImage() {
			return teamBImage;
		}

		public String getTitle() {
			return title;
		}

		public String getVenue() {
			return venue;
		}

	}
}
