package app.sdk;

import android.content.Context;

import com.anchorfree.sdk.NotificationConfig;

/** The SDK core of the process: its context, its preferences and the notification settings applied. */
public class CoreService {
    public final Context context;
    public final PrefsStore prefs;
    /**
     * Volatile, so a config applied on one thread is seen by readers on other threads; null until
     * applied.
     */
    public volatile NotificationConfig notificationConfig;

    public CoreService(Context context, PrefsStore prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public void applyNotificationConfig(NotificationConfig config) {
        this.notificationConfig = config;
    }
}
