/*
 * Packs a session config and client info into a start's Bundle as Gson JSON, with the transport id
 * and reconnect flag, and reads them back into a CredentialsRequest on the other side.
 */
package app.sdk;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.google.gson.Gson;

import app.sdk.core.CredentialsRequest;
import app.sdk.core.CredentialsRequestFactory;

/**
 * Writes and reads the start parameters (session config, carrier, credentials) in the extras that travel
 * with a VPN start.
 */
public class BundleParser implements CredentialsRequestFactory {
    /**
     * Both sides of a start use these keys, so a change breaks reading extras written under the
     * old key.
     */
    public static final String KEY_SESSION = "extra:session:config";
    public static final String KEY_CLIENT = "extra:client:info";
    public static final String KEY_CREDENTIALS = "extra:credentials";
    public static final String KEY_RECONNECT = "extra:reconnect";
    public static final String KEY_REFRESH = "extra:refresh";
    public static final String KEY_TRANSPORT = "extra:transportid";

    public final Gson gson;

    public BundleParser(Gson gson) {
        this.gson = gson;
    }

    public Bundle toBundle(SessionConfig config, ClientInfo client, boolean reconnect) {
        Bundle extras = new Bundle();
        extras.putString(KEY_SESSION, gson.toJson(config));
        extras.putString(KEY_CLIENT, gson.toJson(client));
        extras.putString(KEY_TRANSPORT, config.getTransport());
        extras.putBoolean(KEY_RECONNECT, reconnect);
        return extras;
    }

    public ConnectionInfo readConnectionInfo(Bundle extras) {
        return new ConnectionInfo(gson.fromJson(extras.getString(KEY_SESSION), SessionConfig.class));
    }

    public Credentials readCredentials(Bundle extras) {
        // With nothing stored under the key, getString gives null and Gson's fromJson returns null
        // for a null string, so the result is null.
        return gson.fromJson(extras.getString(KEY_CREDENTIALS), Credentials.class);
    }

    public ClientInfo readClientInfo(Bundle extras) {
        return gson.fromJson(extras.getString(KEY_CLIENT), ClientInfo.class);
    }

    @Override
    public CredentialsRequest fromBundle(Bundle extras) {
        // The refresh flag reads as false when absent, as getBoolean defaults it; toBundle sets
        // only the reconnect flag.
        return new CredentialsRequest(readConnectionInfo(extras).getSessionConfig(), readClientInfo(extras),
                extras.getBoolean(KEY_RECONNECT), extras.getBoolean(KEY_REFRESH));
    }

    /** A reconnect or refresh continues the attempt before it; a new start has none. */
    @Override
    public String getParentCaid(CredentialsRequest request, ConnectionAttemptId attemptId, boolean withConfig) {
        // Returns the current attempt's id as parent only when withConfig is true, else an empty
        // string; the request itself is not consulted.
        return withConfig ? attemptId.getId() : "";
    }
}
