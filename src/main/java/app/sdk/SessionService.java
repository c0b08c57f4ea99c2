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
 * The SDK's session state: the carriers started, the current session's config and the notification's
 * settings.
 */
public class SessionService implements SdkSettings {
    private final Map<String, ClientInfo> clients = new ConcurrentHashMap<>();
    private volatile SessionConfig currentConfig;
    private volatile NotificationConfig notificationConfig;

    public Task<List<ClientInfo>> getClientInfos() {
        return Task.forResult(new ArrayList<>(clients.values()));
    }

    public Task<SessionConfig> getCurrentConfig() {
        return Task.forResult(currentConfig);
    }

    public void setCurrentConfig(SessionConfig config) {
        this.currentConfig = config;
    }

    public Task<Void> setNotificationConfig(NotificationConfig config) {
        this.notificationConfig = config;
        return Task.forResult(null);
    }

    public void start(String carrierId, ClientInfo client, UnifiedSDKConfig config) {
        clients.put(carrierId, client);
    }

    @Override
    public Task<List<ClassSpec>> getValidatorSpecs() {
        return Task.forResult(new ArrayList<>());
    }
}
