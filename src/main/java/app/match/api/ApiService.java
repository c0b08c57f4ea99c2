/*
 * Declares the remote endpoints as a Retrofit interface. Each method only builds a Call, and
 * nothing is sent until the caller runs execute() or enqueue() on it. Most POST methods send a
 * string-to-string map as the request body. Each reply is converted into a model class from this
 * package or the cricket model package. Relative paths resolve against the base URL of the
 * Retrofit instance that creates the implementation.
 */
package app.match.api;

import app.cricket.model.AllMatchesResponse;
import app.cricket.model.MatchStatsResponse;
import app.cricket.model.MatchStatusResponse;
import app.match.model.LiveMatch;
import app.match.model.LiveMatchData;
import app.match.model.PlayersResponse;
import app.match.model.PointsTableResponse;
import app.match.model.SeriesInfo;
import app.match.model.SeriesMatch;
import app.match.model.UpcomingMatchesResponse;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {
    @POST("LiveLine_Match")
    Call<ArrayList<LiveMatchData>> fetchLiveLineMatches(@Body Map<String, String> requestBody);

    @POST("SeriesMatches")
    Call<ArrayList<SeriesMatch>> fetchSeriesMatches(@Body Map<String, String> requestBody);

    /**
     * This POST takes no map, so the request carries no caller-supplied body.
     */
    @POST("LiveSeries")
    Call<ArrayList<SeriesInfo>> fetchLiveSeries();

    @POST("Pointstable")
    Call<PointsTableResponse> fetchPointsTable(@Body Map<String, String> requestBody);

    @POST("MatchStats")
    Call<MatchStatsResponse> fetchMatchStats(@Body Map<String, String> requestBody);

    @POST("MatchOdds")
    Call<MatchStatusResponse> fetchMatchOdds(@Body Map<String, String> requestBody);

    @POST("GetAllPlayers")
    Call<PlayersResponse> fetchAllPlayers(@Body Map<String, String> requestBody);

    /**
     * The GET calls take no parameters, so the path alone selects what is returned.
     */
    @GET("upcomingMatches")
    Call<UpcomingMatchesResponse> fetchUpcomingMatches();

    @GET("LiveLine")
    Call<ArrayList<LiveMatch>> fetchLiveLine();

    @POST("MatchResults")
    Call<AllMatchesResponse> fetchMatchResults(@Body Map<String, String> requestBody);
}
