/*
 * Turns a start Bundle into ParsedCredentials. Every extra is copied into a plain map, and the
 * session config and client info come from the inherited BundleParser readers.
 */
package app.sdk;

import android.os.Bundle;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/** The BundleParser with the probes' view of the start parameters. */
public class CredentialsParser extends BundleParser {

    public CredentialsParser(Gson gson) {
        super(gson);
    }

    public ParsedCredentials parse(Bundle extras) {
        Map<String, Object> values = new HashMap<>();
        // Values are copied untyped, so the map holds whatever types the sender put in the Bundle.
        for (String key : extras.keySet()) {
            values.put(key, extras.get(key));
        }
        return new ParsedCredentials(readConnectionInfo(extras).getSessionConfig(), readClientInfo(extras), values);
    }
}
