package app.core.vpn;

/** The VPN service's notification side. */
public interface VpnService {
    /**
     * Takes the same id the notification was posted with.
     */
    void cancel(int notificationId);
}
