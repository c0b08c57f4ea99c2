/*
 * Bolts continuation that, after the preceding task completes, hands the captured remote config
 * files object and that completed task to RemoteConfigStore.saveFiles, and yields null.
 */
package app.sdk;

import com.anchorfree.sdk.RemoteConfigLoader;

import bolts.Task;
import bolts.Continuation;

public final class RemoteConfigFileTask implements Continuation {

    public final RemoteConfigStore store;
    public final RemoteConfigLoader.FilesObject files;

    public RemoteConfigFileTask(RemoteConfigStore store, RemoteConfigLoader.FilesObject files) {
        this.store = store;
        this.files = files;
    }

    @Override
    public final Object then(Task promise) {
        store.saveFiles(files, promise);
        return null;
    }
}
