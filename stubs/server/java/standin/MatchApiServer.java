package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the match API (app.match.api.ApiService) at the base URL of the links call: each path
 * answers stubs/server/data/live/&lt;Path&gt;-&lt;id&gt;.json for the request's seriesid or MatchId
 * when that file exists, else &lt;Path&gt;.json; /images/... (the image prefix of the settings)
 * answers a placeholder logo.
 */
final class MatchApiServer {
    private static final String[] PATHS = {"SeriesMatches", "LiveSeries", "Pointstable", "MatchStats", "MatchOdds",
            "GetAllPlayers", "upcomingMatches", "LiveLine", "LiveLine_Match", "MatchResults"};

    private MatchApiServer() {
    }

    static void register(HttpServer server) {
        for (String path : PATHS) {
            server.createContext("/" + path, exchange -> {
                String id = id(StandInServer.body(exchange));
                Path keyed = Paths.get("stubs/server/data/live", path + "-" + id + ".json");
                StandInServer.json(exchange, StandInServer.data("live/" + (Files.exists(keyed) ? path + "-" + id : path) + ".json"));
            });
        }
        server.createContext("/images/", exchange -> StandInServer.reply(exchange, HttpURLConnection.HTTP_OK, "image/png",
                Files.readAllBytes(Paths.get("stubs/server/data/live/logo.png"))));
    }

    /** The seriesid or MatchId of a JSON request body, letters and digits only; "" if none. */
    private static String id(String body) {
        try {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            JsonElement id = request.has("seriesid") ? request.get("seriesid") : request.get("MatchId");
            return id == null ? "" : id.getAsString().replaceAll("[^A-Za-z0-9]", "");
        } catch (RuntimeException e) {
            return "";
        }
    }
}
