package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the prediction API (base URL = the settings' app_extra1, "${base}"): the
 * form-encoded POSTs HomeData, GetMatchDetails and getNewsList, each with one field "details"
 * holding JSON and answering in the HomeResponse shape, from the data set in
 * stubs/server/data/predict; and the placeholder images that data names, under predict/img/.
 */
public final class PredictionServer {
    private PredictionServer() {
    }

    static void register(HttpServer server) {
        server.createContext("/HomeData", exchange -> {
            JsonObject home = parse(StandInServer.data("predict/home.json"));
            JsonArray all = new JsonArray();
            for (String list : new String[]{"cricketList", "footballList", "kabaddiList"}) {
                all.addAll(home.getAsJsonArray(list));
            }
            home.add("allList", all);
            answer(exchange, home);
        });
        server.createContext("/GetMatchDetails", exchange -> {
            JsonObject matches = parse(StandInServer.data("predict/match_details.json"));
            String matchId = string(details(exchange), "matchId");
            answer(exchange, matches.has(matchId) ? matches.getAsJsonObject(matchId)
                    : status("0", "No prediction for this match yet."));
        });
        server.createContext("/getNewsList", exchange -> {
            JsonArray pages = parse(StandInServer.data("predict/news.json")).getAsJsonArray("pages");
            int page;
            try {
                page = Integer.parseInt(string(details(exchange), "PAGE_NO"));
            } catch (NumberFormatException e) {
                page = 0;
            }
            if (page < 1 || page > pages.size()) {
                answer(exchange, status("0", "No news found."));
                return;
            }
            JsonObject reply = status("1", "");
            reply.addProperty("currentPage", String.valueOf(page));
            reply.addProperty("totalPage", String.valueOf(pages.size()));
            reply.add("newsList", pages.get(page - 1));
            answer(exchange, reply);
        });
        server.createContext("/predict/img/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/predict/img/".length());
            Path file = Paths.get("stubs/server/data/predict/img", name);
            if (name.matches("[a-z0-9_]+\\.png") && Files.exists(file)) {
                StandInServer.reply(exchange, HttpURLConnection.HTTP_OK, "image/png", Files.readAllBytes(file));
            } else {
                StandInServer.reply(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", new byte[0]);
            }
        });
    }

    static JsonObject details(HttpExchange exchange) throws IOException {
        String details = StandInServer.fields(StandInServer.body(exchange)).get("details");
        return details == null ? new JsonObject() : parse(details);
    }

    static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    static String string(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    static JsonObject status(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    static void answer(HttpExchange exchange, JsonObject reply) throws IOException {
        StandInServer.json(exchange, reply.toString());
    }
}
