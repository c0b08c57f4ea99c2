/*
 * Wraps a transport name in a nested Server object, so readers reach it as
 * getServer().getTransport(). MessageConverter.parse builds one from an event bundle.
 */
package sdk.vpn.config;

/** A transport event's message: the server it is about. */
public class ConnectMessage {
    private final Server server;

    public ConnectMessage(String transport) {
        this.server = new Server(transport);
    }

    public Server getServer() {
        return server;
    }

    public static class Server {
        private final String transport;

        Server(String transport) {
            this.transport = transport;
        }

        public String getTransport() {
            return transport;
        }
    }
}
