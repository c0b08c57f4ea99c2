package standin;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the links server: POST links with {"pname", "page"} answers the list of links whose
 * first is the base URL of the match API (the match API stand-in on this same server).
 */
public final class LinksServer {
    /** Whether the links of stubs/server/data/start/links.json are listed; else the list is empty. */
    public static volatile boolean listing = true;

    private LinksServer() {
    }

    static void register(HttpServer server) {
        server.createContext("/links", exchange -> {
            StandInServer.body(exchange);
            StandInServer.json(exchange, listing ? StandInServer.data("start/links.json") : "{\"code\": \"200\", \"msg\": []}");
        });
    }
}
