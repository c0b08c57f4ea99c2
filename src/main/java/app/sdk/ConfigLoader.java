/*
 * Reloads remote config for every carrier the session service has started. It asks the provider
 * for each carrier's remote-config loader and passes it the client settings' refresh interval. The
 * loop runs as a continuation on the given executor once the client-list task succeeds.
 */
package app.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;

import java.util.concurrent.Executor;

import app.core.vpn.settings.ClientSettings;

/** Loads the remote config of every started carrier on its executor. */
public class ConfigLoader {
    public final RemoteConfigProvider provider;
    public final ClientSettings settings;
    public final BroadcastBus bus;
    public final SessionService sessionService;
    public final Executor executor;

    public ConfigLoader(RemoteConfigProvider provider, ClientSettings settings, BroadcastBus bus, SessionService sessionService, Executor executor) {
        this.provider = provider;
        this.settings = settings;
        this.bus = bus;
        this.sessionService = sessionService;
        this.executor = executor;
    }

    public void loadAll() {
        // onSuccess skips the loop when the client-list task fails or is cancelled; the list is a
        // copy made by SessionService, so carriers started meanwhile don't disturb the iteration.
        sessionService.getClientInfos().onSuccess(task -> {
            for (ClientInfo client : task.getResult()) {
                RemoteConfigLoader loader = provider.get(client);
                // Carriers for which the locator's factory yields no loader are skipped.
                if (loader != null) {
                    loader.p(settings.refreshInterval);
                }
            }
            return null;
        }, executor);
    }
}
