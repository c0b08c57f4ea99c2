/*
 * Callable that asks the remote config repository to refresh each time it runs and returns null,
 * so it fits Bolts Task.call.
 */
package app.sdk;

import com.anchorfree.sdk.RemoteConfigRepository;

import java.util.concurrent.Callable;

public final class RemoteConfigRefreshTask implements Callable<Void> {

    public final RemoteConfigRepository repository;

    public RemoteConfigRefreshTask(RemoteConfigRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Void call() {
        repository.refresh();
        return null;
    }
}
