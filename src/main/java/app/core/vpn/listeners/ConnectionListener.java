package app.core.vpn.listeners;

import android.os.Bundle;

/** Told of each connection attempt's end (the start's extras). */
public interface ConnectionListener {
    /**
     * success is false when the attempt ended in reset, true when the transport connected.
     */
    void onConnectionAttempt(Bundle extras, boolean success);
}
