/*
 * Saves one named file of a carrier. load schedules a RemoteConfigFileTask on the executor and
 * reduces its outcome to Void. saveFiles writes the file whose name matches the source's into the
 * source's settings under the source's key.
 */
package app.sdk;

import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.RemoteConfigLoader;

import java.util.concurrent.Executor;

import bolts.Task;

/** Stores one remote file of a carrier from the carrier's files. */
public class RemoteConfigStore {
    public final CarrierConfigSource source;
    public final SessionWorker worker;
    public final Executor executor;
    public final NetworkMonitor monitor;

    public RemoteConfigStore(CarrierConfigSource source, SessionWorker worker, Executor executor, NetworkMonitor monitor) {
        this.source = source;
        this.worker = worker;
        this.executor = executor;
        this.monitor = monitor;
    }

    public Task<Void> load(RemoteConfigLoader.FilesObject files, Credentials credentials) {
        // Starting from an already completed task makes continueWith run the file task on the
        // executor rather than the calling thread; makeVoid drops its result.
        return Task.forResult((Void) null).continueWith(new RemoteConfigFileTask(this, files), executor).makeVoid();
    }

    public void saveFiles(RemoteConfigLoader.FilesObject files, Task<?> previous) {
        // When the files carry nothing under the source's name, the stored value is left as it
        // was.
        String content = files.files.get(source.name);
        if (content != null) {
            source.settings.edit().putString(source.key(), content).apply();
        }
    }
}
