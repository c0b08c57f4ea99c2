package app.vpn.callbacks;

import app.vpn.exceptions.VpnError;

/**
 * Receives the result of an SDK call: success with its data, or failure with the error.
 */
public interface ResultCallback<T> {

    void success(T data);

    /**
     * Failures always arrive as VpnError, whatever the underlying exception.
     */
    void failure(VpnError error);
}
