package app.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;

import java.util.HashMap;
import java.util.Map;

import app.sdk.deps.DepsLocator;

/** The remote-config loader of a carrier, from the locator's factory. */
public class RemoteConfigProvider {
    public RemoteConfigLoader get(ClientInfo client) {
        Map<String, Object> params = new HashMap<>();
        params.put("client", client);
        // Null when no factory is bound for RemoteConfigLoader; the carrier goes in under the
        // "client" key.
        return DepsLocator.instance().create(RemoteConfigLoader.class, params);
    }
}
