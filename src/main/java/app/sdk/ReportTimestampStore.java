/*
 * Keeps the time of the last recorded report for each report name in the preference store, under a
 * fixed prefix followed by the name.
 */
package app.sdk;

/**
 * Persisted store of last report timestamps
 */
public class ReportTimestampStore {

    public final PrefsStore prefs;

    public ReportTimestampStore(PrefsStore prefs) {
        this.prefs = prefs;
    }

    /**
     * 0 means no report time has been stored for this name.
     */
    public long getLastReportTime(String name) {
        return prefs.getLong("pref:sdk:report:" + name, 0L);
    }

    public void recordReportTime(String name, Throwable err) {
        // Stores the current wall-clock time in milliseconds.
        prefs.edit().putLong("pref:sdk:report:" + name, System.currentTimeMillis()).apply();
    }

    public void clearReportTime(String name) {
    }
}
