/*
 * Turns each ad event into a text line and puts it at the top of the debugger's log list on the
 * main thread. When the listener was built with an ad whose adapter is set, the line ends with
 * that adapter's name. Native ads reported loaded are also collected, in arrival order, for later
 * use.
 */
package ads.debug.ui;

import android.os.Handler;
import android.os.Looper;

import com.tapdaq.sdk.TDMediatedNativeAd;
import com.tapdaq.sdk.TMAdError;

import app.ad.LoadedAd;
import vendor.ads.core.listener.DebugCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad listener that writes each event to the debugger's log (newest first), naming the network that
 * filled the ad when it knows the ad; keeps the native ads loaded.
 */
public class LogListAdapter extends DebugCallback {
    public LogAdapter logAdapter;
    public LoadedAd ad;
    public List<TDMediatedNativeAd> ads = new ArrayList<>();

    public LogListAdapter(LogAdapter logAdapter) {
        this(logAdapter, null);
    }

    public LogListAdapter(LogAdapter logAdapter, LoadedAd ad) {
        this.logAdapter = logAdapter;
        this.ad = ad;
    }

    public List<TDMediatedNativeAd> getAds() {
        return ads;
    }

    public void log(String event) {
        // The line is built on the calling thread, so the adapter name is the one set on the ad at
        // the moment of the event; for example "didClick (X)", or plain "didClick" when no ad or
        // adapter is known.
        final String line = ad != null && ad.getAdapter() != null ? event + " (" + ad.getAdapter().getName() + ")" : event;
        // Events may arrive on any thread, so the insert is posted to the main looper; inserting
        // at position 0 puts the newest line first.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                logAdapter.insert(line, 0);
            }
        });
    }

    @Override
    public void didLoad() {
        log("didLoad");
    }

    @Override
    public void didLoad(TDMediatedNativeAd nativeAd) {
        // The native ad is kept before logging, so getAds already lists it when the log line
        // appears.
        ads.add(nativeAd);
        log("didLoad native");
    }

    @Override
    public void didFailToLoad(TMAdError error) {
        // The error shows through its toString, after the event name.
        log("didFailToLoad: " + error);
    }

    @Override
    public void didDisplay() {
        log("didDisplay");
    }

    @Override
    public void didFailToDisplay(TMAdError error) {
        log("didFailToDisplay: " + error);
    }

    @Override
    public void didClick() {
        log("didClick");
    }

    @Override
    public void didClose() {
        log("didClose");
    }
}
