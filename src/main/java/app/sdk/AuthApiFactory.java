/*
 * Implements the AuthApi over HTTP against a carrier's partner backend. Each public call runs a
 * blocking request in a background Bolts task and answers the ResultCallback on the callback
 * executor. Sign-in through user/login stores the returned access token per carrier id in
 * ClientStorage, and later calls read that token back for user/current and user/provide. Every
 * request carries the carrier id as a query parameter, and any status other than 200 becomes a
 * VpnError.
 */
package app.sdk;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.response.Credentials;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

import app.partner.config.ConfigManager;
import app.partner.model.AccountState;
import app.partner.model.LoginInfo;
import app.partner.servers.ConfigResponse;
import app.vpn.callbacks.ResultCallback;
import app.vpn.exceptions.VpnError;
import bolts.Task;

/** Makes the AuthApi of a carrier: the partner backend over HTTP. */
public final class AuthApiFactory {
    private AuthApiFactory() {
    }

    public static AuthApi create(Context context, ClientInfo client, String sdkVersion, String appId, ClientStorage storage,
                                 Executor callbackExecutor) {
        return new PartnerApi(client, sdkVersion, appId, storage, callbackExecutor);
    }

    static final class PartnerApi implements AuthApi {
        private final Gson gson = new Gson();
        private final ClientInfo client;
        private final String sdkVersion;
        private final String appId;
        private final ClientStorage storage;
        private final Executor callbackExecutor;

        PartnerApi(ClientInfo client, String sdkVersion, String appId, ClientStorage storage, Executor callbackExecutor) {
            this.client = client;
            this.sdkVersion = sdkVersion;
            this.appId = appId;
            this.storage = storage;
            this.callbackExecutor = callbackExecutor;
        }

        @Override
        public void fetchServers(ConfigManager manager, ResultCallback<ConfigResponse> callback) {
            call(callback, () -> {
                // Sends the manager's sign-in type and token with the app id and SDK version as a
                // form body; the token in the reply is saved before the callback sees the
                // response, so calls that follow find it.
                ConfigResponse response = gson.fromJson(request("POST", "user/login", "type=" + encode(manager.type)
                        + "&token=" + encode(manager.token) + "&app_id=" + encode(appId) + "&sdk=" + encode(sdkVersion)), ConfigResponse.class);
                storage.setToken(client.getCarrierId(), response.accessToken);
                return response;
            });
        }

        @Override
        public void fetchLoggedIn(ResultCallback<Boolean> callback) {
            // Short-circuits: with no stored token no request is made and the answer is false;
            // otherwise the backend's logged_in flag decides.
            call(callback, () -> !storage.getToken(client.getCarrierId()).isEmpty() && currentUser().loggedIn);
        }

        @Override
        public void fetchState(ResultCallback<AccountState> callback) {
            call(callback, this::currentUser);
        }

        @Override
        public void fetchCredentials(ResultCallback<Credentials> callback) {
            // Uses the stored session token with an empty country.
            call(callback, () -> credentials(storage.getToken(client.getCarrierId()), ""));
        }

        @Override
        public void login(LoginInfo info, ResultCallback<Credentials> callback) {
            // Unlike fetchCredentials, uses the token and country given in the LoginInfo, not the
            // stored token, and stores nothing.
            call(callback, () -> credentials(info.token, info.country));
        }

        private AccountState currentUser() throws Exception {
            return gson.fromJson(request("GET", "user/current?access_token=" + encode(storage.getToken(client.getCarrierId())), null),
                    AccountState.class);
        }

        private Credentials credentials(String token, String country) throws Exception {
            return gson.fromJson(request("GET", "user/provide?access_token=" + encode(token) + "&country=" + encode(country), null),
                    Credentials.class);
        }

        /** Runs the request off the main thread and answers on the callback executor. */
        private <T> void call(ResultCallback<T> callback, java.util.concurrent.Callable<T> request) {
            // Any exception from the request faults the task and reaches failure after
            // VpnError.cast; the continuation returns null because only the callback carries the
            // result.
            Task.callInBackground(request).continueWith(task -> {
                if (task.isFaulted()) {
                    callback.failure(VpnError.cast(task.getError()));
                } else {
                    callback.success(task.getResult());
                }
                return null;
            }, callbackExecutor);
        }

        private String request(String method, String path, String form) throws Exception {
            // Picks the separator so carrier_id joins an existing query:
            // user/current?access_token=x gets &carrier_id= appended, while user/login gets
            // ?carrier_id=.
            String separator = path.contains("?") ? "&" : "?";
            URL url = new URL(client.getBaseUrl() + path + separator + "carrier_id=" + encode(client.getCarrierId()));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method);
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Statuses from 400 up are read from the error stream, which may be null; read turns
            // that into an empty string.
            String body = read(code < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream());
            // Only 200 succeeds, so other 2xx and 3xx codes also throw. The message is the error
            // field of the JSON body when it has one; an empty body gives, for example, HTTP 500.
            if (code != HttpURLConnection.HTTP_OK) {
                JsonObject error = gson.fromJson(body, JsonObject.class);
                throw new VpnError(error != null && error.has("error") ? error.get("error").getAsString() : "HTTP " + code);
            }
            return body;
        }

        private static String read(InputStream in) throws java.io.IOException {
            if (in == null) {
                return "";
            }
            try (InputStream stream = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        }

        private static String encode(String value) throws java.io.UnsupportedEncodingException {
            // Null becomes an empty parameter value rather than the text null.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        }
    }
}
