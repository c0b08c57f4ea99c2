package app.sdk;

import com.anchorfree.sdk.RemoteConfigLoader;

import app.async.Promise;
import app.async.Task;

/**
 * Continuation that saves downloaded config files along with the preceding promise; returns null.
 */
public final class RemoteConfigFileTask implements Task {

    public final RemoteConfigStore store;
    public final RemoteConfigLoader.FilesObject files;

    public RemoteConfigFileTask(RemoteConfigStore store, RemoteConfigLoader.FilesObject files) {
        this.store = store;
        this.files = files;
    }

    @Override
    public final Object then(Promise promise) {
        store.saveFiles(files, promise);
        return null;
    }
}
