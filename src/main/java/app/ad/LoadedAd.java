package app.ad;

import ads.core.status.AdLoadChecker;
import app.report.event.EventData;
import app.report.event.ReportItem;
import vendor.ads.core.listener.DebugCallback;

import java.util.List;

/**
 * An ad built from the server's waterfall report: its waterfall (events), its caps (items), the
 * networks it may be filled by (checkers) and the one that filled it (adapter).
 */
public class LoadedAd {
    public String adName;
    public Long timestamp;
    public String source;
    public int type;
    public String placement;
    public List<EventData> events;
    public List<ReportItem> items;
    public DebugCallback listener;
    /**
     * Assigning checkers directly skips setCheckers, so adapter is not updated.
     */
    public List<AdLoadChecker> checkers;
    public AdLoadChecker adapter;
    public boolean debugEnabled;

    /**
     * With this constructor type stays 0 ("banner" in AdTypeNames) and items stays null.
     */
    public LoadedAd(String adName, Long timestamp, String source, String placement, List<EventData> events) {
        this.adName = adName;
        this.timestamp = timestamp;
        this.source = source;
        this.placement = placement;
        this.events = events;
    }

    public LoadedAd(String adName, Long timestamp, String source, int type, String placement, List<EventData> events, List<ReportItem> items) {
        this(adName, timestamp, source, placement, events);
        this.type = type;
        this.items = items;
    }

    public String getAdName() {
        return adName;
    }

    public int getType() {
        return type;
    }

    public String getPlacement() {
        return placement;
    }

    public List<EventData> getEvents() {
        return events;
    }

    public List<ReportItem> getItems() {
        return items;
    }

    public DebugCallback getListener() {
        return listener;
    }

    public void setListener(DebugCallback listener) {
        this.listener = listener;
    }

    public List<AdLoadChecker> getCheckers() {
        return checkers;
    }

    /**
     * The first checker stands as the adapter until a network fills the ad.
     */
    public void setCheckers(List<AdLoadChecker> checkers) {
        this.checkers = checkers;
        // A null list throws NullPointerException here.
        this.adapter = checkers.isEmpty() ? null : checkers.get(0);
    }

    public AdLoadChecker getAdapter() {
        return adapter;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    /**
     * Extra data of the ad kind; a plain ad has none.
     */
    public void setData(Object data) {
    }
}
