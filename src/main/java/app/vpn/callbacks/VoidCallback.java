package app.vpn.callbacks;

import app.vpn.exceptions.VpnError;

/**
 * Receives the end of an SDK call that has no result.
 */
public interface VoidCallback {

    /**
     * A callback that ignores both outcomes, for callers that do not need the result.
     */
    VoidCallback EMPTY = new VoidCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void error(VpnError error) {
        }
    };

    void complete();

    void error(VpnError error);
}
