/*
 * Turns SDK data into this package's types: an event bundle becomes a ConnectMessage, and
 * credentials whose k field holds a JSON object become a TransportConfig.
 */
package sdk.vpn.config;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Reads the transport out of credentials and transport events. */
public class MessageConverter {

    public ConnectMessage parse(Bundle extras) {
        return new ConnectMessage(extras.getString("transport"));
    }

    /** The credentials' transport, with the config's plain values as its params. */
    public TransportConfig toTransportConfig(Credentials credentials) {
        try {
            JSONObject config = new JSONObject(credentials.k);
            Map<String, String> params = new HashMap<>();
            for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Every top-level value is stored as its string form: a number such as 443 becomes
                // "443", and a nested object is kept as its JSON text.
                params.put(key, String.valueOf(config.get(key)));
            }
            return new TransportConfig(config.getString("transport"), params);
        } catch (JSONException e) {
            // A missing "transport" key, or text that is not a JSON object, comes out as an
            // IllegalArgumentException.
            throw new IllegalArgumentException("credentials without a transport config", e);
        }
    }
}
