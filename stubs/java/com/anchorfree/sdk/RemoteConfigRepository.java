/* Stand-in for the VPN SDK's com.anchorfree.sdk.RemoteConfigRepository (not served by any registry): a
 * carrier's remote files as last stored, written from the project's callers. */
package com.anchorfree.sdk;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import app.sdk.CarrierRepository;

public class RemoteConfigRepository {
    /** How old a config may be before an authorised start fetches it again. */
    public static final long b = TimeUnit.HOURS.toMillis(1);

    private final CarrierRepository repository;
    private final String carrierId;
    private final Gson gson;

    public RemoteConfigRepository(Gson gson, CarrierRepository repository, String carrierId) {
        this.gson = gson;
        this.repository = repository;
        this.carrierId = carrierId;
    }

    public RemoteConfigLoader.FilesObject getFiles() {
        RemoteConfigLoader.FilesObject files = gson.fromJson(repository.getFiles(carrierId), RemoteConfigLoader.FilesObject.class);
        return files == null ? new RemoteConfigLoader.FilesObject() : files;
    }

    public void refresh() {
        repository.clear(carrierId);
    }
}
