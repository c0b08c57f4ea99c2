package app.sdk;

import com.google.gson.JsonObject;

import java.io.IOException;

import app.core.vpn.logging.Logger;

/** Sends probe reports through the report client. */
public class ReportUploader {
    public static final Logger LOG = Logger.create("ReportUploader");
    public final ReportClient client;

    public ReportUploader(ReportClient client) {
        this.client = client;
    }

    /** Posts the report under the analytics' report name to its domains in turn, primary first, until one takes it. */
    public boolean upload(RemoteConfig.ConfigRegion analytics, JsonObject report) {
        // Changes the caller's report in place, before the first attempt.
        report.addProperty("name", analytics.getReportName());
        for (String domain : analytics.getAllDomains(true)) {
            try {
                if (client.post(domain, report.toString())) {
                    return true;
                }
            } catch (IOException | IllegalArgumentException e) {
                // A failing domain is logged and the next one is tried; a malformed URL surfaces
                // as IllegalArgumentException.
                LOG.error(e);
            }
        }
        // Also reached when the domain list is empty.
        return false;
    }
}
