/*
 * Decides, per transport and carrier, where the VPN gets its credentials. resolve binds a known
 * transport of a registered carrier to a source that asks the carrier's auth API. When the
 * credentials arrive, the source fetches the remote files, then builds a JSON transport config
 * from the session stored in the start's extras. It answers with the extras plus the serialized
 * credentials.
 */
package app.core.vpn.credentials;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.vpnsdk.reconnect.VpnStartArguments;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsResponse;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.core.remote.config.requests.FetchRequest;
import app.core.vpn.logging.Logger;
import app.sdk.AuthApi;
import app.sdk.BundleParser;
import app.sdk.RemoteFileListener;
import app.sdk.SdkComponent;
import app.sdk.TrafficRuleJsonBuilder;
import app.sdk.core.TransportInfo;
import app.sdk.vpn.service.credentials.CredentialsSource;
import app.vpn.callbacks.ResultCallback;
import app.vpn.credentials.SourceBinding;
import app.vpn.credentials.SourceResolver;
import app.vpn.exceptions.VpnError;
import bolts.Task;

/**
 * Binds each transport the SDK knows to the partner backend of the carrier, which gives its credentials.
 */
public class CredentialsProvider implements SourceResolver {
    public static final Logger LOG = Logger.create("CredentialsProvider");
    /**
     * The transport names this provider serves; resolve answers any other name with an empty
     * binding.
     */
    public final List<String> transports;
    public final Gson gson;

    public CredentialsProvider(Gson gson, List<String> transports) {
        this.gson = gson;
        this.transports = transports;
    }

    @Override
    public Task<SourceBinding> resolve(String transport, ClientInfo client, RemoteFileListener files) {
        // The carrier's component comes from the SDK's static registry, keyed by carrier id.
        SdkComponent component = SdkComponent.registry.get(client.getCarrierId());
        if (!transports.contains(transport) || component == null) {
            // An unknown transport or an unregistered carrier yields a completed task with a
            // binding that holds neither transport info nor source, not a failed task.
            return Task.forResult(new SourceBinding(null, null));
        }
        return Task.forResult(new SourceBinding(new TransportInfo(transport), new BackendSource(component.getAuthApi(), files)));
    }

    /** The partner backend's credentials, with the transport's config built from the session. */
    public class BackendSource implements CredentialsSource {
        public final AuthApi api;
        public final RemoteFileListener files;

        BackendSource(AuthApi api, RemoteFileListener files) {
            this.api = api;
            this.files = files;
        }

        @Override
        public CredentialsResponse get(String carrierId, ConnectionAttemptId attemptId, Bundle extras) {
            // Credentials are only given asynchronously, so callers must use load.
            throw new UnsupportedOperationException();
        }

        @Override
        public void load(String carrierId, ConnectionAttemptId attemptId, Bundle extras, ResultCallback<CredentialsResponse> callback) {
            api.fetchCredentials(new ResultCallback<Credentials>() {
                @Override
                public void success(Credentials credentials) {
                    // the carriers' remote files are fetched with the credentials; a failed fetch keeps the files stored before
                    Task.call(() -> null, Task.BACKGROUND_EXECUTOR)
                            .continueWithTask(task -> files.fetch(new FetchRequest("credentials"), credentials))
                            .continueWith(task -> {
                                // The fetch error is only logged, and respond runs whether the
                                // fetch failed or not.
                                if (task.isFaulted()) {
                                    LOG.error(task.getError());
                                }
                                respond(credentials);
                                return null;
                            });
                }

                private void respond(Credentials credentials) {
                    try {
                        // The session config is read back from the start's extras with this
                        // provider's Gson.
                        SessionConfig session = new BundleParser(gson).readConnectionInfo(extras).getSessionConfig();
                        // The config takes the shape {"transport": name, "fallback": [...],
                        // "servers": [...], "rules": ...}, with servers as the credentials' server
                        // list serialized by Gson.
                        JSONObject config = new JSONObject();
                        config.put("transport", session.getTransport());
                        config.put("fallback", new JSONArray(session.getTransportFallback()));
                        config.put("servers", new JSONArray(gson.toJson(credentials.getServers())));
                        // Traffic rules are built for the "vpn" side from the session's rules.
                        config.put("rules", TrafficRuleJsonBuilder.buildRules(null, "vpn", session.getRules()));
                        // A copy of the extras carries the serialized credentials, leaving the
                        // caller's bundle unchanged.
                        Bundle vpnParams = new Bundle(extras);
                        vpnParams.putString(BundleParser.KEY_CREDENTIALS, gson.toJson(credentials));
                        // The response carries the VPN params, an empty second bundle and the
                        // config text.
                        callback.success(new CredentialsResponse(vpnParams, new Bundle(), config.toString()));
                    } catch (JSONException e) {
                        // A JSON error while building the config is reported through the same
                        // callback as a VpnError.
                        callback.failure(VpnError.cast(e));
                    }
                }

                @Override
                public void failure(VpnError error) {
                    // A failed credentials fetch skips the file fetch and goes straight to the
                    // caller.
                    callback.failure(error);
                }
            });
        }

        @Override
        public VpnStartArguments loadStartParams() {
            // Start params are never stored here, so none are loaded.
            return null;
        }

        @Override
        public void storeStartParams(VpnStartArguments arguments) {
        }

        @Override
        public void preloadCredentials(String carrierId, Bundle extras) {
        }
    }
}
