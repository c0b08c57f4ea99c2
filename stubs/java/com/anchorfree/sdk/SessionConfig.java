/* Stand-in for the VPN SDK's com.anchorfree.sdk.SessionConfig (not served by any registry): the settings of one
 * VPN session, written from the project's callers. */
package com.anchorfree.sdk;

import com.anchorfree.sdk.rules.TrafficRule;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    private String reason = "";
    private String transport = "";
    private String virtualLocation = "";
    private String location = "";
    private List<String> transportFallback = new ArrayList<>();
    private List<TrafficRule> rules = new ArrayList<>();

    public static SessionConfig empty() {
        return new SessionConfig();
    }

    public String getTransport() {
        return transport;
    }

    public String getReason() {
        return reason;
    }

    public String getVirtualLocation() {
        return virtualLocation;
    }

    public List<String> getTransportFallback() {
        return transportFallback;
    }

    public List<TrafficRule> getRules() {
        return rules;
    }

    public void updateReason(String reason) {
        this.reason = reason;
    }

    public static class Builder {
        private final SessionConfig config = new SessionConfig();

        public Builder withReason(String reason) {
            config.reason = reason;
            return this;
        }

        public Builder withTransportFallback(List<String> transports) {
            config.transportFallback = new ArrayList<>(transports);
            return this;
        }

        public Builder withVirtualLocation(String country) {
            config.virtualLocation = country;
            return this;
        }

        public Builder withLocation(String country) {
            config.location = country;
            return this;
        }

        public Builder withTransport(String transport) {
            config.transport = transport;
            return this;
        }

        public Builder addRule(TrafficRule rule) {
            config.rules.add(rule);
            return this;
        }

        public SessionConfig build() {
            return config;
        }
    }
}
