/*
 * Holds the parsed start parameters: the carrier's client info, and a Session that pairs the
 * session config with the raw extras map. Country and transport are read from the config on each
 * call.
 */
package app.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

import java.util.HashMap;
import java.util.Map;

/** The start parameters of a connection as the probes read them. */
public class ParsedCredentials {
    private final Session session;
    private final ClientInfo client;

    public ParsedCredentials(SessionConfig config, ClientInfo client, Map<String, Object> extras) {
        // The extras map is kept as given, not copied, so the caller's later changes show through
        // getExtras.
        this.session = new Session(config, extras);
        this.client = client;
    }

    public Session getSession() {
        return session;
    }

    public ClientInfo getClient() {
        return client;
    }

    public static class Session {
        private final SessionConfig config;
        private final Map<String, Object> extras;

        Session(SessionConfig config, Map<String, Object> extras) {
            this.config = config;
            this.extras = extras;
        }

        public Map<String, Object> getExtras() {
            return extras;
        }

        /**
         * Country is the config's virtual location; a null config makes this and getTransport
         * throw NullPointerException.
         */
        public String getCountry() {
            return config.getVirtualLocation();
        }

        public String getTransport() {
            return config.getTransport();
        }
    }
}
