package app.core.vpn;

import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.Gson;

import app.sdk.PrefsStore;
import app.sdk.UnifiedSdk;

/** The VPN service's notifications, through the system's notification manager. */
public class DefaultVpnService implements VpnService {
    public final Gson gson;
    public final PrefsStore prefs;

    public DefaultVpnService(Gson gson, PrefsStore prefs) {
        this.gson = gson;
        this.prefs = prefs;
    }

    /**
     * Uses the app context from UnifiedSdk; cancelling an id with no posted notification does
     * nothing.
     */
    @Override
    public void cancel(int notificationId) {
        ((NotificationManager) UnifiedSdk.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
