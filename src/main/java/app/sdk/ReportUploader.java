package app.sdk;

/** Sends probe reports through the report client. */
public class ReportUploader {
    public final ReportClient client;

    public ReportUploader(ReportClient client) {
        this.client = client;
    }
}
