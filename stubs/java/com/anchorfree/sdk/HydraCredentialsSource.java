/* Stand-in for the VPN SDK's com.anchorfree.sdk.HydraCredentialsSource (not served by any registry): only its
 * config-transformer hook is used, written from the project's callers. */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.response.Credentials;

import app.sdk.ConnectionConfig;

public class HydraCredentialsSource {
    public interface ConfigTransformer {
        String transform(Credentials credentials, String config, ConnectionConfig connectionConfig, SessionConfig sessionConfig);
    }
}
