package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's outside servers (ad settings, links, match and prediction APIs, VPN backend,
 * mediation server): one HttpServer on 127.0.0.1 with a free port, in the process of the run or the
 * test. Each part registers its paths in {@link #start()}; data files live in stubs/server/data, where
 * "${base}" stands for this server's own base URL. The JVM's http and https URL connections are routed
 * here (path and query kept), so the app's requests reach it without the app knowing.
 */
public final class StandInServer {
    private static final String PORT_PROPERTY = "standin.port";
    private static HttpServer server;

    private StandInServer() {
    }

    /** Starts the server once and routes URL connections to it on each call; returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.setExecutor(Executors.newCachedThreadPool());
            PredictionServer.register(server);
            LinksServer.register(server);
            MatchApiServer.register(server);
            MediationServer.register(server);
            SettingsServer.register(server);
            VpnServer.register(server);
            server.start();
            routeUrlConnections();
        }
        // A test sandbox of another graphics mode has its own server: route to the one that asked last.
        System.setProperty(PORT_PROPERTY, String.valueOf(server.getAddress().getPort()));
        return base();
    }

    public static String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static boolean routed;

    private static void routeUrlConnections() {
        if (routed || Boolean.getBoolean("standin.routed")) {
            return;
        }
        routed = true;
        System.setProperty("standin.routed", "true");
        final URL plain;
        try {
            plain = new URL("http://127.0.0.1/");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) && !"https".equals(protocol) ? null
                : new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL u) throws IOException {
                        String port = System.getProperty(PORT_PROPERTY);
                        return new URL(plain, "http://127.0.0.1:" + port + u.getFile()).openConnection(Proxy.NO_PROXY);
                    }
                });
    }

    /** A data file of stubs/server/data with ${base} replaced by this server's base URL. */
    public static String data(String name) {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/server/data", name)), StandardCharsets.UTF_8)
                    .replace("${base}", base());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The fields of a query string or a form-encoded body. */
    public static Map<String, String> fields(String encoded) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    public static void reply(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void json(HttpExchange exchange, String json) throws IOException {
        reply(exchange, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }
}
