/* Stand-in for the VPN SDK's com.anchorfree.sdk.RemoteConfigLoader (not served by any registry): fetches a
 * carrier's remote config from the partner backend, written from the project's callers. */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.sdk.RemoteConfig;
import bolts.Task;

public class RemoteConfigLoader {
    private final ClientInfo client;
    private final Gson gson;
    private RemoteConfig cached;
    private long fetchedAt;

    public RemoteConfigLoader(ClientInfo client, Gson gson) {
        this.client = client;
        this.gson = gson;
    }

    /** The config, fetched again when the last fetch is older than maxAge milliseconds. */
    public Task<RemoteConfig> p(long maxAge) {
        return Task.callInBackground(() -> {
            synchronized (this) {
                if (cached == null || System.currentTimeMillis() - fetchedAt > maxAge) {
                    URL url = new URL(client.getBaseUrl() + "user/remoteConfig?carrier_id=" + client.getCarrierId());
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("remote config: HTTP " + connection.getResponseCode());
                    }
                    try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        cached = gson.fromJson(in, RemoteConfig.class);
                    }
                    fetchedAt = System.currentTimeMillis();
                }
                return cached;
            }
        });
    }

    /** The carrier's remote files (name to content). */
    public static class FilesObject {
        public final Map<String, String> files = new HashMap<>();
    }
}
