package app.sdk;

/** Tells whether the device is online. */
public interface NetworkMonitor {
    /**
     * Implementations answer from the network state at the moment of each call.
     */
    boolean isOnline();
}
