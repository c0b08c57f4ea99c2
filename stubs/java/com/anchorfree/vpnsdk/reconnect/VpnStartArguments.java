/* Stand-in for the VPN SDK's com.anchorfree.vpnsdk.reconnect.VpnStartArguments (not served by any registry):
 * the parameters of the last VPN start, kept for a reconnect, written from the project's callers. */
package com.anchorfree.vpnsdk.reconnect;

import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;

public class VpnStartArguments {
    private AppPolicy appPolicy;
    private String reason;
    private String virtualLocation;

    public AppPolicy getAppPolicy() {
        return appPolicy;
    }

    public String getReason() {
        return reason;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final VpnStartArguments args = new VpnStartArguments();

        public Builder appPolicy(AppPolicy policy) {
            args.appPolicy = policy;
            return this;
        }

        public Builder reason(String reason) {
            args.reason = reason;
            return this;
        }

        public Builder virtualLocation(String location) {
            args.virtualLocation = location;
            return this;
        }

        public VpnStartArguments build() {
            return args;
        }
    }
}
