package app.sdk;

import com.anchorfree.vpnsdk.vpnservice.VPNState;

import app.vpn.callbacks.ResultCallback;

/** The VPN's state for callers without the SDK at hand. */
public final class VpnManager {
    private VpnManager() {
    }

    public static void getState(ResultCallback<VPNState> callback) {
        // Needs the SDK instance to exist already; the state task's outcome reaches the callback
        // through Tasks.wrapListener.
        UnifiedSdk.getInstance().controller.getVpnState().continueWith(Tasks.wrapListener(callback));
    }
}
