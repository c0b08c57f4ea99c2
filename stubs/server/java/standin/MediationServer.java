package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the mediation server (ad service) under /mediation/: the launch configuration (the
 * networks enabled for the app), the waterfall report (answered with the waterfall kept in
 * data/med/waterfalls.json under "placement/ad type", holding only the networks the report offers
 * for that ad type; an unknown placement gets an empty one) and the stats events (accepted).
 */
final class MediationServer {
    private MediationServer() {
    }

    static void register(HttpServer server) {
        server.createContext("/mediation/launch", exchange -> {
            StandInServer.body(exchange);
            StandInServer.json(exchange, StandInServer.data("med/launch.json"));
        });
        server.createContext("/mediation/waterfall", MediationServer::waterfall);
        server.createContext("/mediation/stats", exchange -> {
            StandInServer.body(exchange);
            StandInServer.json(exchange, "{}");
        });
    }

    private static void waterfall(HttpExchange exchange) throws IOException {
        JsonObject payload = JsonParser.parseString(StandInServer.body(exchange)).getAsJsonObject().getAsJsonObject("payload");
        Set<String> offered = new HashSet<>();
        for (JsonElement entry : payload.getAsJsonArray("entries")) {
            JsonElement items = entry.getAsJsonObject().get("items");
            if (items != null && items.isJsonArray() && items.getAsJsonArray().size() > 0) {
                offered.add(entry.getAsJsonObject().get("name").getAsString());
            }
        }
        String key = payload.get("placement").getAsString() + "/" + payload.get("adType").getAsString();
        JsonObject waterfalls = JsonParser.parseString(StandInServer.data("med/waterfalls.json")).getAsJsonObject();
        JsonObject group = waterfalls.has(key) ? waterfalls.getAsJsonObject(key) : new JsonObject();
        JsonArray events = new JsonArray();
        if (group.has("events")) {
            for (JsonElement event : group.getAsJsonArray("events")) {
                if (offered.contains(event.getAsJsonObject().get("key").getAsString())) {
                    events.add(event);
                }
            }
        }
        group.add("events", events);
        StandInServer.json(exchange, group.toString());
    }
}
