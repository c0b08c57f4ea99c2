package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the VPN SDK's partner backend (a sign-in service) and its VPN server. Under /user/ it
 * answers sign-in (an anonymous login gives an access token), is-logged-in, the credentials (the VPN
 * servers: this server), the carrier's remote config and remote files (bpl, cnl), from its own small
 * state and stubs/server/data/vpn; an unknown carrier or token is refused. Under /vpn/ the server
 * accepts a session for the transports it serves (no VPN protocol or tunnel is rebuilt). /analytics takes the
 * SDK's probe reports and keeps them in REPORTS.
 */
public final class VpnServer {
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final Set<String> CARRIERS = ConcurrentHashMap.newKeySet();
    private static final Set<String> TRANSPORTS = ConcurrentHashMap.newKeySet();
    /** The reports posted to the analytics domain of remote_config.json, oldest first. */
    public static final java.util.List<String> REPORTS = new java.util.concurrent.CopyOnWriteArrayList<>();

    private VpnServer() {
    }

    static void register(HttpServer server) {
        reset();
        server.createContext("/user/", VpnServer::user);
        server.createContext("/vpn/", VpnServer::vpn);
        server.createContext("/analytics", exchange -> {
            REPORTS.add(StandInServer.body(exchange));
            StandInServer.json(exchange, json("status", "ok"));
        });
    }

    /** Back to the carriers and transports of stubs/server/data/vpn/backend.json. */
    public static void reset() {
        JsonObject backend = JsonParser.parseString(StandInServer.data("vpn/backend.json")).getAsJsonObject();
        JsonArray carriers = backend.getAsJsonArray("carriers");
        String[] ids = new String[carriers.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = carriers.get(i).getAsString();
        }
        serveCarriers(ids);
        JsonArray transports = backend.getAsJsonArray("transports");
        String[] names = new String[transports.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = transports.get(i).getAsString();
        }
        serveTransports(names);
    }

    /** The carriers the backend knows from now on. */
    public static void serveCarriers(String... ids) {
        CARRIERS.clear();
        CARRIERS.addAll(java.util.Arrays.asList(ids));
    }

    /** The transports the VPN server accepts from now on. */
    public static void serveTransports(String... names) {
        TRANSPORTS.clear();
        TRANSPORTS.addAll(java.util.Arrays.asList(names));
    }

    private static void user(HttpExchange exchange) throws IOException {
        Map<String, String> query = StandInServer.fields(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        String carrier = query.get("carrier_id");
        if (!CARRIERS.contains(carrier)) {
            refuse(exchange, HttpURLConnection.HTTP_BAD_REQUEST, "Unknown carrier");
            return;
        }
        String tokenCarrier = TOKENS.get(String.valueOf(query.get("access_token")));
        boolean signedIn = carrier.equals(tokenCarrier);
        if (path.equals("/user/login") && "POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = StandInServer.fields(StandInServer.body(exchange));
            if (!"anonymous".equals(form.get("type"))) {
                refuse(exchange, HttpURLConnection.HTTP_UNAUTHORIZED, "Unknown sign-in method");
                return;
            }
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, carrier);
            StandInServer.json(exchange, json("access_token", token));
        } else if (path.equals("/user/current")) {
            StandInServer.json(exchange, "{\"carrier_id\":\"" + carrier + "\",\"logged_in\":" + signedIn + "}");
        } else if (path.equals("/user/provide")) {
            if (!signedIn) {
                refuse(exchange, HttpURLConnection.HTTP_UNAUTHORIZED, "Not logged in");
                return;
            }
            String base = StandInServer.base();
            StandInServer.json(exchange, StandInServer.data("vpn/credentials.json")
                    .replace(base, base.substring("http://".length(), base.length() - 1)));
        } else if (path.equals("/user/remoteFiles")) {
            StandInServer.json(exchange, StandInServer.data("vpn/remote_files.json"));
        } else if (path.equals("/user/remoteConfig")) {
            StandInServer.json(exchange, StandInServer.data("vpn/remote_config.json"));
        } else {
            refuse(exchange, HttpURLConnection.HTTP_NOT_FOUND, "Not found");
        }
    }

    private static void vpn(HttpExchange exchange) throws IOException {
        String transport = StandInServer.fields(exchange.getRequestURI().getRawQuery()).get("transport");
        if (exchange.getRequestURI().getPath().equals("/vpn/connect") && TRANSPORTS.contains(transport)) {
            StandInServer.json(exchange, json("connected", transport));
        } else {
            refuse(exchange, HttpURLConnection.HTTP_FORBIDDEN, "Transport not served");
        }
    }

    private static String json(String name, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(name, value);
        return object.toString();
    }

    private static void refuse(HttpExchange exchange, int code, String error) throws IOException {
        StandInServer.reply(exchange, code, "application/json; charset=utf-8",
                json("error", error).getBytes(StandardCharsets.UTF_8));
    }
}
