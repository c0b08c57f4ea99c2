package app.sdk;

import com.anchorfree.sdk.SessionConfig;

import app.vpn.callbacks.VoidCallback;

/**
 * The VPN of one carrier: starts, updates and stops its session.
 */
public interface VpnClient {

    /**
     * Each call reports its outcome through the callback rather than a return value.
     */
    void start(SessionConfig config, VoidCallback callback);

    void updateConfig(SessionConfig config, VoidCallback callback);

    void stop(String reason, VoidCallback callback);
}
