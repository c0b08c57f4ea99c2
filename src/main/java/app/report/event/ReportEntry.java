/*
 * Builds one report entry from a load checker, copying the checker's network name and value and
 * keeping the supplied items list as given.
 */
package app.report.event;

import ads.core.status.AdLoadChecker;
import app.report.config.NetworkEntry;
import app.report.config.NetworkExtras;
import app.report.config.NetworkOptions;

import java.util.List;

/**
 * Server agent report entry
 */
public class ReportEntry {
    public String name;
    public String value;
    public List<?> items;

    public ReportEntry(AdLoadChecker checker, List<?> items) {
        this.name = checker.getNetworkEntry().getName();
        this.value = checker.getValue();
        NetworkOptions optionsSet = checker.getNetworkEntry().getOptions();
        // items is null when the payload's map has no entry for this checker.
        this.items = items;

        NetworkEntry networkEntry = checker.getNetworkEntry();
        // Details, like the options, are read but not kept.
        if (networkEntry != null && networkEntry.getDetails() != null) {
            NetworkExtras details = checker.getNetworkEntry().getDetails();
        }
    }
}
