package app.sdk;

import app.partner.http.HttpSettings;

/** The HTTP client probe reports go through. */
public class ReportClient {
    public final HttpSettings settings;

    public ReportClient(HttpSettings settings) {
        this.settings = settings;
    }
}
