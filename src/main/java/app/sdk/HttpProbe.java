package app.sdk;

import app.partner.http.HttpSettings;

/** A probe over HTTP. */
public class HttpProbe {
    public final HttpSettings settings;

    public HttpProbe(HttpSettings settings) {
        this.settings = settings;
    }
}
