/*
 * Fetches remote config files for every carrier the session service reports. It loads them into
 * the config stores that the carrier provider lists for that carrier. fetch waits for the client
 * infos, then fetchFiles starts one load task per carrier-and-store pair. It completes once the
 * combined wait over all of them has finished.
 */
package app.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

import app.core.remote.config.requests.FetchRequest;
import bolts.Task;
import app.core.util.checks.Checks;
import app.core.vpn.logging.Logger;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

public class RemoteFileListener {
    public static final Logger log;
    public final Gson gson;
    public final CarrierRepository carrierRepository;
    public final CarrierProvider carrierProvider;
    public final Executor executor;
    public final SessionService sessionService;
    public PrefsStore tokenStore;

    static {
        log = Logger.create("RemoteFileListener");
    }

    public RemoteFileListener(Gson gson, CarrierRepository carrierRepository, PrefsStore tokenStore, SessionService sessionService, CarrierProvider carrierProvider, Executor executor) {
        this.gson = gson;
        this.carrierRepository = carrierRepository;
        this.carrierProvider = carrierProvider;
        this.executor = executor;
        this.sessionService = sessionService;
        log.debug("create");
        this.tokenStore = tokenStore;
    }

    public Task<Void> fetch(FetchRequest fetchRequest, Credentials credentials) {
        // continueWithTask runs after success or failure. A faulted or cancelled lookup has a null
        // result, which fetchFiles treats like having no carriers.
        return this.sessionService.getClientInfos().continueWithTask(task -> fetchFiles(credentials, task));
    }

    // Loads the remote files of every carrier into each of its config stores.
    private Task fetchFiles(Credentials credentials, Task task) {
        List<ClientInfo> clientInfos = (List<ClientInfo>) task.getResult();
        // A missing or empty list completes at once with null and loads nothing.
        if (clientInfos == null || clientInfos.size() <= 0) {
            return Task.forResult(null);
        }
        List promises = new LinkedList();

        Iterator iterator = clientInfos.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            ClientInfo clientInfo = (ClientInfo) iterator.next();
            // Files are read once per carrier id. A carrier with three stores gets the same files
            // object loaded three times, once into each store.
            RemoteConfigRepository remoteConfigRepository = new RemoteConfigRepository(this.gson, this.carrierRepository, clientInfo.getCarrierId());
            RemoteConfigLoader.FilesObject filesObject = remoteConfigRepository.getFiles();
            for (RemoteConfigStore remoteConfigStore : this.carrierProvider.getCarrierConfigs(clientInfo.getCarrierId())) {
                promises.add(remoteConfigStore.load(filesObject, credentials));
            }
        }

        // whenAll finishes once every load task has completed. If no carrier had any store, the
        // list is empty and it completes at once.
        return Checks.checkNotNull(Task.whenAll(promises)).continueWith(VoidContinuation.INSTANCE);
    }

    /**
     * Ignores its argument and always returns null.
     */
    public static Void toVoid(Task ignoredResult) {
        return null;
    }

    public interface CarrierProvider {
        List<RemoteConfigStore> getCarrierConfigs(String carrierId);
    }
}
