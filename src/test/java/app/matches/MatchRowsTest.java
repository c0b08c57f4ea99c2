/*
 * Binds rows of four list adapters (player scores, live matches, match odds and series) under
 * Robolectric and checks the text and visibility their views end up with. Each test builds model
 * objects from single-quoted JSON, which Gson's default parsing accepts, and hands them to an
 * adapter. It then uses bind to create and fill a holder for one position, as a RecyclerView
 * would. The assertions pin down the formatting the adapters apply: not-out markers, strike rates,
 * day labels, split scores, clock times and date ranges.
 */
package app.matches;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.cricket.model.MatchStatusResponse;
import app.match.model.LiveMatch;
import app.match.model.PlayersResponse;
import app.match.model.SeriesInfo;

@RunWith(RobolectricTestRunner.class)
public class MatchRowsTest {
    /**
     * Parent view passed to every onCreateViewHolder call, built on the test application's
     * context.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    @SuppressWarnings("unchecked")
    private <H extends RecyclerView.ViewHolder> H bind(RecyclerView.Adapter<H> adapter, int position) {
        // Asks for the position's view type first, so an adapter with several row layouts creates
        // the holder that matches that row before binding it.
        H holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * Field names in the JSON must match the model's serialized names, such as PlayerName and
     * isnotout, or the values stay at their defaults.
     */
    private static PlayersResponse.PlayerScore player(String json) {
        return new Gson().fromJson(json, PlayersResponse.PlayerScore.class);
    }

    @Test
    public void battingLineMarksNotOutAndComputesStrikeRate() {
        // Two batters: one with isnotout 1 and a blank outby, and one dismissed for 0 runs off 3
        // balls.
        PlayerScoreAdapter adapter = new PlayerScoreAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(
                player("{PlayerName:'V Kohli',isnotout:1,outby:' ',Runs:102,Balls:99,four:10,six:2}"),
                player("{PlayerName:'S Dhawan',isnotout:0,outby:'c Carey b Cummins',Runs:0,Balls:3,four:0,six:0}"))), "");
        PlayerScoreAdapter.PlayerViewHolder notOut = bind(adapter, 0);
        // A not-out batter gets an asterisk after the name.
        assertEquals("V Kohli*", notOut.playerName.getText().toString());
        // Strike rate is runs per 100 balls to two decimals: 102 / 99 × 100 = 103.0303…, shown as
        // 103.03.
        assertEquals("103.03", notOut.playerStrikeRate.getText().toString());
        // A not-out batter's dismissal line is hidden rather than showing the blank outby.
        assertEquals(View.GONE, notOut.outBy.getVisibility());
        PlayerScoreAdapter.PlayerViewHolder out = bind(adapter, 1);
        assertEquals("S Dhawan", out.playerName.getText().toString());
        // 0 runs off 3 balls gives 0 / 3 × 100 = 0, formatted with two decimals as 0.00.
        assertEquals("0.00", out.playerStrikeRate.getText().toString());
        assertEquals("c Carey b Cummins", out.outBy.getText().toString());
    }

    @Test
    public void liveRowWithoutResultIsTodayOnItsDateAndSplitsADlsScore() {
        // Today's date in dd-MM-yyyy with the default locale, so the first match's MatchDate
        // equals the current day.
        String today = new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault()).format(new java.util.Date());
        // The second match holds nested JSON strings with escaped single quotes in jsonruns and
        // jsondata; its wicketB text carries a DLS target.
        LiveMatchAdapter adapter = new LiveMatchAdapter(Robolectric.buildActivity(Activity.class).setup().get(), new ArrayList<>(Arrays.asList(
                new Gson().fromJson("{MatchDate:'" + today + "',Result:' ',jsondata:'',jsonruns:''}", LiveMatch.class),
                new Gson().fromJson("{MatchDate:'01-01-2020',Result:'',jsonruns:'{\\'jsonruns\\':{rateA:\\'1\\'}}',"
                        + "jsondata:'{\\'jsondata\\':{bowler:\\'0\\',wicketA:\\'250/7\\',wicketB:\\'150/4(DLS(Target 171)\\',oversA:\\'50\\'}}'}",
                        LiveMatch.class))), "");
        LiveMatchAdapter.LiveViewHolder todayRow = (LiveMatchAdapter.LiveViewHolder) bind(adapter, 0);
        // A blank result on today's date gives the label Today, and with empty jsondata the first
        // score view is hidden.
        assertEquals("Today", todayRow.liveText.getText().toString());
        assertEquals(View.GONE, todayRow.scoreA.getVisibility());
        LiveMatchAdapter.LiveViewHolder dls = (LiveMatchAdapter.LiveViewHolder) bind(adapter, 1);
        // An empty result on a date other than today reads Upcoming, even though this date is in
        // the past.
        assertEquals("Upcoming", dls.liveText.getText().toString());
        // From 150/4(DLS(Target 171) the second score shows DLS and the target on two lines.
        assertEquals("DLS\nTarget 171", dls.scoreB.getText().toString());
    }

    @Test
    public void oddsRowTakesTheClockTimeAndShowsNoneForADateWithout() {
        // One detail has a date and a clock time in subdate; the other has only a date.
        MatchOddsAdapter adapter = new MatchOddsAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(
                new Gson().fromJson("{Battingteam:'India',subdate:'27-11-2026 16:10:05'}", MatchStatusResponse.MatchDetail.class),
                new Gson().fromJson("{Battingteam:'Australia',subdate:'27-11-2026'}", MatchStatusResponse.MatchDetail.class))));
        MatchOddsAdapter.OddsViewHolder row = bind(adapter, 0);
        // Hours and minutes are taken from 16:10:05 and shown after a leading space.
        assertEquals(" 16:10", row.time.getText().toString());
        // Rebinds the same holder to the second row, as happens with a recycled view, so the time
        // text must be replaced and not left over from the first bind.
        adapter.onBindViewHolder(row, 1);
        assertEquals("Australia", row.battingTeam.getText().toString());
        // A subdate with no time part yields empty time text.
        assertEquals("", row.time.getText().toString());
    }

    @Test
    public void seriesRowShowsDayAndMonthRange() {
        SeriesInfo series = new Gson().fromJson("{seriesname:'Asia Cup',startdate:'01-12-2026',enddate:'18-12-2026'}", SeriesInfo.class);
        SeriesAdapter.SeriesViewHolder row = bind(new SeriesAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(series))), 0);
        assertEquals("Asia Cup", row.seriesName.getText().toString());
        // Dates in dd-MM-yyyy become a day and a short month name: 01-12-2026 to 01 Dec and
        // 18-12-2026 to 18 Dec.
        assertEquals("01 Dec - 18 Dec", row.fromTo.getText().toString());
    }
}
