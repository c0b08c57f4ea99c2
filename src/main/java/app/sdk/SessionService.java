/*
 * Keeps per-carrier client info in a concurrent map filled by start, and the current session
 * config in a volatile field. The getters wrap current values in completed tasks. Notification
 * settings reach the core through a NotificationTask, and the validator spec list is always empty.
 */
package app.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.toolkit.clz.ClassSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.sdk.core.SdkSettings;
import bolts.Task;

/**
 * The SDK's session state: the carriers started and the current session's config; the notification's
 * settings go to the SDK core.
 */
public class SessionService implements SdkSettings {
    /**
     * Keyed by carrier id, so starting the same carrier again replaces its client info.
     */
    private final Map<String, ClientInfo> clients = new ConcurrentHashMap<>();
    private final CoreService core;
    private volatile SessionConfig currentConfig;

    public SessionService(CoreService core) {
        this.core = core;
    }

    public Task<List<ClientInfo>> getClientInfos() {
        // Returns a copy of the values, in the map's order rather than start order, so callers
        // iterate without seeing later starts.
        return Task.forResult(new ArrayList<>(clients.values()));
    }

    public Task<SessionConfig> getCurrentConfig() {
        // Completes with null until setCurrentConfig has been called.
        return Task.forResult(currentConfig);
    }

    public void setCurrentConfig(SessionConfig config) {
        this.currentConfig = config;
    }

    /** Applies the notification's settings to the SDK core. */
    public Task<Void> setNotificationConfig(NotificationConfig config) {
        // Task.call without an executor runs the NotificationTask on bolts' immediate executor,
        // normally the calling thread; makeVoid drops its result.
        return Task.call(new NotificationTask(core, config)).makeVoid();
    }

    public void start(String carrierId, ClientInfo client, UnifiedSDKConfig config) {
        clients.put(carrierId, client);
    }

    @Override
    public Task<List<ClassSpec>> getValidatorSpecs() {
        return Task.forResult(new ArrayList<>());
    }
}
