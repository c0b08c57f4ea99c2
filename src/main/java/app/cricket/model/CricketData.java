/*
 * Receives one flat JSON object of live match details, which Gson fills field by field through
 * each @SerializedName key. Every value is held as a String, so numeric-looking values such as
 * overs or wickets must be parsed by the caller. The object is reached through CricketDataWrapper,
 * which supplies the enclosing "jsondata" key. Beside score, players and paired per-side values,
 * the same object carries many further configuration keys. Any key missing from the reply leaves
 * its field null.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CricketData {

	/**
	 * Gson's String adapter stores a JSON number or boolean here as its text, so a numeric score
	 * in the reply still binds.
	 */
	@Expose
	@SerializedName("score")
	private String score;
	/**
	 * Fields ending in A and B are bound and read independently, so one side may be filled while
	 * its partner stays null.
	 */
	@Expose
	@SerializedName("wicketA")
	private String wicketA;
	@Expose
	@SerializedName("wicketB")
	private String wicketB;
	@Expose
	@SerializedName("oversA")
	private String oversA;
	@Expose
	@SerializedName("oversB")
	private String oversB;
	/**
	 * This key starts with a capital L while its neighbours are lower-case; Gson matches keys
	 * case-sensitively, so the annotation, not the Java field name, must follow the reply's
	 * spelling.
	 */
	@Expose
	@SerializedName("Last6Balls")
	private String last6Balls;
	@Expose
	@SerializedName("title")
	private String title;
	@Expose
	@SerializedName("batsman")
	private String batsman;
	@Expose
	@SerializedName("bowler")
	private String bowler;
	@Expose
	@SerializedName("totalballs")
	private String totalBalls;
	@Expose
	@SerializedName("rateA")
	private String rateA;

	/**
	 * The same three session keys appear in RunsData with identical spelling, whereas
	 * MatchStatusResponse.MatchDetail reads capitalised SessionA and SessionB; changing one
	 * class's key does not change the others.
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
	@SerializedName("teamA")
	private String teamA;
	@Expose
	@SerializedName("teamB")
	private String teamB;
	/**
	 * TestTeamA, TestTeamB and Testdraw each have a label key followed by Rate1 and Rate2 keys,
	 * and every one is a separate string.
	 */
	@Expose
	@SerializedName("TestTeamA")
	private String testTeamA;
	@Expose
	@SerializedName("TestTeamARate1")
	private String testTeamARate1;
	@Expose
	@SerializedName("TestTeamARate2")
	private String testTeamARate2;
	@Expose
	@SerializedName("TestTeamB")
	private String testTeamB;
	@Expose
	@SerializedName("TestTeamBRate1")
	private String testTeamBRate1;
	@Expose
	@SerializedName("TestTeamBRate2")
	private String testTeamBRate2;
	@Expose
	@SerializedName("Testdraw")
	private String testDraw;
	@Expose
	@SerializedName("TestdrawRate1")
	private String testDrawRate1;
	@Expose
	@SerializedName("TestdrawRate2")
	private String testDrawRate2;
	/**
	 * Numbered groups pair a value with timer and url keys; the timer is text like every other
	 * field and must be parsed before it can be used as a number.
	 */
	@Expose
	@SerializedName("ad1")
	private String ad1;
	@Expose
	@SerializedName("ad1timer ")
	private String ad1Timer;
	@Expose
	@SerializedName("ad1url ")
	private String ad1Url;
	@Expose
	@SerializedName("ad2 ")
	private String ad2;
	@Expose
	@SerializedName("ad2timer ")
	private String ad2Timer;
	@Expose
	@SerializedName("ad2url ")
	private String ad2Url;
	@Expose
	@SerializedName("ad3 ")
	private String ad3;
	@Expose
	@SerializedName("ad3timer ")
	private String ad3Timer;
	@Expose
	@SerializedName("ad3url ")
	private String ad3Url;
	@Expose
	@SerializedName("s6")
	private String s6;
	@Expose
	@SerializedName("s4")
	private String s4;
	@Expose
	@SerializedName("ns6")
	private String ns6;
	@Expose
	@SerializedName("ns4")
	private String ns4;
	@Expose
	@SerializedName("cric_banner")
	private String cricBanner;
	/**
	 * Lower-case "matchtype" here, unlike "Matchtype" in AllMatchesResponse.MatchInfo; each class
	 * must keep its own spelling.
	 */
	@Expose
	@SerializedName("matchtype")
	private String matchType;

	@Expose
	@SerializedName("showbanner")
	private String showBanner;
	@Expose
	@SerializedName("appversion")
	private String appVersion;
	@Expose
	@SerializedName("showfullpageadd")
	private String showFullPageAd;
	/**
	 * The keys sharing the cricketExpert stem vary in casing, as "cricketexpertAdcontent" shows;
	 * renaming a Java field changes nothing in the JSON, only the annotation does.
	 */
	@Expose
	@SerializedName("cricketExpert")
	private String cricketExpert;
	@Expose
	@SerializedName("cricketExperttimer")
	private String cricketExpertTimer;
	@Expose
	@SerializedName("cricketExpertredirecturl")
	private String cricketExpertRedirectUrl;
	@Expose
	@SerializedName("cricketExpertfooter")
	private String cricketExpertFooter;
	@Expose
    @SerializedName("cricketexpertAdcontent")
    private String cricketExpertAdContent;

	@Expose
	@SerializedName("cricketExpertfooterredirect")
	private String cricketExpertFooterRedirect;
	@Expose
	@SerializedName("cricketExpertfooterurl")
	private String cricketExpertFooterUrl;
	@Expose
	@SerializedName("cricketExperturl")
	private String cricketExpertUrl;

	@Expose
	@SerializedName("cric_full_page")
	private String cricFullPage;
	@Expose
	@SerializedName("UpdateAdmob")
	private String updateAdmob;
	@Expose
	@SerializedName("starAPP_ID ")
	private String starAppId;
	@Expose
	@SerializedName("starREWARD_ID ")
	private String starRewardId;
	@Expose
	@SerializedName("starBANNER_ID ")
	private String starBannerId;
	@Expose
	@SerializedName("starINTER_4 ")
	private String starInter4;
	@Expose
	@SerializedName("starINTER_3 ")
	private String starInter3;
	@Expose
	@SerializedName("starINTER_2 ")
	private String starInter2;
	@Expose
	@SerializedName("starINTER_1 ")
	private String starInter1;
	/**
	 * These two keys begin with capitals, unlike teamA and teamB above, and are bound separately.
	 */
	@Expose
	@SerializedName("TeamABanner")
	private String teamABanner;
	@Expose
	@SerializedName("TeamBBanner")
	private String teamBBanner;

	/**
	 * Getters are plain reads with no defaulting, so each may return null when the reply omitted
	 * its key.
	 */
	public String getTestTeamARate2() {
		return testTeamARate2;
	}

	public String getTestTeamB() {
		return testTeamB;
	}

	public String getTestTeamBRate1() {
		return testTeamBRate1;
	}

	public String getTestTeamBRate2() {
		return testTeamBRate2;
	}

	public String getTestDrawRate1() {
		return testDrawRate1;
	}

	public String getTestDrawRate2() {
		return testDrawRate2;
	}

	public String getTitle() {
		return title;
	}

	public String getTotalBalls() {
		return totalBalls;
	}

	public String getWicketA() {
		return wicketA;
	}

	public String getWicketB() {
		return wicketB;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getBatsman() {
		return batsman;
	}

	public String getBowler() {
		return bowler;
	}

	public String getCricketExpert() {
		return cricketExpert;
	}

	public String getCricketExpertFooter() {
		return cricketExpertFooter;
	}

	public String getCricketExpertFooterRedirect() {
		return cricketExpertFooterRedirect;
	}

	public String getCricketExpertFooterUrl() {
		return cricketExpertFooterUrl;
	}

	public String getCricketExpertRedirectUrl() {
		return cricketExpertRedirectUrl;
	}

	public String getCricketExpertTimer() {
		return cricketExpertTimer;
	}

	public String getCricketExpertUrl() {
		return cricketExpertUrl;
	}

    public String getCricketExpertAdContent() {
        return cricketExpertAdContent;
    }

    public String getLast6Balls() {
		return last6Balls;
	}

	public String getMatchType() {
		return matchType;
	}

	public String getNs4() {
		return ns4;
	}

	public String getNs6() {
		return ns6;
	}

	public String getOversA() {
		return oversA;
	}

	public String getOversB() {
		return oversB;
	}

	public String getS4() {
		return s4;
	}

	public String getS6() {
		return s6;
	}

	public String getScore() {
		return score;
	}

	public String getTeamA() {
		return teamA;
	}

	public String getTeamABanner() {
		return teamABanner;
	}

	public String getTeamB() {
		return teamB;
	}

	public String getTeamBBanner() {
		return teamBBanner;
	}

	public String getTestTeamA() {
		return testTeamA;
	}

	public String getTestTeamARate1() {
		return testTeamARate1;
	}

	

}
