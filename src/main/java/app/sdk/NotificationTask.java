/*
 * A Callable that applies a stored NotificationConfig to the CoreService when it is called, and
 * then returns null.
 */
package app.sdk;

import com.anchorfree.sdk.NotificationConfig;

import java.util.concurrent.Callable;

public final class NotificationTask implements Callable {

    public final NotificationConfig config;
    public final CoreService service;

    public NotificationTask(CoreService service, NotificationConfig config) {
        this.service = service;
        this.config = config;
    }

    @Override
    public Object call() {
        this.service.applyNotificationConfig(config);
        return null;
    }

}
