/*
 * Subscribes to the broadcast bus at construction and reloads every started carrier's remote
 * config each time a CarrierLoginEvent arrives; other events are ignored.
 */
package app.sdk;

import android.content.Context;

import com.anchorfree.sdk.CarrierLoginEvent;

import java.util.concurrent.Executor;

/** Loads the carriers' remote config again when a carrier signs in. */
public class ServerRefresher {
    public final ConfigLoader loader;
    public final Executor executor;

    public ServerRefresher(Context context, ConfigLoader loader, BroadcastBus bus, SessionService sessionService, AppInfoProvider appInfo,
                           Executor executor) {
        this.loader = loader;
        this.executor = executor;
        bus.subscribe(event -> {
            if (event instanceof CarrierLoginEvent) {
                // The reload runs on the loader's own executor, not the one stored here.
                loader.loadAll();
            }
        });
    }
}
