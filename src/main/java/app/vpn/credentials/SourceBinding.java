/*
 * Pairs a transport's settings with the credentials source that serves it, as returned when a
 * transport is resolved.
 */
package app.vpn.credentials;

import app.sdk.core.TransportInfo;
import app.sdk.vpn.service.credentials.CredentialsSource;

public class SourceBinding {

    public final TransportInfo settings;
    public final CredentialsSource source;

    public SourceBinding(TransportInfo settings, CredentialsSource source) {
        this.settings = settings;
        this.source = source;
    }
}
