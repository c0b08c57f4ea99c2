package app.stats;

import android.app.Activity;
import android.content.Context;

import ads.mediation.Request;
import ads.sdk.core.tasks.TaskExecutor;
import app.ad.LoadedAd;
import app.net.http.AppCredentials;
import com.ads.sdk.model.event.Event;
import com.ads.sdk.util.Clock;

import java.util.ArrayList;
import java.util.List;

/**
 * Origin of the ad requests: records each shown ad as an impression (for the caps) and sends it as a
 * stats event.
 */
public class RequestListener {
    public Context context;

    public RequestListener(Activity activity) {
        // Keeps the application context, not the activity, so holding this listener does not keep
        // the activity alive.
        this.context = activity.getApplicationContext();
    }

    public void onDisplayed(Request request) {
        LoadedAd ad = request.getAd();
        // The impression is stored for the caps before the event task is handed over, whatever
        // then happens to the send.
        new ImpressionStore(context).record(ad);
        List<Event> events = new ArrayList<>();
        // The adapter name is null when the ad has no adapter.
        events.add(new Event("impression", request.getPlacement(), ad.getAdapter() == null ? null : ad.getAdapter().getName(), Clock.now()));
        TaskExecutor.getInstance().execute(null, new EventSendTask(context, new AppCredentials(), events));
    }
}
